/*
 * Inflates or wraps the child row of the type grouping list and keeps typed references to its root
 * and four required views. inflate creates the tree without attaching, adds it to the parent only
 * when asked, and passes the root to bind. bind resolves child_icon, select_status, tv_child and
 * vip_status in order and throws naming the first missing one, so a returned binding has no null
 * fields.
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

public final class AdapterTypeGroupChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the country child row, childIcon is typed as ImageView here, so the view with this id
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView childIcon;

  @NonNull
  public final ImageView selectStatus;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final ImageView vipStatus;

  private AdapterTypeGroupChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView childIcon, @NonNull ImageView selectStatus, @NonNull TextView tvChild,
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
  public static AdapterTypeGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterTypeGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching always yields the layout's root, which bind needs, while still
    // applying parent's layout params when parent is non-null.
    View root = inflater.inflate(R.layout.adapter_type_group_child, parent, false);
    // parent cannot be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTypeGroupChildBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so leaving the block by break keeps the id of the
    // first view not found. The remaining checks are skipped.
    missingId: {
      id = R.id.child_icon;
      ImageView childIcon = ViewBindings.findChildViewById(rootView, id);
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

      // A root other than a ConstraintLayout makes this cast throw.
      return new AdapterTypeGroupChildBinding((ConstraintLayout) rootView, childIcon, selectStatus,
          tvChild, vipStatus);
    }
    // Resolves the failed id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
