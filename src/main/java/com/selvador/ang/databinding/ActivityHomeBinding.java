/*
 * Holds typed references to the activity_home layout, whose root is a DrawerLayout that is exposed
 * twice, as the root and as drawerLayout. It also nests the view under connect_success_view inside
 * its own LayoutConnectedBinding. bind runs sixteen child lookups in a fixed order, builds the
 * nested binding right after its view is found, and calls the private constructor only when every
 * lookup succeeds. Otherwise it throws, naming the first id whose lookup returned null.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;
import com.selvador.ang.ui.ConnectButtonBackground;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final RelativeLayout buttonConnect;

  @NonNull
  public final LinearLayoutCompat connectSuccess;

  /**
   * Not a view but a nested binding, created from the view found under R.id.connect_success_view,
   * so that view's children are reached through this field.
   */
  @NonNull
  public final LayoutConnectedBinding connectSuccessView;

  @NonNull
  public final ConstraintLayout connectView;

  /**
   * The same object as rootView: bind casts the root rather than looking up a child for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView homeUiHj;

  @NonNull
  public final ImageView imgConnect;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView textConnectTimer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView touchMeConnectTv;

  @NonNull
  public final TextView version;

  /**
   * A ConnectButtonBackground from this app's ui package, which bind requires under
   * R.id.view_connect_back.
   */
  @NonNull
  public final ConnectButtonBackground viewConnectBack;

  /**
   * Arguments come positionally from bind. Several parameters share a type (three TextViews, two
   * AppCompatImageViews, two ConstraintLayouts, two DrawerLayouts), so reordering them would
   * compile but would mix up fields.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull AppBarLayout appbarlayout,
      @NonNull FrameLayout bannerContainer, @NonNull RelativeLayout buttonConnect,
      @NonNull LinearLayoutCompat connectSuccess, @NonNull LayoutConnectedBinding connectSuccessView,
      @NonNull ConstraintLayout connectView, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView homeUiHj, @NonNull ImageView imgConnect,
      @NonNull ConstraintLayout mainContent, @NonNull NavigationView navView,
      @NonNull TextView textConnectTimer, @NonNull Toolbar toolbar,
      @NonNull TextView touchMeConnectTv, @NonNull TextView version,
      @NonNull ConnectButtonBackground viewConnectBack) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appbarlayout = appbarlayout;
    this.bannerContainer = bannerContainer;
    this.buttonConnect = buttonConnect;
    this.connectSuccess = connectSuccess;
    this.connectSuccessView = connectSuccessView;
    this.connectView = connectView;
    this.drawerLayout = drawerLayout;
    this.homeUiHj = homeUiHj;
    this.imgConnect = imgConnect;
    this.mainContent = mainContent;
    this.navView = navView;
    this.textConnectTimer = textConnectTimer;
    this.toolbar = toolbar;
    this.touchMeConnectTv = touchMeConnectTv;
    this.version = version;
    this.viewConnectBack = viewConnectBack;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the DrawerLayout root itself, which bind casts; addView then
    // attaches it only on request, needing a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null breaks out, so only the earliest absent view
      // is reported and the rest are not checked.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.button_connect;
      RelativeLayout buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.connect_success;
      LinearLayoutCompat connectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccess == null) {
        break missingId;
      }

      id = R.id.connect_success_view;
      // This is kept as a plain View because it is only handed to LayoutConnectedBinding.bind and
      // is not stored itself.
      View connectSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (connectSuccessView == null) {
        break missingId;
      }
      // This is built only after the null check, so LayoutConnectedBinding.bind never receives
      // null from here; anything that call throws propagates directly instead of through the
      // missing-id message.
      LayoutConnectedBinding binding_connectSuccessView = LayoutConnectedBinding.bind(connectSuccessView);

      id = R.id.connect_view;
      ConstraintLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
        break missingId;
      }

      // There is no lookup for drawerLayout, so id still holds R.id.connect_view here, and a
      // non-DrawerLayout root throws ClassCastException on this line.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_ui_hj;
      AppCompatImageView homeUiHj = ViewBindings.findChildViewById(rootView, id);
      if (homeUiHj == null) {
        break missingId;
      }

      id = R.id.img_connect;
      ImageView imgConnect = ViewBindings.findChildViewById(rootView, id);
      if (imgConnect == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.text_connect_timer;
      TextView textConnectTimer = ViewBindings.findChildViewById(rootView, id);
      if (textConnectTimer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_me_connect_tv;
      TextView touchMeConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (touchMeConnectTv == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.view_connect_back;
      // findChildViewById infers ConnectButtonBackground from the assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-id path.
      ConnectButtonBackground viewConnectBack = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectBack == null) {
        break missingId;
      }

      // All sixteen lookups succeeded, and the nested binding is passed in place of the raw
      // connect_success_view view.
      return new ActivityHomeBinding((DrawerLayout) rootView, appCompatImageView, appbarlayout,
          bannerContainer, buttonConnect, connectSuccess, binding_connectSuccessView, connectView,
          drawerLayout, homeUiHj, imgConnect, mainContent, navView, textConnectTimer, toolbar,
          touchMeConnectTv, version, viewConnectBack);
    }
    // Example: if toolbar is absent while earlier views exist, id is R.id.toolbar, and the message
    // ends in id/toolbar even though later views such as version may also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
