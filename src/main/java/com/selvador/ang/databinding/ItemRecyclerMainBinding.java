/*
 * Holds typed references to the views of the item_recycler_main layout through AndroidX view
 * binding. These are a card, an info container, four LinearLayouts (edit, indicator, remove,
 * share) and five TextViews (name, statistics, subscription, test result, type). bind is the only
 * path that fills the fields: it looks up eleven children once, in a fixed order, and builds the
 * holder only if every lookup succeeds. itemBg is not looked up; it is the root LinearLayout, so
 * itemBg and getRoot() return the same object. The fields are final, so the holder always mirrors
 * the tree it was bound to.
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

public final class ItemRecyclerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutIndicator;

  @NonNull
  public final LinearLayout layoutRemove;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatistics;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTestResult;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ItemRecyclerMainBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout itemBg,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutIndicator,
      @NonNull LinearLayout layoutRemove, @NonNull LinearLayout layoutShare,
      @NonNull TextView tvName, @NonNull TextView tvStatistics, @NonNull TextView tvSubscription,
      @NonNull TextView tvTestResult, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.infoContainer = infoContainer;
    this.itemBg = itemBg;
    this.layoutEdit = layoutEdit;
    this.layoutIndicator = layoutIndicator;
    this.layoutRemove = layoutRemove;
    this.layoutShare = layoutShare;
    this.tvName = tvName;
    this.tvStatistics = tvStatistics;
    this.tvSubscription = tvSubscription;
    this.tvTestResult = tvTestResult;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflated view is returned rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycler_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a miss the break leaves id naming exactly the
    // view not found. For example, a layout lacking tv_statistics fails with that name after
    // tv_name has already succeeded.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // Not a lookup: the cast root serves as itemBg. id still holds info_container here, which is
      // harmless because id is reassigned before the next possible break.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_indicator;
      LinearLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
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

      id = R.id.tv_statistics;
      TextView tvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_test_result;
      TextView tvTestResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTestResult == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views. The root cast assumes the layout's
      // top-level view is a LinearLayout.
      return new ItemRecyclerMainBinding((LinearLayout) rootView, cardView, infoContainer, itemBg,
          layoutEdit, layoutIndicator, layoutRemove, layoutShare, tvName, tvStatistics,
          tvSubscription, tvTestResult, tvType);
    }
    // Reached only through a break. The exception carries the resource name instead of a raw
    // integer, which makes the missing view easy to find in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
