package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvador.ang.R;

/**
 * Data binding for R.layout.item_usage_app, exposing its three views by id; the concrete subclass
 * fills in the fields.
 */
public abstract class ItemUsageAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSec;

  public ItemUsageAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApp, TextView tvName, TextView tvSec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApp = ivApp;
    this.tvName = tvName;
    this.tvSec = tvSec;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, so root must then be
   * non-null.
   */
  @NonNull
  public static ItemUsageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and leaves the view detached; layout params from a parent are not
   * applied.
   */
  @NonNull
  public static ItemUsageAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemUsageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsageAppBinding>inflateInternal(inflater, R.layout.item_usage_app, root, attachToRoot, component);
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static ItemUsageAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsageAppBinding>inflateInternal(inflater, R.layout.item_usage_app, null, false, component);
  }

  /**
   * Binds a view already inflated from item_usage_app, for example a recycled item view.
   */
  public static ItemUsageAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static ItemUsageAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUsageAppBinding)bind(component, view, R.layout.item_usage_app);
  }
}
