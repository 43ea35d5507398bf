/*
 * Gives typed handles to the thirteen child views of the activity_server_trojan layout, all under
 * a ScrollView root. The views are seven EditText fields, five Spinners and one TextView title.
 * Callers get an instance from inflate or bind. inflate always inflates unattached, optionally
 * adds the root to the parent, then defers to bind. bind resolves the children one by one and
 * throws on the first that is absent, so a returned binding never holds a null field. getRoot
 * returns the exact view passed to bind.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivityServerTrojanBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText etAddress;

  public final EditText etId;

  public final EditText etPath;

  public final EditText etPort;

  public final EditText etRemarks;

  public final EditText etRequestHost;

  public final EditText etSni;

  public final Spinner spAllowInsecure;

  public final Spinner spFlow;

  public final Spinner spHeaderType;

  /**
   * Though its name starts with sp, this field is a TextView, and bind assigns its lookup to a
   * TextView. The view at this ID must therefore be a TextView or a subclass, or the assignment
   * fails with ClassCastException.
   */
  public final TextView spHeaderTypeTitle;

  public final Spinner spNetwork;

  public final Spinner spStreamSecurity;

  private ActivityServerTrojanBinding(ScrollView rootView, EditText etAddress, EditText etId,
      EditText etPath, EditText etPort, EditText etRemarks, EditText etRequestHost,
      EditText etSni, Spinner spAllowInsecure, Spinner spFlow, Spinner spHeaderType,
      TextView spHeaderTypeTitle, Spinner spNetwork, Spinner spStreamSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPath = etPath;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etRequestHost = etRequestHost;
    this.etSni = etSni;
    this.spAllowInsecure = spAllowInsecure;
    this.spFlow = spFlow;
    this.spHeaderType = spHeaderType;
    this.spHeaderTypeTitle = spHeaderTypeTitle;
    this.spNetwork = spNetwork;
    this.spStreamSecurity = spStreamSecurity;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityServerTrojanBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the two-argument path never dereferences
    // parent.
    return inflate(inflater, null, false);
  }

  public static ActivityServerTrojanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached keeps the returned root as the layout's top view rather than the
    // parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_server_trojan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerTrojanBinding bind(View rootView) {
    int id;
    // Every step records its ID in id before the lookup. A break therefore leaves id equal to the
    // first absent ID: if et_path exists but et_port does not, the message names et_port, and the
    // eight later IDs are never searched.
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

      id = R.id.et_path;
      EditText etPath = ViewBindings.findChildViewById(rootView, id);
      if (etPath == null) {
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

      id = R.id.et_request_host;
      EditText etRequestHost = ViewBindings.findChildViewById(rootView, id);
      if (etRequestHost == null) {
        break missingId;
      }

      id = R.id.et_sni;
      EditText etSni = ViewBindings.findChildViewById(rootView, id);
      if (etSni == null) {
        break missingId;
      }

      id = R.id.sp_allow_insecure;
      Spinner spAllowInsecure = ViewBindings.findChildViewById(rootView, id);
      if (spAllowInsecure == null) {
        break missingId;
      }

      id = R.id.sp_flow;
      Spinner spFlow = ViewBindings.findChildViewById(rootView, id);
      if (spFlow == null) {
        break missingId;
      }

      id = R.id.sp_header_type;
      Spinner spHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderType == null) {
        break missingId;
      }

      // This lookup is typed as TextView, unlike the spinners around it.
      id = R.id.sp_header_type_title;
      TextView spHeaderTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderTypeTitle == null) {
        break missingId;
      }

      id = R.id.sp_network;
      Spinner spNetwork = ViewBindings.findChildViewById(rootView, id);
      if (spNetwork == null) {
        break missingId;
      }

      id = R.id.sp_stream_security;
      Spinner spStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spStreamSecurity == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here even when all thirteen children resolved.
      return new ActivityServerTrojanBinding((ScrollView) rootView, etAddress, etId, etPath, etPort,
          etRemarks, etRequestHost, etSni, spAllowInsecure, spFlow, spHeaderType, spHeaderTypeTitle,
          spNetwork, spStreamSecurity);
    }
    // Reached only through a break. getResourceName expands the int ID into its package:type/entry
    // form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
