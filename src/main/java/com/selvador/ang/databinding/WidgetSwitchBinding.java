/*
 * Wraps the widget_switch layout, whose root view is itself the switch LinearLayout, so root and
 * layoutSwitch point at one view; the inflate overloads build the view, then bind casts it and
 * stores it.
 */
package com.selvador.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.selvador.ang.R;

public final class WidgetSwitchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout layoutSwitch;

    private WidgetSwitchBinding(LinearLayout rootView,
                                LinearLayout layoutSwitch) {
        this.rootView = rootView;
        this.layoutSwitch = layoutSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WidgetSwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WidgetSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so the inflater
        // returns the layout root rather than the parent; attachToParent true with a null parent
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.widget_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WidgetSwitchBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Casts without checking the id, so a root of any other view type fails here with a
        // ClassCastException.
        LinearLayout layoutSwitch = (LinearLayout) rootView;
        return new WidgetSwitchBinding((LinearLayout) rootView,
                layoutSwitch);
    }
}
