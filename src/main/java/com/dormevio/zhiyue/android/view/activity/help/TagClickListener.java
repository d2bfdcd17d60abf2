/*
 * Click handler for one tag in the tag selector, changing selection state kept on
 * HelpTagSelectorActivity. In multi-select mode it toggles the tag in selectedViewMap,
 * selectedTagIds and selectedTagNames together, capped at three. In single-select mode it tracks
 * one selectedView and its tagId. Each path that changes the selection calls updateButtonState
 * with whether anything is still selected.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagClickListener
        implements View.OnClickListener
{
    final HelpTagSelectorActivity.TagGroup group;
    final HelpTagSelectorActivity.TagGroup.TagItemHolder itemHolder;
    final ClipTagFilterMeta meta;

    TagClickListener(HelpTagSelectorActivity.TagGroup group, HelpTagSelectorActivity.TagGroup.TagItemHolder itemHolder, ClipTagFilterMeta meta)
    {
        this.group = group;
        this.itemHolder = itemHolder;
        this.meta = meta;
    }

    @Override
    public void onClick(View paramView)
    {
        NBSEventTraceEngine.onClickEventEnter(paramView, this);
        if (!group.activity.singleSelect)
        {
            // selectedViewMap maps a view to itself, so getting back the clicked view means this
            // tag is already selected.
            View mappedView = group.activity.selectedViewMap.get(paramView);
            // The count is taken before any change. With three already selected (count > 2), a new tag
            // is refused.
            int count = group.activity.selectedTagIds.size();
            if (mappedView == paramView)
            {
                itemHolder.tagView.setActivated(false);
                // The id, the name and the map entry are removed together so the three collections
                // stay in step.
                group.activity.selectedTagIds.remove(meta.getTagId());
                group.activity.selectedTagNames.remove(meta.getName());
                group.activity.selectedViewMap.remove(paramView);
                // The button stays enabled while any tag id remains. For example, removing the
                // only selected tag leaves size 0 and disables it.
                if (group.activity.selectedTagIds.size() == 0)
                    group.activity.updateButtonState(false);
                else
                    group.activity.updateButtonState(true);
            }else if (count > 2)
            {
                MessageUtil.showToast(group.activity, "最多只能选三个标签");
            }else
            {
                itemHolder.tagView.setActivated(true);
                // Removing before adding keeps one entry per tag even if the collections accept
                // duplicates.
                group.activity.selectedViewMap.remove(paramView);
                group.activity.selectedTagIds.remove(meta.getTagId());
                group.activity.selectedTagNames.remove(meta.getName());
                group.activity.selectedViewMap.put(paramView, paramView);
                group.activity.selectedTagIds.add(meta.getTagId());
                group.activity.selectedTagNames.add(meta.getName());
                group.activity.updateButtonState(true);
            }
        }else if (group.activity.selectedView == null)
        {
            // Single-select with nothing chosen: this tag becomes the selection.
            group.activity.selectedView = itemHolder.tagView;
            itemHolder.tagView.setActivated(true);
            group.activity.tagId = meta.getTagId();
            group.activity.updateButtonState(true);
        }else if (group.activity.selectedView != itemHolder.tagView)
        {
            // A different tag was tapped. The old view is deactivated before the new one is
            // activated, so only one shows as selected.
            group.activity.selectedView.setActivated(false);
            itemHolder.tagView.setActivated(true);
            group.activity.selectedView = itemHolder.tagView;
            group.activity.tagId = meta.getTagId();
            group.activity.updateButtonState(true);
        }else
        {
            // Tapping the selected tag again clears it, and tagId becomes an empty string rather
            // than null.
            itemHolder.tagView.setActivated(false);
            group.activity.selectedView = null;
            group.activity.tagId = "";
            group.activity.updateButtonState(false);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
