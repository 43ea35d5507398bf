/*
 * Exposes the fifteen child views of the activity_server_vmess layout as final public fields,
 * alongside the ScrollView root. The views are eight EditText fields, five Spinners and two
 * TextViews. inflate builds the tree unattached, optionally adds it to a parent, then calls bind.
 * bind resolves every ID in a fixed order and returns a binding only when all are found, so no
 * field of a returned instance is null. Compared with the VLESS form, this one has alter-ID fields
 * (etAlterId and tvAlterId) and a spSecurity spinner, and has no spFlow.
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

public final class ActivityServerVmessBinding implements ViewBinding {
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

  /**
   * Named with sp but typed as TextView. The view at sp_header_type_title must be a TextView or a
   * subclass.
   */
  public final TextView spHeaderTypeTitle;

  public final Spinner spNetwork;

  public final Spinner spSecurity;

  public final Spinner spStreamSecurity;

  /**
   * A second plain TextView, paired by name with etAlterId. Like every other field, it must be
   * present for bind to succeed.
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
    // Because attachToParent is false, the null parent is never passed to addView.
    return inflate(inflater, null, false);
  }

  public static ActivityServerVmessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and attaching afterwards keeps the returned root as the layout's top
    // view. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_server_vmess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerVmessBinding bind(View rootView) {
    int id;
    // Each lookup first assigns its ID to id, so on a break id names the missing view. In this
    // order et_alterId is checked second, right after et_address. A layout missing both et_alterId
    // and tv_alterId therefore reports et_alterId, and the other thirteen later lookups never run.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_alterId;
      EditText etAlterId = ViewBindings.findChildViewById(rootView, id);
      if (etAlterId == null) {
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

      id = R.id.sp_header_type;
      Spinner spHeaderType = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderType == null) {
        break missingId;
      }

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

      // spSecurity is looked up between sp_network and sp_stream_security because the order is
      // alphabetical by ID name.
      id = R.id.sp_security;
      Spinner spSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spSecurity == null) {
        break missingId;
      }

      id = R.id.sp_stream_security;
      Spinner spStreamSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spStreamSecurity == null) {
        break missingId;
      }

      // tv_alterId is the last required lookup. A layout that has every other view but this one
      // still throws, and the message names tv_alterId.
      id = R.id.tv_alterId;
      TextView tvAlterId = ViewBindings.findChildViewById(rootView, id);
      if (tvAlterId == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if the root passed to bind is of another
      // type, even after all fifteen children were found.
      return new ActivityServerVmessBinding((ScrollView) rootView, etAddress, etAlterId, etId, etPath, etPort, etRemarks, etRequestHost, etSni, spAllowInsecure, spHeaderType, spHeaderTypeTitle, spNetwork, spSecurity, spStreamSecurity, tvAlterId);
    }
    // Reached only via break. The resource name of the failing ID becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
