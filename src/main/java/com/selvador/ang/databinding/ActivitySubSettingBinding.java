/*
 * Inflates or wraps the sub-setting screen layout and keeps typed references to its root and its
 * two required child views. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, then hand the root to bind. bind looks up each child by id and throws if
 * one is absent, so any binding it returns has every field set.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivitySubSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySubSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout params while still
    // returning the layout's own root, which is what bind expects. Attaching is done afterwards by
    // hand.
    View root = inflater.inflate(R.layout.activity_sub_setting, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id holding the first view
    // that was not found. The checks run main_content first, then recycler_view.
    missingId: {
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ActivitySubSettingBinding((RelativeLayout) rootView, mainContent, recyclerView);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing list reports a name ending in recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
