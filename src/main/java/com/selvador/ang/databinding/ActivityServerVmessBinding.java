package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import c2.a_2;
import c2.b_2;

import com.selvador.ang.R;

/**
 * Binding for the VMess server form; it alone among these forms carries an alter id field and its
 * label.
 */
public final class ActivityServerVmessBinding implements a_2 {
  private final ScrollView rootView;

  public final EditText etAddress;

  public final EditText etAlterId;

  public final EditText etId;

  public final EditText etPath;

  public final EditText etPort;

  public final EditText etRemarks;

  public final EditText etRequestHost;

  public final EditText etSni;

  public final Spinner spAllowInsecure;

  public final Spinner spHeaderType;

  public final TextView spHeaderTypeTitle;

  public final Spinner spNetwork;

  public final Spinner spSecurity;

  public final Spinner spStreamSecurity;

  /**
   * Label for the alter id field; required by bind, so it cannot be dropped from the layout
   * without binding failing.
   */
  public final TextView tvAlterId;

  private ActivityServerVmessBinding(ScrollView rootView, EditText etAddress, EditText etAlterId,
      EditText etId, EditText etPath, EditText etPort, EditText etRemarks, EditText etRequestHost,
      EditText etSni, Spinner spAllowInsecure, Spinner spHeaderType, TextView spHeaderTypeTitle,
      Spinner spNetwork, Spinner spSecurity, Spinner spStreamSecurity, TextView tvAlterId) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etAlterId = etAlterId;
    this.etId = etId;
    this.etPath = etPath;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etRequestHost = etRequestHost;
    this.etSni = etSni;
    this.spAllowInsecure = spAllowInsecure;
    this.spHeaderType = spHeaderType;
    this.spHeaderTypeTitle = spHeaderTypeTitle;
    this.spNetwork = spNetwork;
    this.spSecurity = spSecurity;
    this.spStreamSecurity = spStreamSecurity;
    this.tvAlterId = tvAlterId;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivityServerVmessBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityServerVmessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind gets the layout root, then optionally added to parent.
    View root = inflater.inflate(R.layout.activity_server_vmess, parent, false);
    // A null parent here throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerVmessBinding bind(View rootView) {
    int id;
    // Fifteen lookups in fixed order; the first null breaks out with id naming the missing view.
    missingId: {
      id = R.id_2.et_address;
      EditText etAddress = b_2.a(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id_2.et_alterId;
      EditText etAlterId = b_2.a(rootView, id);
      if (etAlterId == null) {
        break missingId;
      }

      id = R.id_2.et_id;
      EditText etId = b_2.a(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id_2.et_path;
      EditText etPath = b_2.a(rootView, id);
      if (etPath == null) {
        break missingId;
      }

      id = R.id_2.et_port;
      EditText etPort = b_2.a(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id_2.et_remarks;
      EditText etRemarks = b_2.a(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id_2.et_request_host;
      EditText etRequestHost = b_2.a(rootView, id);
      if (etRequestHost == null) {
        break missingId;
      }

      id = R.id_2.et_sni;
      EditText etSni = b_2.a(rootView, id);
      if (etSni == null) {
        break missingId;
      }

      id = R.id_2.sp_allow_insecure;
      Spinner spAllowInsecure = b_2.a(rootView, id);
      if (spAllowInsecure == null) {
        break missingId;
      }

      id = R.id_2.sp_header_type;
      Spinner spHeaderType = b_2.a(rootView, id);
      if (spHeaderType == null) {
        break missingId;
      }

      id = R.id_2.sp_header_type_title;
      TextView spHeaderTypeTitle = b_2.a(rootView, id);
      if (spHeaderTypeTitle == null) {
        break missingId;
      }

      id = R.id_2.sp_network;
      Spinner spNetwork = b_2.a(rootView, id);
      if (spNetwork == null) {
        break missingId;
      }

      // Security is a Spinner in this form, unlike the EditText used by the SOCKS and VLESS forms.
      id = R.id_2.sp_security;
      Spinner spSecurity = b_2.a(rootView, id);
      if (spSecurity == null) {
        break missingId;
      }

      id = R.id_2.sp_stream_security;
      Spinner spStreamSecurity = b_2.a(rootView, id);
      if (spStreamSecurity == null) {
        break missingId;
      }

      id = R.id_2.tv_alterId;
      TextView tvAlterId = b_2.a(rootView, id);
      if (tvAlterId == null) {
        break missingId;
      }

      // The cast assumes a ScrollView root; all fifteen views are non-null at this point.
      return new ActivityServerVmessBinding((ScrollView) rootView, etAddress, etAlterId, etId, etPath, etPort, etRemarks, etRequestHost, etSni, spAllowInsecure, spHeaderType, spHeaderTypeTitle, spNetwork, spSecurity, spStreamSecurity, tvAlterId);
    }
    // Only reached via break, so id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
