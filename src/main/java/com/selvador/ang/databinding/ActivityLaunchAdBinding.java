/*
 * Abstract data-binding handle for the activity_launch_ad layout; it declares no views or
 * variables of its own. The non-deprecated inflate and bind overloads fill in DataBindingUtil's
 * default component, then delegate to the overloads that take a component explicitly. Those
 * overloads call ViewDataBinding helpers with the layout id fixed, and the concrete
 * ActivityLaunchAdBindingImpl does the actual binding work.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selvador.ang.R;

public abstract class ActivityLaunchAdBinding extends ViewDataBinding {
  /**
   * Hands the component, root view and count of observed local fields straight to ViewDataBinding;
   * ActivityLaunchAdBindingImpl passes 0 because it observes nothing.
   */
  public ActivityLaunchAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_launch_ad and returns the binding tied to that
    // view tree; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityLaunchAdBinding>inflateInternal(inflater, R.layout.activity_launch_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLaunchAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLaunchAdBinding>inflateInternal(inflater, R.layout.activity_launch_ad, null, false, component);
  }

  public static ActivityLaunchAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLaunchAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLaunchAdBinding)bind(component, view, R.layout.activity_launch_ad);
  }
}
