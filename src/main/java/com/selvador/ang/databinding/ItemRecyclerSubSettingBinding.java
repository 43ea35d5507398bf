/*
 * Holds typed references to the views of the item_recycler_sub_setting layout via AndroidX view
 * binding. These are the chk_enable and info_container LinearLayouts, a CardView, edit and share
 * LinearLayouts, and name and URL TextViews. bind looks up seven children in a fixed order and
 * builds the holder only when each one is present. itemBg needs no lookup because it is the root
 * LinearLayout itself. The inflate overloads always inflate detached, attach manually when asked,
 * and then pass the view to bind.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ItemRecyclerSubSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chkEnable;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Refers to the root LinearLayout, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final CardView itemCardview;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private, so instances only come from bind after every child has been found.
   */
  private ItemRecyclerSubSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chkEnable, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout itemBg, @NonNull CardView itemCardview, @NonNull LinearLayout layoutEdit,
      @NonNull LinearLayout layoutShare, @NonNull TextView tvName, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.chkEnable = chkEnable;
    this.infoContainer = infoContainer;
    this.itemBg = itemBg;
    this.itemCardview = itemCardview;
    this.layoutEdit = layoutEdit;
    this.layoutShare = layoutShare;
    this.tvName = tvName;
    this.tvUrl = tvUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSubSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSubSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new view itself. The optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_sub_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSubSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id pointing at the first absent view. For
    // example, a missing item_cardview is reported even though layout_edit and the others were
    // never searched.
    missingId: {
      id = R.id.chk_enable;
      LinearLayout chkEnable = ViewBindings.findChildViewById(rootView, id);
      if (chkEnable == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // No search here. The root doubles as itemBg, and id keeps info_container until
      // item_cardview replaces it.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded. The root cast requires a LinearLayout at the
      // layout's top level.
      return new ItemRecyclerSubSettingBinding((LinearLayout) rootView, chkEnable, infoContainer,
          itemBg, itemCardview, layoutEdit, layoutShare, tvName, tvUrl);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
