/*
 * Response callback for the tag list request, which declares a List of ClipTagFilterMeta as its
 * result. On success it passes the first element's children to the activity twice: once to bind
 * the list and once to bind the tag views.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.okhttplib.a.e;
import com.okhttplib.a_2;

import java.io.IOException;
import java.util.List;

class TagListCallback extends e<ClipTagFilterMeta> {
  final HelpTagSelectorActivity activity;

  TagListCallback(HelpTagSelectorActivity paramHelpTagSelectorActivity) {
    this.activity = paramHelpTagSelectorActivity;
  }

  @Override
  public void onResponse(a_2 paramResponse)
    throws IOException
  {
    super.onResponse(paramResponse);
    // Data is read only when asd() returns true; otherwise the response is ignored here after
    // super handles it.
    if (paramResponse.asd()) {
      List localList = (List)paramResponse.getData();
      // A null or empty list shows the error_get_fail toast and binds nothing.
      if ((localList == null) || (localList.size() <= 0)) {
        MessageUtil.showToast(activity.getActivity(), this.activity.getString(R.string.error_get_fail));
        return;
      }
      // Only element 0 is used, and its children are the tags that get shown.
      activity.bindTagList(((ClipTagFilterMeta)localList.get(0)).getChildren());
      this.activity.bindTagViews(((ClipTagFilterMeta)localList.get(0)).getChildren());
    }
  }

  @Override
  public Class parserResultListOrMap()
  {
    return java.util.List.class;
  }

  @Override
  public Class<ClipTagFilterMeta> parserResultBean() {
    return ClipTagFilterMeta.class;
  }
}
