/*
 * Inflates or wraps the server list layout and keeps typed references to its root, which doubles
 * as the constraintLayout field, and its list. inflate builds the tree unattached, adds it to the
 * parent only on request, then calls bind. bind takes the root itself as constraintLayout, looks
 * up rv_list by id, and throws if the list is missing. Both fields of a returned binding refer to
 * real views, and the root and constraintLayout are the same object.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvador.ang.R;

public final class FragmentServerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not a separate child, so changes through either
   * reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentServerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind requires. Parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.fragment_server_list, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServerListBinding bind(@NonNull View rootView) {
    // The root view itself is the constraintLayout view
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    // The root cast above runs before any lookup, so a non-ConstraintLayout root fails with
    // ClassCastException before rv_list is ever checked.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Passes the same root twice, once as rootView and once as constraintLayout.
      return new FragmentServerListBinding((ConstraintLayout) rootView, constraintLayout, rvList);
    }
    // The only possible missing id here is rv_list, which is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
