package com.selvador.ang.helper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener for manual initiation of a drag.
 */

public interface OnStartDragListener {

    /**
     * 在用户接触拖动手柄后调用以启动拖动。
     *
     * @param viewHolder 拖动的ViewHolder。
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
