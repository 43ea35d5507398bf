/*
 * Fills a grouped RecyclerView with server groups arranged by type. Each group shows a header row
 * with its name, icon and an arrow, and when expanded it lists servers with their own icon, a
 * selection mark and a VIP badge. expandGroup and collapseGroup change the expanded flag stored on
 * the ServerConfigGroupEntity, then refresh the view. getChildrenCount reads that same flag and
 * returns zero while the group is collapsed. The current selection is looked up from MmkvManager
 * through ServerCommom for each child row bound. The list given to the constructor is kept as it
 * is, without a copy, so changes made to it show after the next notify.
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

public class ListTypeGroupAdapter extends GroupedRecyclerViewAdapter<List<ServerConfigGroupEntity>> {
    private List<ServerConfigGroupEntity> mGroups;

    public ListTypeGroupAdapter(Context context, List<ServerConfigGroupEntity> groups) {
        super(context);
        mGroups = groups;
    }

    @Override
    public int getGroupCount() {
        // Reports zero groups for a null list, so no header or child binding is requested.
        return mGroups == null ? 0 : mGroups.size();
    }

    public void collapseGroup(int position) {
        collapseGroup(position, false);
    }

    /**
     * getChildrenCount reads the flag, so it must be cleared before the notify. The animated path
     * signals only this group's children as removed, while the other path redraws everything.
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
     * Sets the flag before notifying so the inserted children are counted. isAnim chooses between
     * the per-group insert signal and a full refresh.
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
        // Only the header row remains for a collapsed group, and an expanded group whose list is
        // null also reports no children.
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
        // hasHeader is true for every group, so each group gets exactly one row of this layout.
        return R.layout.adapter_type_group_expandable_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Never requested, because no group has a footer.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_type_group_child;
    }

    @Override
    public List<ServerConfigGroupEntity> getData() {
        return mGroups;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ServerConfigGroupEntity groupEntity = mGroups.get(groupPosition);
        // Only the name is set on the header; unlike the country headers, no description is bound.
        holder.setText(R.id.tv_expandable_header, groupEntity.getName());

        ImageView group_icon = holder.get(R.id.group_icon);
        // Neither callback does anything, so a failed load leaves the row's other fields
        // unaffected.
        GlideUtil.loadImg(groupEntity.getIcon(), group_icon, R.drawable.ui_icon_server_type_group_video, new GlideUtil.IGlideLoadListener() {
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
        // The arrow sits at 90 degrees for an expanded group and 0 for a collapsed one, matching
        // the flag read at bind time.
        imageView.setRotation(groupEntity.isExpand() ? 90 : 0);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ServerConfigGroupEntity.ServerConfigItemEntity itemEntity = mGroups.get(groupPosition).getList().get(childPosition);

        // The selected server is looked up anew for each bound child, from the value stored
        // through MmkvManager.
        ServerConfigGroupEntity.ServerConfigItemEntity serverItemEntity = ServerCommom.Companion.getInstance().getCurrentServer(holder.itemView.getContext(), MmkvManager.INSTANCE.decodeRemoteSelectedServer());
        holder.setText(R.id.tv_child, itemEntity.getName());
        // Uses identity, not equals, so the mark appears only when getCurrentServer hands back
        // this same element. INVISIBLE keeps the view's space.
        holder.get(R.id.select_status).setVisibility(serverItemEntity == itemEntity ? View.VISIBLE : View.INVISIBLE);
        holder.get(R.id.vip_status).setVisibility(itemEntity.isVip() ? View.VISIBLE : View.INVISIBLE);

        ImageView child_icon = holder.get(R.id.child_icon);
        // Each server row loads its own icon from its entity and passes R.drawable.flag_us as the
        // drawable argument; the callbacks ignore the result.
        GlideUtil.loadImg(itemEntity.getIcon(), child_icon, R.drawable.flag_us, new GlideUtil.IGlideLoadListener() {
            @Override
            public void onSuccess(Drawable resource) {
                //加载成功
            }

            @Override
            public void onFailed(Drawable errorDrawable) {
                //加载失败
            }
        });

    }
}
