/*
 * Binds the activity_server_socks layout, a ScrollView holding five EditText fields, into one
 * object with a public field per view. inflate creates the view tree and passes it to bind. bind
 * checks every required ID in turn and builds the binding only when each one resolves. Unlike the
 * Shadowsocks form, the security value here is a free-text EditText rather than a Spinner.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivityServerSocksBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText etAddress;

  public final EditText etId;

  public final EditText etPort;

  public final EditText etRemarks;

  public final EditText etSecurity;

  private ActivityServerSocksBinding(ScrollView rootView, EditText etAddress, EditText etId,
      EditText etPort, EditText etRemarks, EditText etSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etSecurity = etSecurity;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityServerSocksBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServerSocksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Adding the view by hand only after an unattached inflate makes bind see the layout root, not
    // the container. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_server_socks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerSocksBinding bind(View rootView) {
    int id;
    // The lookups run in alphabetical order of ID name: address, id, port, remarks, security. The
    // first one missing stops the search, and id still holds it for the error message below.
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

      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
        break missingId;
      }

      return new ActivityServerSocksBinding((ScrollView) rootView, etAddress, etId, etPort, etRemarks, etSecurity);
    }
    // getResourceName turns the int ID into a readable package:type/entry name, so the message
    // names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
