/*
 * Inflates or wraps the child row of the country grouping list and keeps typed references to its
 * root and four required views. inflate builds the tree without attaching, adds it to the parent
 * only on request, then calls bind. bind checks child_icon, select_status, tv_child and vip_status
 * in that order and throws naming the first one missing. A binding it returns therefore never has
 * a null field.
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

public final class AdapterCountryGroupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget with this id passes the lookup. Callers get only View
   * methods through this field.
   */
  @NonNull
  public final View childIcon;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final ImageView vipStatus;

  private AdapterCountryGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull View childIcon, @NonNull ImageView selectStatus, @NonNull TextView tvChild,
      @NonNull ImageView vipStatus) {
    this.rootView = rootView;
    this.childIcon = childIcon;
    this.selectStatus = selectStatus;
    this.tvChild = tvChild;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCountryGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCountryGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root, sized with parent's layout params when parent is given.
    View root = inflater.inflate(R.layout.adapter_country_group_child, parent, false);
    // When attaching, parent must be non-null, as addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCountryGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed. For
    // example, if tv_child is absent, id equals R.id.tv_child when control reaches the throw.
    missingId: {
      id = R.id.child_icon;
      View childIcon = ViewBindings.findChildViewById(rootView, id);
      if (childIcon == null) {
        break missingId;
      }

      id = R.id.select_status;
      ImageView selectStatus = ViewBindings.findChildViewById(rootView, id);
      if (selectStatus == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.vip_status;
      ImageView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterCountryGroupChildBinding((ConstraintLayout) rootView, childIcon,
          selectStatus, tvChild, vipStatus);
    }
    // getResourceName resolves the failed id to its resource name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
