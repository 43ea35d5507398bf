/*
 * View-binding holder for activity_server, binding nothing beyond its ConstraintLayout root:
 * inflate creates the tree and optionally adds it to a parent, and bind only null-checks and casts
 * the root.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.selvador.ang.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityServerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the holder would wrap null and getRoot
    // would break its non-null contract later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityServerBinding((ConstraintLayout) rootView);
  }
}
