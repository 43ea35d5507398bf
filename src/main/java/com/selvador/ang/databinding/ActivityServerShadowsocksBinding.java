/*
 * Gives typed access to the views of the activity_server_shadowsocks layout: four EditText fields
 * and one Spinner under a ScrollView root. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order. It either returns a binding that holds all five views or throws,
 * naming the first ID it could not find. getRoot then hands back the same root view that bind
 * received.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivityServerShadowsocksBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText etAddress;

  public final EditText etId;

  public final EditText etPort;

  public final EditText etRemarks;

  public final Spinner spSecurity;

  private ActivityServerShadowsocksBinding(ScrollView rootView, EditText etAddress, EditText etId,
      EditText etPort, EditText etRemarks, Spinner spSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.spSecurity = spSecurity;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityServerShadowsocksBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means no container supplies layout params. It also
    // keeps the two-argument overload from ever touching the parent.
    return inflate(inflater, null, false);
  }

  public static ActivityServerShadowsocksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so root is the layout's own
    // top view, never the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_server_shadowsocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerShadowsocksBinding bind(View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of the labeled block
    // leaves id holding the missing ID. For example, if et_address is found but et_id is not, the
    // exception names et_id and the later IDs are never checked.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.sp_security;
      Spinner spSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spSecurity == null) {
        break missingId;
      }

      // Even with all five children present, this cast throws ClassCastException when the given
      // root is not a ScrollView.
      return new ActivityServerShadowsocksBinding((ScrollView) rootView, etAddress, etId, etPort,
          etRemarks, spSecurity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
