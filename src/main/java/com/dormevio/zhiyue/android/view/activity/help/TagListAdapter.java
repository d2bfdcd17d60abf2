/*
 * List adapter for ClipTagFilterMeta rows in the tag selector. It passes its constructor arguments
 * straight to BaseListAdapter and keeps the outer HelpTagSelectorActivity. createViewHolder builds
 * the activity's inner TagViewHolder for each row view, binding the tag name view and the tag
 * grid.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;

class TagListAdapter extends BaseListAdapter<ClipTagFilterMeta> {
  final HelpTagSelectorActivity activity;

  TagListAdapter(HelpTagSelectorActivity paramHelpTagSelectorActivity, Activity paramActivity, int paramInt, View paramView1, View paramView2, ListView paramListView, BaseListAdapter.Callback paramCallback) {
    super(paramActivity, paramInt, paramView1, paramView2, paramListView, paramCallback);
    this.activity = paramHelpTagSelectorActivity;
  }

  @Override
  public BaseListAdapter.ViewHolder createViewHolder(View paramView) {
    // TagViewHolder is an inner class of the activity, so it can only be created through the
    // activity instance.
    HelpTagSelectorActivity.TagViewHolder localTagViewHolder = activity.new TagViewHolder();
    localTagViewHolder.view = paramView;
    // Both ids must exist in the row layout passed in as paramView.
    localTagViewHolder.tagName = paramView.findViewById(R.id.tv_hutsi_tag_name);
    localTagViewHolder.tagGrid = paramView.findViewById(R.id.gv_hutsi_tag);
    return localTagViewHolder;
  }
}
