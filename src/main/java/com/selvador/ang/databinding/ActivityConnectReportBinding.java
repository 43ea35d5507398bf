/*
 * Holds typed references to the activity_connect_report layout, whose root is a ConstraintLayout,
 * and to thirteen required children. These are a FrameLayout, two ConstraintLayout Groups, two
 * ImageViews, two RecyclerViews, five SuperTextViews and a TextView. inflate builds the tree and
 * passes it to bind. bind resolves the children one by one in a fixed order and builds the binding
 * only when all exist; otherwise it throws with the first missing id.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;
import com.coorchice.library.SuperTextView;

public final class ActivityConnectReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under R.id.adContainer; like every field here it is final and non-null
   * once bind succeeds.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * A Group is a ConstraintLayout helper, yet bind still requires it as a child under
   * R.id.groupScope, so a layout without it fails.
   */
  @NonNull
  public final Group groupScope;

  @NonNull
  public final Group groupUsage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final RecyclerView rvUsageApp;

  /**
   * The first of five SuperTextView fields; all come from the com.coorchice library and are
   * matched only by their ids.
   */
  @NonNull
  public final SuperTextView stvDesc;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvShowUsage;

  @NonNull
  public final SuperTextView stvTime;

  @NonNull
  public final SuperTextView stvTraffic;

  @NonNull
  public final TextView textView2;

  /**
   * Arguments arrive positionally from bind, and many parameters share a type (five
   * SuperTextViews, two of each of ImageView, RecyclerView and Group), so order is what keeps each
   * field on the right view.
   */
  private ActivityConnectReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull Group groupScope, @NonNull Group groupUsage,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull RecyclerView rvStar,
      @NonNull RecyclerView rvUsageApp, @NonNull SuperTextView stvDesc,
      @NonNull SuperTextView stvLocation, @NonNull SuperTextView stvShowUsage,
      @NonNull SuperTextView stvTime, @NonNull SuperTextView stvTraffic,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.groupScope = groupScope;
    this.groupUsage = groupUsage;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.rvStar = rvStar;
    this.rvUsageApp = rvUsageApp;
    this.stvDesc = stvDesc;
    this.stvLocation = stvLocation;
    this.stvShowUsage = stvShowUsage;
    this.stvTime = stvTime;
    this.stvTraffic = stvTraffic;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own root, and addView attaches it only when asked,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_connect_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectReportBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: only the first one that returns
      // null is named, and the lookups after it are skipped.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The two Groups are looked up like any other view, so each must be a child of rootView with
      // exactly this id.
      id = R.id.groupScope;
      Group groupScope = ViewBindings.findChildViewById(rootView, id);
      if (groupScope == null) {
        break missingId;
      }

      id = R.id.groupUsage;
      Group groupUsage = ViewBindings.findChildViewById(rootView, id);
      if (groupUsage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rvStar;
      // Two RecyclerViews follow in turn; if only rvUsageApp is absent, rvStar is found and id
      // ends as R.id.rvUsageApp.
      RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.rvUsageApp;
      RecyclerView rvUsageApp = ViewBindings.findChildViewById(rootView, id);
      if (rvUsageApp == null) {
        break missingId;
      }

      // findChildViewById infers SuperTextView from the assignment, so a view of another class
      // under this id throws ClassCastException here rather than returning null.
      id = R.id.stvDesc;
      SuperTextView stvDesc = ViewBindings.findChildViewById(rootView, id);
      if (stvDesc == null) {
        break missingId;
      }

      id = R.id.stvLocation;
      SuperTextView stvLocation = ViewBindings.findChildViewById(rootView, id);
      if (stvLocation == null) {
        break missingId;
      }

      id = R.id.stvShowUsage;
      SuperTextView stvShowUsage = ViewBindings.findChildViewById(rootView, id);
      if (stvShowUsage == null) {
        break missingId;
      }

      id = R.id.stvTime;
      SuperTextView stvTime = ViewBindings.findChildViewById(rootView, id);
      if (stvTime == null) {
        break missingId;
      }

      id = R.id.stvTraffic;
      SuperTextView stvTraffic = ViewBindings.findChildViewById(rootView, id);
      if (stvTraffic == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all thirteen children were
      // found.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a wrong root type is detected
      // after all the child checks pass.
      return new ActivityConnectReportBinding((ConstraintLayout) rootView, adContainer, groupScope,
          groupUsage, imageView, imageView2, rvStar, rvUsageApp, stvDesc, stvLocation, stvShowUsage,
          stvTime, stvTraffic, textView2);
    }
    // Example: with textView2 absent, id holds R.id.textView2 and the thrown message ends in
    // id/textView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
