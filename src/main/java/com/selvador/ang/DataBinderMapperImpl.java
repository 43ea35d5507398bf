/*
 * Finds the data-binding class for eight of the app's layouts. A layout resource id is first
 * turned into a local id from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is
 * then checked against the expected "layout/<name>_0" string before the matching binding class is
 * built. getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. Layouts not listed here give null
 * or 0, and collectDependencies supplies three further mappers from other modules.
 */
package com.selvador.ang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.selvador.ang.databinding.ActivityBuyVipBindingImpl;
import com.selvador.ang.databinding.ActivityLaunchAdBindingImpl;
import com.selvador.ang.databinding.ActivityServerListBindingImpl;
import com.selvador.ang.databinding.ActivityWebViewBindingImpl;
import com.selvador.ang.databinding.ItemBuyVipBindingImpl;
import com.selvador.ang.databinding.ItemStarBindingImpl;
import com.selvador.ang.databinding.ItemUsageAppBindingImpl;
import com.selvador.ang.databinding.PopNativeMockAdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ACTIVITYBUYVIP = 1;

  private static final int LAYOUT_ACTIVITYLAUNCHAD = 2;

  private static final int LAYOUT_ACTIVITYSERVERLIST = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  private static final int LAYOUT_ITEMBUYVIP = 5;

  private static final int LAYOUT_ITEMSTAR = 6;

  private static final int LAYOUT_ITEMUSAGEAPP = 7;

  private static final int LAYOUT_POPNATIVEMOCKAD = 8;

  /**
   * Keyed by R.layout resource id and sized for the eight entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_vip, LAYOUT_ACTIVITYBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch_ad, LAYOUT_ACTIVITYLAUNCHAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_server_list, LAYOUT_ACTIVITYSERVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_star, LAYOUT_ITEMSTAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_app, LAYOUT_ITEMUSAGEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_native_mock_ad, LAYOUT_POPNATIVEMOCKAD);
  }

  /**
   * Builds a new list of three mapper instances on every call, in the order they are added here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies(
      ) {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.selvador.bigo.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks a variable id up in InnerBrLookup, so 1 gives "clickHandler"; an id not in the table
   * gives null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unlisted layouts give 0 here, skip the whole block and reach the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tagged root view is required once the layout id has matched, and a null tag throws
      // before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0. For example, R.layout.item_star maps to
      // 6, needs the tag "layout/item_star_0" and builds ItemStarBindingImpl; any other tag throws
      // IllegalArgumentException naming the value received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUYVIP: {
          if("layout/activity_buy_vip_0".equals(tag)) {
            return new ActivityBuyVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHAD: {
          if("layout/activity_launch_ad_0".equals(tag)) {
            return new ActivityLaunchAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVERLIST: {
          if("layout/activity_server_list_0".equals(tag)) {
            return new ActivityServerListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_server_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP: {
          if("layout/item_buy_vip_0".equals(tag)) {
            return new ItemBuyVipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAR: {
          if("layout/item_star_0".equals(tag)) {
            return new ItemStarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_star is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSAGEAPP: {
          if("layout/item_usage_app_0".equals(tag)) {
            return new ItemUsageAppBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_usage_app is invalid. Received: " + tag);
        }
        case  LAYOUT_POPNATIVEMOCKAD: {
          if("layout/pop_native_mock_ad_0".equals(tag)) {
            return new PopNativeMockAdBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pop_native_mock_ad is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so every matched layout with a tagged first view still reaches
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Must list the same ids as BR, 0 for _all and 1 for clickHandler, or convertBrIdToString
   * returns null for any id left out.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickHandler");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Holds the same eight layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the tag strings
   * getDataBinder accepts. A new layout needs an entry in both tables and its own switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_buy_vip_0", R.layout.activity_buy_vip);
      sKeys.put("layout/activity_launch_ad_0", R.layout.activity_launch_ad);
      sKeys.put("layout/activity_server_list_0", R.layout.activity_server_list);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/item_buy_vip_0", R.layout.item_buy_vip);
      sKeys.put("layout/item_star_0", R.layout.item_star);
      sKeys.put("layout/item_usage_app_0", R.layout.item_usage_app);
      sKeys.put("layout/pop_native_mock_ad_0", R.layout.pop_native_mock_ad);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
