/*
 * Tag picker. It fetches the tag tree from the "tags" URL through a_2 with TagListCallback, and
 * shows each top-level group as a list row holding a grid of its child tags. bindTagViews builds
 * one TagGroup adapter per group, and bindTagList gives the groups to the list; bind pairs row
 * position i with tagGroups entry i, so tagGroups must be filled before rows bind. The done button
 * starts disabled and returns tagId plus the chosen id and name lists.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.dormevio.zhiyue.android.*;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.BaseListAdapter;
import com.okhttplib.a_2;

import java.util.*;

/** Chooses up to three tags, or one with the intent's "singleSelect". */
public class HelpTagSelectorActivity extends Activity implements BaseListAdapter.Callback<ClipTagFilterMeta> {
  boolean singleSelect;
  final Map<View, View> selectedViewMap = new HashMap<>();
  final ArrayList<String> selectedTagIds = new ArrayList<>();
  final ArrayList<String> selectedTagNames = new ArrayList<>();
  View selectedView;
  /**
   * Starts empty, so done returns "" when nothing has set it.
   */
  String tagId = "";
  Button doneButton;
  TagListAdapter tagListAdapter;
  final List<TagGroup> tagGroups = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_tag_selector);
    singleSelect = getIntent().getBooleanExtra("singleSelect", false);
    doneButton = findViewById(R.id.tag_done);
    doneButton.setOnClickListener(view -> {
      // The lists go out as they stand at tap time.
      setResult(RESULT_OK, new Intent().putExtra("tagId", tagId)
          .putStringArrayListExtra("tagIds", selectedTagIds).putStringArrayListExtra("tagNames", selectedTagNames));
      finish();
    });
    // Starts disabled; only a call to updateButtonState with true enables it.
    updateButtonState(false);
    // This activity is passed both as the screen and as the bind callback.
    tagListAdapter = new TagListAdapter(this, this, R.layout.item_help_tag_group, findViewById(R.id.tag_progress),
        null, findViewById(R.id.tag_list), this);
    a_2.get(ZhiyueApplication.getInstance().getModel().url("tags"), new TagListCallback(this));
  }

  Activity getActivity() {
    return this;
  }

  void updateButtonState(boolean enabled) {
    doneButton.setEnabled(enabled);
  }

  void bindTagList(List<ClipTagFilterMeta> children) {
    tagListAdapter.setList(children);
  }

  void bindTagViews(List<ClipTagFilterMeta> children) {
    // Cleared first so a second fetch does not append to old groups.
    tagGroups.clear();
    for (ClipTagFilterMeta child : children) {
      // Groups keep the server's order, so index i matches list position i.
      tagGroups.add(new TagGroup(child.getChildren()));
    }
  }

  @Override
  public void bind(BaseListAdapter.ViewHolder holder, ClipTagFilterMeta item, int position) {
    TagViewHolder tagViewHolder = (TagViewHolder) holder;
    tagViewHolder.tagName.setText(item.getName());
    // Each row's grid gets the adapter built for its position.
    tagViewHolder.tagGrid.setAdapter(tagGroups.get(position));
  }

  class TagViewHolder extends BaseListAdapter.ViewHolder {
    TextView tagName;
    GridView tagGrid;
  }

  class TagGroup extends ArrayAdapter<ClipTagFilterMeta> {
    final HelpTagSelectorActivity activity = HelpTagSelectorActivity.this;

    TagGroup(List<ClipTagFilterMeta> tags) {
      // Resource 0 is passed because getView inflates its own layout.
      super(HelpTagSelectorActivity.this, 0, tags);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
      // Only a new view gets a holder, kept in its tag; a recycled view reuses it.
      if (view == null) {
        view = getLayoutInflater().inflate(R.layout.item_help_tag, parent, false);
        TagItemHolder holder = new TagItemHolder();
        holder.tagView = (TextView) view;
        view.setTag(holder);
      }
      TagItemHolder holder = (TagItemHolder) view.getTag();
      ClipTagFilterMeta meta = getItem(position);
      holder.tagView.setText(meta.getName());
      // A fresh listener per bind ties the view to the tag it shows now.
      holder.tagView.setOnClickListener(new TagClickListener(this, holder, meta));
      return view;
    }

    class TagItemHolder {
      TextView tagView;
    }
  }
}
