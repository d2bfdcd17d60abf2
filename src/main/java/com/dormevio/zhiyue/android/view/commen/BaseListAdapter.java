/*
 * An ArrayAdapter that attaches itself to the given ListView as soon as it is constructed and
 * leaves row binding to a callback. Subclasses only supply createViewHolder. getView inflates the
 * layout only when the ListView offers no view to recycle, keeps the holder in that view's tag,
 * and binds every position through the callback. setList replaces the whole content in one step.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {
  public interface Callback<T> {
    void bind(ViewHolder holder, T item, int position);
  }

  public static class ViewHolder {
    public View view;
  }

  final Activity activity;
  final int layout;
  final View progressView;
  final Callback<T> callback;

  /** progressView shows until the first list is set; emptyView shows while the list is empty. */
  public BaseListAdapter(Activity activity, int layout, View progressView, View emptyView, ListView listView, Callback<T> callback) {
    // ArrayAdapter's own use of this layout id is bypassed because getView is overridden; this
    // class inflates the layout itself.
    super(activity, layout);
    this.activity = activity;
    this.layout = layout;
    this.progressView = progressView;
    this.callback = callback;
    listView.setEmptyView(emptyView);
    listView.setAdapter(this);
  }

  public abstract ViewHolder createViewHolder(View view);

  public void setList(List<T> list) {
    // This runs on every call, not only the first; nothing in this class makes the progress view
    // visible again.
    progressView.setVisibility(View.GONE);
    // clear followed by addAll replaces the list rather than appending to it. With ArrayAdapter's
    // default notifyOnChange, each step notifies the ListView.
    clear();
    addAll(list);
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    if (view == null) {
      view = activity.getLayoutInflater().inflate(layout, parent, false);
      // A holder is created once per inflated view and then travels with that view whenever the
      // ListView recycles it for another position.
      view.setTag(createViewHolder(view));
    }
    // bind runs for every position, recycled views included, so the callback must set every field
    // it ever changes, or a row can show values left over from an earlier item.
    callback.bind((ViewHolder) view.getTag(), getItem(position), position);
    return view;
  }
}
