/*
 * Lists the names of users who liked a comment. start passes the comment id as the "id" extra.
 * onCreate posts it to "likers" in the background and adds each returned name to a plain one-line
 * list, or toasts the error.
 */
package com.dormevio.zhiyue.android.view.activity.article.likeview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.task.ApiTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ArticleAgreeUsersActivity extends Activity {
  /**
   * The int argument is not passed on; only the id reaches the screen.
   */
  public static void start(Activity activity, String commentId, int unused) {
    activity.startActivity(new Intent(activity, ArticleAgreeUsersActivity.class).putExtra("id", commentId));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ListView list = new ListView(this);
    // Built empty; the names arrive after the request returns.
    ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    list.setAdapter(adapter);
    setContentView(list);
    new ApiTask<List<User>>(() -> ZhiyueApplication.getInstance().getModel().call(new TypeToken<List<User>>() { }.getType(),
        "likers", "id", getIntent().getStringExtra("id")), (exception, users) -> {
      if (exception != null) {
        MessageUtil.showError(this, exception);
        return;
      }
      // Each add notifies the list by default, so the names appear in server order.
      users.forEach(user -> adapter.add(user.getName()));
    }).execute();
  }
}
