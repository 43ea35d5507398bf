/*
 * Looks up the views of the layout_connected layout by id and holds them as typed fields under a
 * NestedScrollView root. inflate creates the layout, attaches it to a parent if asked, and then
 * passes the root to bind. bind finds each required view and builds the binding through the
 * private constructor. If any view is missing, bind throws an exception naming the first missing
 * id. Fields are final and assigned only in the constructor, so a binding always refers to the
 * same view tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;
import com.coorchice.library.SuperTextView;

/**
 * Every public field is a child view found by bind; none can be null, because bind throws before
 * construction when a lookup fails.
 */
public final class LayoutConnectedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a NestedScrollView rather
   * than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions itself against the views it
   * references rather than drawing content.
   */
  @NonNull
  public final Barrier barrierStar;

  @NonNull
  public final ImageView changeServerIv;

  @NonNull
  public final TextView connectTime;

  @NonNull
  public final ImageView connectedServerFlag;

  @NonNull
  public final TextView connectedServerName;

  @NonNull
  public final AppCompatImageView connectedTop1;

  @NonNull
  public final LinearLayoutCompat connectedTop2;

  @NonNull
  public final ImageView disconnect;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views should be shown or hidden through it.
   */
  @NonNull
  public final Group groupStar;

  @NonNull
  public final TextView ipName;

  @NonNull
  public final TextView ipName2;

  @NonNull
  public final TextView ipValue;

  @NonNull
  public final ImageView ivWallGuide;

  @NonNull
  public final TextView lanHttpPort;

  @NonNull
  public final TextView lanHttpPortTitle;

  @NonNull
  public final TextView lanIp;

  @NonNull
  public final AppCompatTextView lanSocksPort;

  @NonNull
  public final AppCompatTextView lanSocksPortTitle;

  @NonNull
  public final LinearLayoutCompat proxyTop2;

  @NonNull
  public final ConstraintLayout proxyView;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final TextView speedDown;

  @NonNull
  public final ImageView speedDownIcon;

  @NonNull
  public final ConstraintLayout speedView;

  @NonNull
  public final SuperTextView stvDesc;

  @NonNull
  public final AppCompatTextView uploadSpeed;

  /**
   * Private, so instances come only from bind, after each argument has already been checked for
   * null.
   */
  private LayoutConnectedBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adContainer, @NonNull Barrier barrierStar,
      @NonNull ImageView changeServerIv, @NonNull TextView connectTime,
      @NonNull ImageView connectedServerFlag, @NonNull TextView connectedServerName,
      @NonNull AppCompatImageView connectedTop1, @NonNull LinearLayoutCompat connectedTop2,
      @NonNull ImageView disconnect, @NonNull Group groupStar, @NonNull TextView ipName,
      @NonNull TextView ipName2, @NonNull TextView ipValue, @NonNull ImageView ivWallGuide,
      @NonNull TextView lanHttpPort, @NonNull TextView lanHttpPortTitle, @NonNull TextView lanIp,
      @NonNull AppCompatTextView lanSocksPort, @NonNull AppCompatTextView lanSocksPortTitle,
      @NonNull LinearLayoutCompat proxyTop2, @NonNull ConstraintLayout proxyView,
      @NonNull RecyclerView rvStar, @NonNull TextView speedDown, @NonNull ImageView speedDownIcon,
      @NonNull ConstraintLayout speedView, @NonNull SuperTextView stvDesc,
      @NonNull AppCompatTextView uploadSpeed) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.barrierStar = barrierStar;
    this.changeServerIv = changeServerIv;
    this.connectTime = connectTime;
    this.connectedServerFlag = connectedServerFlag;
    this.connectedServerName = connectedServerName;
    this.connectedTop1 = connectedTop1;
    this.connectedTop2 = connectedTop2;
    this.disconnect = disconnect;
    this.groupStar = groupStar;
    this.ipName = ipName;
    this.ipName2 = ipName2;
    this.ipValue = ipValue;
    this.ivWallGuide = ivWallGuide;
    this.lanHttpPort = lanHttpPort;
    this.lanHttpPortTitle = lanHttpPortTitle;
    this.lanIp = lanIp;
    this.lanSocksPort = lanSocksPort;
    this.lanSocksPortTitle = lanSocksPortTitle;
    this.proxyTop2 = proxyTop2;
    this.proxyView = proxyView;
    this.rvStar = rvStar;
    this.speedDown = speedDown;
    this.speedDownIcon = speedDownIcon;
    this.speedView = speedView;
    this.stvDesc = stvDesc;
    this.uploadSpeed = uploadSpeed;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater give the root the parent's
    // layout params without adding it; the view is added below only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_connected, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind runs after the root is added, so a missing view throws while the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutConnectedBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id naming
    // the view that was not found. Lookups stop at the first failure, so only one missing id is
    // reported, following the order below.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the descendants of rootView, so an id carried by the root view
      // itself is not matched.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.barrierStar;
      Barrier barrierStar = ViewBindings.findChildViewById(rootView, id);
      if (barrierStar == null) {
        break missingId;
      }

      id = R.id.changeServerIv;
      ImageView changeServerIv = ViewBindings.findChildViewById(rootView, id);
      if (changeServerIv == null) {
        break missingId;
      }

      // Layout ids such as connect_time use snake_case while the fields use camelCase; these R.id
      // names must match the layout file, not the field names.
      id = R.id.connect_time;
      TextView connectTime = ViewBindings.findChildViewById(rootView, id);
      if (connectTime == null) {
        break missingId;
      }

      id = R.id.connected_server_flag;
      ImageView connectedServerFlag = ViewBindings.findChildViewById(rootView, id);
      if (connectedServerFlag == null) {
        break missingId;
      }

      id = R.id.connected_server_name;
      TextView connectedServerName = ViewBindings.findChildViewById(rootView, id);
      if (connectedServerName == null) {
        break missingId;
      }

      id = R.id.connected_top_1;
      AppCompatImageView connectedTop1 = ViewBindings.findChildViewById(rootView, id);
      if (connectedTop1 == null) {
        break missingId;
      }

      id = R.id.connected_top_2;
      LinearLayoutCompat connectedTop2 = ViewBindings.findChildViewById(rootView, id);
      if (connectedTop2 == null) {
        break missingId;
      }

      id = R.id.disconnect;
      ImageView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
        break missingId;
      }

      id = R.id.groupStar;
      Group groupStar = ViewBindings.findChildViewById(rootView, id);
      if (groupStar == null) {
        break missingId;
      }

      id = R.id.ip_name;
      TextView ipName = ViewBindings.findChildViewById(rootView, id);
      if (ipName == null) {
        break missingId;
      }

      id = R.id.ip_name2;
      TextView ipName2 = ViewBindings.findChildViewById(rootView, id);
      if (ipName2 == null) {
        break missingId;
      }

      id = R.id.ip_value;
      TextView ipValue = ViewBindings.findChildViewById(rootView, id);
      if (ipValue == null) {
        break missingId;
      }

      id = R.id.ivWallGuide;
      ImageView ivWallGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivWallGuide == null) {
        break missingId;
      }

      id = R.id.lan_http_port;
      TextView lanHttpPort = ViewBindings.findChildViewById(rootView, id);
      if (lanHttpPort == null) {
        break missingId;
      }

      id = R.id.lan_http_port_title;
      TextView lanHttpPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (lanHttpPortTitle == null) {
        break missingId;
      }

      id = R.id.lan_ip;
      TextView lanIp = ViewBindings.findChildViewById(rootView, id);
      if (lanIp == null) {
        break missingId;
      }

      id = R.id.lan_socks_port;
      AppCompatTextView lanSocksPort = ViewBindings.findChildViewById(rootView, id);
      if (lanSocksPort == null) {
        break missingId;
      }

      id = R.id.lan_socks_port_title;
      AppCompatTextView lanSocksPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (lanSocksPortTitle == null) {
        break missingId;
      }

      id = R.id.proxy_top_2;
      LinearLayoutCompat proxyTop2 = ViewBindings.findChildViewById(rootView, id);
      if (proxyTop2 == null) {
        break missingId;
      }

      id = R.id.proxy_view;
      ConstraintLayout proxyView = ViewBindings.findChildViewById(rootView, id);
      if (proxyView == null) {
        break missingId;
      }

      // A RecyclerView found here still needs its adapter and layout manager set by the caller
      // before it shows items.
      id = R.id.rvStar;
      RecyclerView rvStar = ViewBindings.findChildViewById(rootView, id);
      if (rvStar == null) {
        break missingId;
      }

      id = R.id.speed_down;
      TextView speedDown = ViewBindings.findChildViewById(rootView, id);
      if (speedDown == null) {
        break missingId;
      }

      id = R.id.speed_down_icon;
      ImageView speedDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedDownIcon == null) {
        break missingId;
      }

      id = R.id.speed_view;
      ConstraintLayout speedView = ViewBindings.findChildViewById(rootView, id);
      if (speedView == null) {
        break missingId;
      }

      id = R.id.stvDesc;
      SuperTextView stvDesc = ViewBindings.findChildViewById(rootView, id);
      if (stvDesc == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      AppCompatTextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if rootView is
      // not a NestedScrollView, for instance when it comes from a different layout.
      return new LayoutConnectedBinding((NestedScrollView) rootView, adContainer, barrierStar,
          changeServerIv, connectTime, connectedServerFlag, connectedServerName, connectedTop1,
          connectedTop2, disconnect, groupStar, ipName, ipName2, ipValue, ivWallGuide, lanHttpPort,
          lanHttpPortTitle, lanIp, lanSocksPort, lanSocksPortTitle, proxyTop2, proxyView, rvStar,
          speedDown, speedDownIcon, speedView, stvDesc, uploadSpeed);
    }
    // Converts the numeric id into its resource name, so a missing ip_value gives a message ending
    // in id/ip_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
