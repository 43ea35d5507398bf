/*
 * Gives typed access to the item_star layout through AndroidX data binding, exposing its one
 * ImageView as star. All inflate and bind overloads route to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_star. Overloads that take no component substitute
 * DataBindingUtil.getDefaultComponent(). The framework instantiates ItemStarBindingImpl, whose
 * constructor finds star and passes it to this constructor.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvador.ang.R;

public abstract class ItemStarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView star;

  /**
   * star arrives already located by the subclass. _localFieldCount counts the observable fields
   * the subclass watches, which is 0 for ItemStarBindingImpl.
   */
  public ItemStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.star = star;
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters, and the binding's root is
    // the inflated view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives the inflated view no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ItemStarBinding>inflateInternal(inflater, R.layout.item_star, null, false, component);
  }

  public static ItemStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if view was inflated from item_star, since the framework selects the
    // binding class by that layout id.
    return (ItemStarBinding)bind(component, view, R.layout.item_star);
  }
}
