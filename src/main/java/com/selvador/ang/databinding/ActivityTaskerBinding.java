/*
 * Inflates or wraps the tasker screen layout and holds typed references to its list and its
 * service switch. Inflation never attaches directly; the root is added to the parent only when
 * asked and is then passed to bind. bind resolves both children by id in a fixed order and throws
 * on the first one missing, so no returned binding has a null field.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class ActivityTaskerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final SwitchCompat switchStartService;

  private ActivityTaskerBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull SwitchCompat switchStartService) {
    this.rootView = rootView;
    this.listview = listview;
    this.switchStartService = switchStartService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps parent's layout params on the root. It also
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_tasker, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id naming the missing view. The listview
    // is checked before switch_start_service.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.switch_start_service;
      SwitchCompat switchStartService = ViewBindings.findChildViewById(rootView, id);
      if (switchStartService == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityTaskerBinding((LinearLayout) rootView, listview, switchStartService);
    }
    // The error message uses the resource name resolved from the id, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
