/*
 * Abstract data-binding base for the activity_buy_vip layout that exposes four required views as
 * final fields, which a subclass fills through the constructor. Every inflate and bind overload
 * funnels into ViewDataBinding with this layout id. When the caller passes no component, they use
 * DataBindingUtil's default component, so the runtime picks the concrete class instead of anyone
 * constructing it directly.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvador.ang.R;
import com.coorchice.library.SuperTextView;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWallGuide;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView stvBalance;

  @NonNull
  public final TextView tvVipExpired;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
   * unchanged to ViewDataBinding.
   */
  public ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWallGuide, RecyclerView rv, SuperTextView stvBalance, TextView tvVipExpired) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWallGuide = ivWallGuide;
    this.rv = rv;
    this.stvBalance = stvBalance;
    this.tvVipExpired = tvVipExpired;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the view-binding classes in this package, attaching to root is left to
    // inflateInternal rather than done with addView here.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates detached, with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityBuyVipBinding>inflateInternal(inflater, R.layout.activity_buy_vip, null, false, component);
  }

  public static ActivityBuyVipBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves a binding for this layout id, and the result is
    // cast to this type.
    return (ActivityBuyVipBinding)bind(component, view, R.layout.activity_buy_vip);
  }
}
