/*
 * Binds the activity_sub_edit layout, a ScrollView holding one AppCompatCheckBox and two EditText
 * fields, into an object with one final field per view. inflate produces the tree and hands it to
 * bind. bind looks up the three IDs in order and throws a NullPointerException naming the first
 * one absent, so a returned binding always has every field set.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivitySubEditBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatCheckBox chkEnable;

  public final EditText etRemarks;

  public final EditText etUrl;

  private ActivitySubEditBinding(ScrollView rootView, AppCompatCheckBox chkEnable,
      EditText etRemarks, EditText etUrl) {
    this.rootView = rootView;
    this.chkEnable = chkEnable;
    this.etRemarks = etRemarks;
    this.etUrl = etUrl;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ActivitySubEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySubEditBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, then added by hand when asked, so the view passed to bind
    // is the layout root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sub_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySubEditBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the missing ID out of the block. If
    // chk_enable and et_url both exist but et_remarks does not, the message names et_remarks and
    // et_url is never searched.
    missingId: {
      id = R.id.chk_enable;
      AppCompatCheckBox chkEnable = ViewBindings.findChildViewById(rootView, id);
      if (chkEnable == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ScrollView, even though all three
      // children were found.
      return new ActivitySubEditBinding((ScrollView) rootView, chkEnable, etRemarks, etUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
