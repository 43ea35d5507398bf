/*
 * Wraps the root of the activity_settings layout without resolving any child views. bind accepts
 * any non-null View whatever its type, and getRoot returns that same view.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selvador.ang.R;

import java.util.Objects;

public final class ActivitySettingsBinding implements ViewBinding {
  private final View rootView;

  private ActivitySettingsBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's own view. Attaching only when asked means a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingsBinding bind(View rootView) {
    // A null root throws NullPointerException with the message rootView, rather than being stored
    // and later returned by getRoot.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivitySettingsBinding(rootView);
  }
}
