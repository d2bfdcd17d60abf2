/*
 * Shows the comments of the article named by the articleId extra, through an adapter built with
 * the areaId extra. load fetches the comments, first loading the signed-in user if the model has
 * none. It then swaps in the adapter's list and refreshes the count label. send posts the box's
 * text as a comment, or as a reply after onReply has set replyId, then resets the box and reloads.
 * The adapter calls back here for replies, deletions and touches.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.dormevio.zhiyue.android.*;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.activity.article.listeners.ArticleCommentAdapter;
import com.dormevio.zhiyue.android.view.task.ApiTask;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** An article's comments, with a box to comment or reply. */
public class ArticleCommentActivity extends Activity implements ArticleCommentAdapter.ReplyListener,
    ArticleCommentAdapter.DeleteListener, ArticleCommentAdapter.TouchListener {
  ZhiyueModel model;
  ArticleCommentAdapter adapter;
  EditText replyEdit;
  /**
   * Id of the comment being replied to, or null for a top-level comment; call leaves null values
   * out of the form, so no replyId is sent then.
   */
  String replyId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_article_comment);
    model = ZhiyueApplication.getInstance().getModel();
    adapter = new ArticleCommentAdapter(this, model, getIntent().getStringExtra("areaId"));
    adapter.replyListener = this;
    adapter.deleteListener = this;
    adapter.touchListener = this;
    ((ListView) findViewById(R.id.comment_list)).setAdapter(adapter);
    replyEdit = findViewById(R.id.comment_edit);
    findViewById(R.id.comment_send).setOnClickListener(view -> send());
    load();
  }

  void load() {
    String articleId = getIntent().getStringExtra("articleId");
    new ApiTask<List<ArticleComment>>(() -> {
      // The user is fetched only once per model; later reloads skip it, on the same background
      // call as the comments.
      if (model.getUser() == null) {
        model.loadUser();
      }
      return model.call(new TypeToken<List<ArticleComment>>() { }.getType(), "comments", "articleId", articleId);
    }, (exception, comments) -> {
      if (exception != null) {
        MessageUtil.showError(this, exception);
        return;
      }
      // The whole list is replaced, not merged, so rows show exactly what the server returned.
      adapter.comments = comments;
      adapter.notifyDataSetChanged();
      // Reused to refresh the count label after every reload, e.g. 3 comments show "3 条评论".
      onCommentDeleted();
    }).execute();
  }

  void send() {
    String text = replyEdit.getText().toString();
    new ApiTask<ActionMessage>(() -> model.call(ActionMessage.class, "comment", "articleId",
        getIntent().getStringExtra("articleId"), "text", text, "replyId", replyId),
        (exception, message) -> {
          if (!MessageUtil.showFailure(this, exception, message)) {
            // Clearing replyId makes the next send a top-level comment again; on failure the text
            // and reply target stay for a retry.
            replyId = null;
            replyEdit.setText("");
            replyEdit.setHint(R.string.comment_hint);
            load();
          }
        }).execute();
  }

  @Override
  public void onReply(String id, String userName) {
    // The id is kept until a successful send; a later onReply replaces it.
    replyId = id;
    replyEdit.setHint("回复 " + userName);
    replyEdit.requestFocus();
  }

  @Override
  public void onCommentDeleted() {
    ((TextView) findViewById(R.id.comment_count)).setText(adapter.comments.size() + " 条评论");
  }

  @Override
  public void onTouched() {
    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(replyEdit.getWindowToken(), 0);
  }
}
