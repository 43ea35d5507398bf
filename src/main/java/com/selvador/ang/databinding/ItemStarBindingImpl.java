/*
 * Implements the item_star binding. mapBindings fills a two-slot array: index 0 is the root
 * ConstraintLayout and index 1 is the view with id R.id.star. The constructor passes index 1 up as
 * star, tags the root, and marks itself dirty. The layout has no variables or observables, so
 * setVariable binds nothing, onFieldChange never triggers a rebind, and executeBindings only
 * resets mDirtyFlags. Access to mDirtyFlags always happens under synchronized(this), so a set in
 * invalidateAll and a clear in executeBindings cannot interleave.
 */
package com.selvador.ang.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvador.ang.R;

public class ItemStarBindingImpl extends ItemStarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the star view id to bindings index 1. Index 0 belongs to the root, which is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.star, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemStarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so bind() on the same view later returns this
        // instance.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which in this class only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. Any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variable ids to match, so the argument is ignored and true is
            // returned for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
