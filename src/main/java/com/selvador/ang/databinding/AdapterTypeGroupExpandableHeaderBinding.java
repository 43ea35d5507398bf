/*
 * Inflates or wraps the expandable header row of the type grouping list and holds typed references
 * to its divider, group icon, state icon and header text. The three-argument inflate attaches to
 * the parent only on request and always hands the layout root to bind. bind checks the four ids in
 * a fixed order and throws on the first one missing, so every returned binding has all fields set.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class AdapterTypeGroupExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View field, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View bline;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final ImageView ivState;

  /**
   * This header has no description text view, unlike the country grouping header.
   */
  @NonNull
  public final TextView tvExpandableHeader;

  private AdapterTypeGroupExpandableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bline, @NonNull ImageView groupIcon, @NonNull ImageView ivState,
      @NonNull TextView tvExpandableHeader) {
    this.rootView = rootView;
    this.bline = bline;
    this.groupIcon = groupIcon;
    this.ivState = ivState;
    this.tvExpandableHeader = tvExpandableHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTypeGroupExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeGroupExpandableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call so the result is the layout root, not the
    // parent. Parent still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_type_group_expandable_header, parent, false);
    // Attaching requires a non-null parent, since addView runs on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeGroupExpandableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Order is bline, group_icon, iv_state, tv_expandable_header. Because id is set before each
    // search, a break carries the first failing id to the throw below.
    missingId: {
      id = R.id.bline;
      View bline = ViewBindings.findChildViewById(rootView, id);
      if (bline == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_expandable_header;
      TextView tvExpandableHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandableHeader == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or the cast fails.
      return new AdapterTypeGroupExpandableHeaderBinding((ConstraintLayout) rootView, bline,
          groupIcon, ivState, tvExpandableHeader);
    }
    // The exception names the missing view by its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
