/*
 * Wraps the nav_view layout, whose root view is itself the NavigationView. Because of that, bind
 * looks up no child views and only checks and casts the root.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.selvador.ang.R;
import com.google.android.material.navigation.NavigationView;

public final class NavViewBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView navView;

  private NavViewBinding(@NonNull NavigationView rootView, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // navView and rootView refer to the same object, so getRoot and navView return one view; a
    // root of another type throws ClassCastException here.
    NavigationView navView = (NavigationView) rootView;

    return new NavViewBinding((NavigationView) rootView, navView);
  }
}
