/*
 * Fills a grouped RecyclerView with server groups. Each group shows a header row with its name,
 * description, icon and an arrow, and its servers follow only while it is expanded. The expanded
 * state is stored on each ServerConfigGroupEntity itself: expandGroup and collapseGroup set that
 * flag and then refresh the view, and getChildrenCount returns zero for a collapsed group, so no
 * child rows are laid out. Child rows mark the server that matches the selection stored through
 * MmkvManager and show a badge on VIP items. The constructor keeps the caller's list rather than a
 * copy, so changes to it appear on the next refresh.
 */
package com.selvador.ang.adpter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.selvador.ang.R;
import com.selvador.ang.entity.ServerConfigGroupEntity;
import com.selvador.ang.util.GlideUtil;
import com.selvador.ang.util.MmkvManager;
import com.selvador.ang.util.ServerCommom;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.List;

public class ListCountryGroupAdapter extends GroupedRecyclerViewAdapter<List<ServerConfigGroupEntity>> {
    private List<ServerConfigGroupEntity> mGroups;

    public ListCountryGroupAdapter(Context context, List<ServerConfigGroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so the adapter asks for no headers or children.
        return mGroups == null ? 0 : mGroups.size();
    }

    public void collapseGroup(int position) {
        collapseGroup(position, false);
    }

    /**
     * The flag is set before notifying because getChildrenCount reads it. With isAnim, only this
     * group's child rows are signalled as removed; otherwise the whole list is refreshed.
     */
    public void collapseGroup(int position, boolean isAnim) {
        mGroups.get(position).setExpand(false);
        if (isAnim) {
            notifyChildrenRemoved(position);
        } else {
            notifyDataChanged();
        }
    }

    public void expandGroup(int position) {
        expandGroup(position, false);
    }

    /**
     * Follows the same order as collapseGroup: the flag is set first, then comes either the
     * animated insert of this group's children or a full refresh.
     */
    public void expandGroup(int position, boolean isAnim) {
        mGroups.get(position).setExpand(true);
        if (isAnim) {
            notifyChildrenInserted(position);
        } else {
            notifyDataChanged();
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A collapsed group contributes only its header row, and an expanded group with a null
        // list has no children either.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        List<ServerConfigGroupEntity.ServerConfigItemEntity> list = mGroups.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    public boolean isExpand(int groupPosition) {
        return mGroups.get(groupPosition).isExpand();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_country_group_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never used, because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_country_group_child;
    }

    @Override
    public List<ServerConfigGroupEntity> getData() {
        return mGroups;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ServerConfigGroupEntity groupEntity = mGroups.get(groupPosition);
        holder.setText(R.id.tv_expandable_header, groupEntity.getName());
        holder.setText(R.id.tv_desc_header, groupEntity.getDesc());
        ImageView group_icon = holder.get(R.id.group_icon);
        // Both load callbacks are empty, so the outcome of the image load does not change anything
        // in this row.
        GlideUtil.loadImg(groupEntity.getIcon(), group_icon, R.drawable.flag_us, new GlideUtil.IGlideLoadListener() {
            @Override
            public void onSuccess(Drawable resource) {
                //加载成功
            }

            @Override
            public void onFailed(Drawable errorDrawable) {
                //加载失败
            }
        });
        ImageView imageView = holder.get(R.id.iv_state);
        // The arrow is turned 90 degrees when the group is expanded and 0 when collapsed, and it
        // is reset on every rebind after a toggle.
        imageView.setRotation(groupEntity.isExpand() ? 90 : 0);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ServerConfigGroupEntity.ServerConfigItemEntity itemEntity = mGroups.get(groupPosition).getList().get(childPosition);
        // Resolves the selected server again from the stored selection each time a child row is
        // bound.
        ServerConfigGroupEntity.ServerConfigItemEntity serverItemEntity = ServerCommom.Companion.getInstance().getCurrentServer(holder.itemView.getContext(), MmkvManager.INSTANCE.decodeRemoteSelectedServer());
        holder.setText(R.id.tv_child, itemEntity.getName());
        // Compares by reference, so the mark shows only when getCurrentServer returns this exact
        // list element. INVISIBLE keeps the view's space, so rows stay aligned either way.
        holder.get(R.id.select_status).setVisibility(serverItemEntity == itemEntity ? View.VISIBLE : View.INVISIBLE);
        holder.get(R.id.vip_status).setVisibility(itemEntity.isVip() ? View.VISIBLE : View.INVISIBLE);
    }
}
