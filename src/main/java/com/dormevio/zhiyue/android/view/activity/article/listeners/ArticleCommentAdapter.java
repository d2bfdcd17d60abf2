/*
 * Backs the comment list. Each row view keeps a CommentHolder in its tag and rebinds it per
 * position. bind sets the name, text, menu, reply, like and image listeners, shows the like state,
 * and derives the audio state from the shared AudioPlayers map, keyed by cached file path. Like
 * results come back through LikeCallback, which flips liked and moves the count by one. The
 * activity sets the three listener fields after construction to hear of replies, deletions and
 * touches.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.utils.audio.*;
import com.dormevio.zhiyue.android.view.task.*;

import java.util.*;

public class ArticleCommentAdapter extends BaseAdapter {
  public interface ReplyListener {
    void onReply(String id, String userName);
  }

  public interface DeleteListener {
    void onCommentDeleted();
  }

  public interface TouchListener {
    void onTouched();
  }

  final Activity activity;
  final ZhiyueModel zhiyueModel;
  final String areaId;
  /**
   * Replaced whole by the activity after each load; getCount and getView read it directly, so it
   * must not be null.
   */
  public List<ArticleComment> comments = new ArrayList<>();
  /**
   * One map for all rows, so a player keeps playing while rows are recycled.
   */
  final AudioPlayers audioPlayers = new AudioPlayers();
  public ReplyListener replyListener;
  public DeleteListener deleteListener;
  public TouchListener touchListener;

  public ArticleCommentAdapter(Activity activity, ZhiyueModel zhiyueModel, String areaId) {
    this.activity = activity;
    this.zhiyueModel = zhiyueModel;
    this.areaId = areaId;
  }

  @Override
  public int getCount() {
    return comments.size();
  }

  @Override
  public Object getItem(int position) {
    return comments.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift when the list is reloaded.
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // Only a new view gets a holder and listeners; a recycled view keeps both and is just rebound.
    if (view == null) {
      view = activity.getLayoutInflater().inflate(R.layout.item_article_comment, parent, false);
      view.setTag(new CommentHolder(view));
    }
    ((CommentHolder) view.getTag()).bind(comments.get(position));
    return view;
  }

  class CommentHolder {
    final ArticleCommentAdapter adapter = ArticleCommentAdapter.this;
    final View view;
    final TextView nameView;
    final View startView;
    final View pausedView;
    final View playingView;
    final View likeButton;
    final View likeIcon;
    final TextView likeCountView;
    final View likeUsersView;
    final LinearLayout imagesView;
    final ImageHolder imageHolder = new ImageHolder();
    /**
     * Replaced on each bind; the callbacks compare against it to drop results for a row that has
     * since been rebound.
     */
    AudioItem audioItem;

    CommentHolder(View view) {
      this.view = view;
      nameView = view.findViewById(R.id.comment_name);
      startView = view.findViewById(R.id.audio_start);
      pausedView = view.findViewById(R.id.audio_paused);
      playingView = view.findViewById(R.id.audio_playing);
      likeButton = view.findViewById(R.id.comment_like);
      likeIcon = view.findViewById(R.id.comment_like_icon);
      likeCountView = view.findViewById(R.id.comment_like_count);
      likeUsersView = view.findViewById(R.id.comment_like_users);
      imagesView = view.findViewById(R.id.comment_images);
      // One listener serves all three audio views and is made once per row view.
      AudioPlayClickListener audioListener = new AudioPlayClickListener(this);
      startView.setOnClickListener(audioListener);
      pausedView.setOnClickListener(audioListener);
      playingView.setOnClickListener(audioListener);
      view.setOnTouchListener(new CommentTouchListener(adapter));
    }

    void bind(ArticleComment comment) {
      nameView.setText(comment.getUserName());
      nameView.setOnClickListener(new UserProfileClickListener(this, comment));
      ((TextView) view.findViewById(R.id.comment_text)).setText(comment.getText());
      view.findViewById(R.id.comment_menu).setOnClickListener(new CommentMenuClickListener(this, comment));
      view.findViewById(R.id.comment_reply).setOnClickListener(new ReplyClickListener(this, comment));
      likeButton.setOnClickListener(new LikeClickListener(this, comment));
      likeUsersView.setOnClickListener(new LikeUsersClickListener(this, comment));
      showLikes(comment, likeButton, likeCountView, likeUsersView);

      // A file downloaded before plays at once; a player still open shows its state.
      audioItem = new AudioItem();
      audioItem.audioUrl = comment.audio;
      if (audioItem.audioUrl != null) {
        // The path comes from the URL alone, so it can be computed before any download.
        audioItem.audioFile = zhiyueModel.cacheFile(audioItem.audioUrl).getPath();
      }
      // With no audio the key is null, which HashMap accepts.
      AudioPlayer player = audioPlayers.getPlayer(audioItem.audioFile);
      // Set only while an open player exists for this file.
      audioItem.currentAudioPath = player == null ? null : audioItem.audioFile;
      // No player gives 0 (start shown); otherwise 3 when paused, 2 when playing.
      setAudioState(player == null ? 0 : player.isPaused() ? 3 : 2);

      // One image opens its list; of several, each opens at itself, and a tap beside them at the first.
      List<String> urls = comment.images == null ? new ArrayList<>() : comment.images;
      imageHolder.imageUrls = urls;
      // With no images the container gets no click listener.
      imagesView.setOnClickListener(urls.isEmpty() ? null : new ImageClickListener(imageHolder, 0));
      // Cleared first, since a recycled row may still hold images of another comment.
      imagesView.removeAllViews();
      for (int i = 0; i < urls.size(); i++) {
        ImageView image = new ImageView(activity);
        image.setOnClickListener(urls.size() == 1 ? new ImageListClickListener(this, urls)
            : new ImagePositionClickListener(this, urls, i));
        // Each image is added at 200 by 200 pixels.
        imagesView.addView(image, 200, 200);
        // Loading starts on every bind, including rebinding a recycled row.
        new ImageLoadTask(image, urls.get(i)).execute();
      }
    }

    /** 1 loading, 2 playing, 3 paused, else stopped. */
    void setAudioState(int state) {
      // E.g. state 0 or 4 shows only start; state 1 hides all three views.
      startView.setVisibility(state < 1 || state > 3 ? View.VISIBLE : View.GONE);
      playingView.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
      pausedView.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
    }

    class AudioItem {
      String audioFile;
      String currentAudioPath;
      String audioUrl;
      boolean audioUnavailable;

      AudioPlayTask.PlayCallback createPlayCallback() {
        return () -> {
          // After a rebind audioItem is a new object, so a finished play no longer resets the row.
          if (audioItem == this) {
            setAudioState(0);
          }
        };
      }

      /** Keeps the file, then plays it through the start view's listener. */
      AudioDownloadTask.DownloadCallback createDownloadCallback() {
        return (exception, file) -> {
          // A null file marks the audio unavailable, whatever the exception.
          audioUnavailable = file == null;
          if (file != null) {
            // On failure audioFile keeps the cache path set in bind.
            audioFile = file.getPath();
          }
          if (audioItem == this) {
            setAudioState(0);
            startView.performClick();
          }
        };
      }
    }
  }

  /**
   * Hands the row's current image list to ImageClickListener; one holder per row, with its list
   * swapped on each bind.
   */
  class ImageHolder {
    final ArticleCommentAdapter adapter = ArticleCommentAdapter.this;
    List<String> imageUrls;
  }

  static void showLikes(ArticleComment comment, View likeButton, TextView likeCountView, View likeUsersView) {
    // Any nonzero liked value selects the button.
    likeButton.setSelected(comment.getLiked() != 0);
    likeCountView.setText(String.valueOf(comment.likeCount));
    // The likers link shows only when the count is above 0.
    likeUsersView.setVisibility(comment.likeCount > 0 ? View.VISIBLE : View.GONE);
  }

  class LikeCallback implements ApiTask.Callback<ActionMessage> {
    final ArticleComment comment;
    final View likeButton;
    final TextView likeCountView;
    final View likeUsersView;
    /**
     * 1 when the request undid an existing like, 0 when it added one.
     */
    final int agree;

    LikeCallback(ArticleComment comment, View likeButton, TextView likeCountView, View likeUsersView, int agree) {
      this.comment = comment;
      this.likeButton = likeButton;
      this.likeCountView = likeCountView;
      this.likeUsersView = likeUsersView;
      this.agree = agree;
    }

    /** agree 1: the comment was liked, so this cancelled the like. */
    @Override
    public void handle(Exception exception, ActionMessage message) {
      // Re-enabled on failure too, so the user can tap again.
      likeButton.setEnabled(true);
      likeButton.setClickable(true);
      if (!MessageUtil.showFailure(activity, exception, message)) {
        // agree 0: liked becomes 1 and the count rises by 1; agree 1: liked becomes 0 and the
        // count falls by 1.
        comment.liked = 1 - agree;
        comment.likeCount += 1 - 2 * agree;
        showLikes(comment, likeButton, likeCountView, likeUsersView);
      }
    }
  }
}
