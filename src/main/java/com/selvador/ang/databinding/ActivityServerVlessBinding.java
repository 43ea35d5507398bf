/*
 * Collects the fourteen child views of the activity_server_vless layout, all under a ScrollView
 * root, into one object with a final public field each. The views are eight EditText fields, five
 * Spinners and one TextView title. Both inflate overloads create the tree and route it through
 * bind. bind walks a fixed list of IDs and either returns a fully populated binding or throws a
 * NullPointerException naming the first missing ID. The security value is both a free-text
 * etSecurity and a spStreamSecurity spinner, and both must exist at bind time.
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

public final class ActivityServerVlessBinding implements ViewBinding {
  private final ScrollView rootView;

  public final EditText etAddress;

  public final EditText etId;

  public final EditText etPath;

  public final EditText etPort;

  public final EditText etRemarks;

  public final EditText etRequestHost;

  public final EditText etSecurity;

  public final EditText etSni;

  public final Spinner spAllowInsecure;

  public final Spinner spFlow;

  public final Spinner spHeaderType;

  /**
   * Typed as TextView despite the sp prefix, so the view at sp_header_type_title must be a
   * TextView or a subclass.
   */
  public final TextView spHeaderTypeTitle;

  public final Spinner spNetwork;

  public final Spinner spStreamSecurity;

  private ActivityServerVlessBinding(ScrollView rootView, EditText etAddress, EditText etId,
      EditText etPath, EditText etPort, EditText etRemarks, EditText etRequestHost,
      EditText etSecurity, EditText etSni, Spinner spAllowInsecure, Spinner spFlow,
      Spinner spHeaderType, TextView spHeaderTypeTitle, Spinner spNetwork,
      Spinner spStreamSecurity) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etPath = etPath;
    this.etPort = etPort;
    this.etRemarks = etRemarks;
    this.etRequestHost = etRequestHost;
    this.etSecurity = etSecurity;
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

  public static ActivityServerVlessBinding inflate(LayoutInflater inflater) {
    // The null parent never reaches addView because attachToParent is false.
    return inflate(inflater, null, false);
  }

  public static ActivityServerVlessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third inflate argument is always false, so the result is the layout's own top view.
    // Attachment happens only through the explicit addView below, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.activity_server_vless, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityServerVlessBinding bind(View rootView) {
    int id;
    // Lookups go in alphabetical ID order, and id is set before each search, so a break leaves the
    // missing ID in id. For instance, a layout lacking both et_sni and sp_flow reports et_sni,
    // because it is checked first and the search stops there.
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

      // The lookup for et_security follows et_request_host and precedes et_sni, matching the
      // alphabetical ordering used throughout.
      id = R.id.et_security;
      EditText etSecurity = ViewBindings.findChildViewById(rootView, id);
      if (etSecurity == null) {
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

      // Casting the root to ScrollView throws ClassCastException if the layout's top view is any
      // other type, even after all fourteen lookups succeed.
      return new ActivityServerVlessBinding((ScrollView) rootView, etAddress, etId, etPath, etPort,
          etRemarks, etRequestHost, etSecurity, etSni, spAllowInsecure, spFlow, spHeaderType,
          spHeaderTypeTitle, spNetwork, spStreamSecurity);
    }
    // Only the labeled break reaches here, and by then id holds the failing ID. getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
