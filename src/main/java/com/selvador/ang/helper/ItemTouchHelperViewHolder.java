package com.selvador.ang.helper;

/**
 * A RecyclerView ViewHolder that wants to receive touch events should implement this interface so
 * that the {@link SimpleItemTouchHelperCallback} can notify it when the item is selected or cleared.
 */

public interface ItemTouchHelperViewHolder {

    /**
     * 项目选定时调用
     */
    void onItemSelected();


    /**
     * 项目交互结束、恢复空闲状态时调用。
     */
    void onItemClear();
}
