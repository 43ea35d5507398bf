/*
 * Abstract data-binding base for activity_server_list that holds typed references to a
 * ConstraintLayout, an ImageView, a ProgressBar, a TabLayout, a Toolbar, a TextView and a
 * ViewPager. It also holds one bindable variable, mClickHandler. Static inflate and bind entry
 * points fix the layout id and default to DataBindingUtil's component, and ViewDataBinding creates
 * the concrete binding that fills these fields. Setting the handler goes through setClickHandler,
 * which ActivityServerListBindingImpl implements to store the listener and schedule a rebind that
 * attaches it to views.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.selvador.ang.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityServerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoadDesc;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already resolved from the subclass's bindings array; this constructor only
   * stores them.
   */
  public ActivityServerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, ImageView ivRetry, ProgressBar progressBar, TabLayout tabs,
      Toolbar toolbar, TextView tvLoadDesc, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.ivRetry = ivRetry;
    this.progressBar = progressBar;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvLoadDesc = tvLoadDesc;
    this.viewPager = viewPager;
  }

  /**
   * Implemented in the subclass so that a change also marks the binding dirty; assigning
   * mClickHandler directly skips that step.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns the listener most recently stored through setClickHandler, or null if none was set.
    return mClickHandler;
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload goes through inflate(inflater, component), which inflates with no parent and
    // no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityServerListBinding>inflateInternal(inflater, R.layout.activity_server_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServerListBinding>inflateInternal(inflater, R.layout.activity_server_list, null, false, component);
  }

  public static ActivityServerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServerListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to ActivityServerListBinding's concrete subclass.
    return (ActivityServerListBinding)bind(component, view, R.layout.activity_server_list);
  }

  /**
   * Public and mutable. A write that bypasses setClickHandler reaches the views only when some
   * other change later runs executeBindings.
   */
  @Nullable
  public View.OnClickListener mClickHandler;
}
