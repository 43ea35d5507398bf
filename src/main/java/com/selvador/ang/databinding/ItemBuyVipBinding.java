/*
 * Gives typed access to the item_buy_vip layout through AndroidX data binding, exposing its one
 * SuperTextView child as desc. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_buy_vip. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * framework supplies the concrete ItemBuyVipBindingImpl, whose constructor locates desc and passes
 * it up.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvador.ang.R;
import com.coorchice.library.SuperTextView;

public abstract class ItemBuyVipBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView desc;

  /**
   * Receives desc already located by the subclass. _localFieldCount is how many observable fields
   * the subclass tracks, which is 0 for ItemBuyVipBindingImpl.
   */
  public ItemBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters, and the returned binding's
    // root is the inflated view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuyVipBinding>inflateInternal(inflater, R.layout.item_buy_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a container until
    // someone adds it to one.
    return ViewDataBinding.<ItemBuyVipBinding>inflateInternal(inflater, R.layout.item_buy_vip, null, false, component);
  }

  public static ItemBuyVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuyVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view came from item_buy_vip, because the framework picks the
    // binding class by this layout id.
    return (ItemBuyVipBinding)bind(component, view, R.layout.item_buy_vip);
  }
}
