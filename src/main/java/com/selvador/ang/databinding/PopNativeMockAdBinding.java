package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvador.ang.R;
import com.coorchice.library.SuperTextView;

/**
 * Data binding for R.layout.pop_native_mock_ad, exposing the ad container, a status bar view and a
 * close button.
 */
public abstract class PopNativeMockAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SuperTextView stvClose;

  public PopNativeMockAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, View statusBarView, SuperTextView stvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.statusBarView = statusBarView;
    this.stvClose = stvClose;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root, so root must then be
   * non-null.
   */
  @NonNull
  public static PopNativeMockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the result is detached and gets no layout params from a parent.
   */
  @NonNull
  public static PopNativeMockAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static PopNativeMockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopNativeMockAdBinding>inflateInternal(inflater, R.layout.pop_native_mock_ad, root, attachToRoot, component);
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("deprecation")
  public static PopNativeMockAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopNativeMockAdBinding>inflateInternal(inflater, R.layout.pop_native_mock_ad, null, false, component);
  }

  /**
   * Binds a view already inflated from pop_native_mock_ad using the default binding component.
   */
  public static PopNativeMockAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is intended for the use by the Data Binding Library and should not be used in
   * application code.
   */
  @Deprecated
  @SuppressWarnings("deprecation")
  public static PopNativeMockAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from pop_native_mock_ad; bind looks the binding class up by
    // that layout id.
    return (PopNativeMockAdBinding)bind(component, view, R.layout.pop_native_mock_ad);
  }
}
