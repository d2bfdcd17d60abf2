/*
 * Robolectric tests that open ArticleCommentActivity for article a1 against the local backend and
 * drive its comment rows through their holders. They cover shown text, images and like counts,
 * audio playback, the per-comment menu, replies, copying, likes, reports, deletes, keyboard
 * hiding, and the screens a row opens. Each test starts from a fresh activity whose list has
 * loaded. Anything that depends on a backend answer is awaited with waitFor rather than asserted
 * at once.
 */
package com.dormevio.zhiyue.android.view.activity.article.listeners;

import static com.dormevio.zhiyue.android.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.view.*;
import android.view.inputmethod.InputMethodManager;
import android.widget.*;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.utils.audio.AudioPlayer;
import com.dormevio.zhiyue.android.view.activity.InformActivity;
import com.dormevio.zhiyue.android.view.activity.article.ArticleCommentActivity;
import com.dormevio.zhiyue.android.view.activity.article.likeview.ArticleAgreeUsersActivity;
import com.dormevio.zhiyue.android.view.activity.launcher.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ArticleCommentAdapterTest {
  ArticleCommentActivity activity;
  ArticleCommentAdapter adapter;

  @Before
  public void open() throws Exception {
    TestServer.start();
    activity = Robolectric.buildActivity(ArticleCommentActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
    adapter = (ArticleCommentAdapter) ((ListView) activity.findViewById(R.id.comment_list)).getAdapter();
    // Comments load asynchronously, so rows can only be built after waitFor has let the loaded
    // list through.
    waitFor(() -> adapter.getCount() > 0);
  }

  ArticleCommentAdapter.CommentHolder row(String id) {
    int i = 0;
    // This walks adapter.comments by id. An id that is not in the list runs past the end and
    // throws instead of returning null.
    while (!adapter.comments.get(i).getId().equals(id)) {
      i++;
    }
    // A null convertView forces a fresh inflate and bind. The holder therefore refers to a new row
    // built from the adapter's current data, not to a row on screen.
    return (ArticleCommentAdapter.CommentHolder) adapter.getView(i, null, null).getTag();
  }

  /** Opens the menu, taps item if given, and answers the items' names. */
  List<String> menu(String id, String item) {
    row(id).view.findViewById(R.id.comment_menu).performClick();
    // The latest dialog Robolectric recorded is the menu just opened, and the first child of its
    // content frame holds one text row per item.
    ViewGroup items = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < items.getChildCount(); i++) {
      names.add(((TextView) items.getChildAt(i)).getText().toString());
    }
    if (item != null) {
      // indexOf gives -1 for a name that is absent; getChildAt then returns null and the click
      // throws.
      items.getChildAt(names.indexOf(item)).performClick();
    }
    return names;
  }

  static boolean shown(View view) {
    return view.getVisibility() == View.VISIBLE;
  }

  Intent started(Class<?> screen) {
    // getNextStartedActivity removes the intent it returns, so each launch can be checked only
    // once. A missing launch fails here with a NullPointerException.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    return intent;
  }

  String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void listsAuthorLikesAndImages() {
    assertEquals("李雷", row("c1").nameView.getText().toString());
    assertEquals(2, row("c1").imagesView.getChildCount());
    assertEquals("1", row("c3").likeCountView.getText().toString());
  }

  @Test
  public void audioDownloadsThenPlaysPausesAndResumes() throws Exception {
    // Robolectric's MediaPlayer shadow needs media info for a data source before it can prepare
    // it. This registers a 9000 ms duration and a 0 ms preparation delay for a.wav in the cache
    // directory, where the test expects the downloaded audio.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.getCacheDir() + "/a.wav"), new ShadowMediaPlayer.MediaInfo(9000, 0));
    ArticleCommentAdapter.CommentHolder c1 = row("c1");
    c1.startView.performClick();
    // Downloading and preparing both run in the background, so the test waits until a player is
    // registered under the row's current audio path.
    waitFor(() -> adapter.audioPlayers.getPlayer(c1.audioItem.currentAudioPath) != null);
    AudioPlayer player = adapter.audioPlayers.getPlayer(c1.audioItem.currentAudioPath);
    c1.playingView.performClick();
    // Each tap must change both the player's state and which of the two icons is visible.
    assertTrue(player.isPaused() && shown(c1.pausedView));
    c1.pausedView.performClick();
    assertTrue(player.isPlaying() && shown(c1.playingView));
  }

  @Test
  public void audioRefusesAFifthPlayerAndMissingOrFailedAudio() throws Exception {
    // Four open players are already registered, so c1's request is expected to be refused with the
    // too-many-players toast before any download starts.
    for (int i = 0; i < 4; i++) {
      adapter.audioPlayers.put("p" + i, new AudioPlayer());
    }
    row("c1").startView.performClick();
    assertEquals("你打开太多语音播放了", toast());
    adapter.audioPlayers.clear();
    // Once the map is cleared, c2 is expected to give the local-data-deleted toast. c3's audio
    // fails asynchronously, so the test waits until the row is marked unavailable and its start
    // button is visible again.
    row("c2").startView.performClick();
    assertEquals("本地数据已被删除", toast());
    ArticleCommentAdapter.CommentHolder c3 = row("c3");
    c3.startView.performClick();
    waitFor(() -> c3.audioItem.audioUnavailable && shown(c3.startView));
  }

  @Test
  public void menuOffersDeleteToTheAuthorAndCancelOnALikedComment() {
    // The menu always has four entries. c2 gets delete where c1 has report, and c3, which is
    // already liked, gets cancel-like where c1 has like.
    assertEquals(List.of("回复", "复制", "点赞", "举报"), menu("c1", null));
    assertEquals("删除", menu("c2", null).get(3));
    assertEquals("取消点赞", menu("c3", null).get(2));
  }

  @Test
  public void replyFromMenuOrButtonSendsAReplyThatTheListShows() throws Exception {
    EditText box = activity.findViewById(R.id.comment_edit);
    // A reply started from the menu must put the author's name into the box's hint.
    menu("c3", "回复");
    assertEquals("回复 韩梅梅", box.getHint().toString());
    // A reply is started again, this time from c1's reply button, and the text sent after it must
    // appear in the adapter's refreshed comments.
    row("c1").view.findViewById(R.id.comment_reply).performClick();
    box.setText("谢谢");
    activity.findViewById(R.id.comment_send).performClick();
    waitFor(() -> adapter.comments.stream().anyMatch(c -> c.getText().equals("谢谢")));
  }

  @Test
  public void copyPutsTheTextOnTheClipboard() {
    menu("c1", "复制");
    assertEquals("第一条评论", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
    assertEquals(activity.getString(R.string.copy_success), toast());
  }

  @Test
  public void likeThenCancelFollowTheBackend() throws Exception {
    ArticleCommentAdapter.CommentHolder c1 = row("c1");
    c1.likeButton.performClick();
    // The button stays disabled while the like request is in flight, and the wait below relies on
    // it being enabled again when the answer arrives.
    assertFalse(c1.likeButton.isEnabled());
    waitFor(c1.likeButton::isEnabled);
    assertTrue(c1.likeIcon.isSelected() && shown(c1.likeUsersView));
    assertEquals("1", c1.likeCountView.getText().toString());
    // Cancelling is done through the menu, and a newly built row has to show the unselected icon
    // and a count of 0.
    menu("c1", "取消点赞");
    waitFor(() -> !row("c1").likeIcon.isSelected());
    assertEquals("0", row("c1").likeCountView.getText().toString());
  }

  @Test
  public void reportReachesTheBackend() throws Exception {
    menu("c1", "举报");
    // Robolectric does not start the reported screen itself, so the captured intent is used to
    // build InformActivity by hand.
    InformActivity inform = Robolectric.buildActivity(InformActivity.class, started(InformActivity.class)).setup().get();
    ((ViewGroup) ((ViewGroup) inform.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
    // The success toast appears only after the report request has returned.
    waitFor(() -> "举报成功".equals(toast()));
  }

  @Test
  public void deleteRemovesOwnCommentAndKeepsOneTheBackendRefuses() throws Exception {
    // c1's own menu offers no delete, so the menu listener chain is built directly and given a
    // bare view tagged 4, just as a menu row carries its item's tag.
    View delete = new View(activity);
    delete.setTag(4);
    new CommentMenuItemListener(new CommentMenuClickListener(row("c1"), adapter.comments.get(0))).onItemClick(delete);
    // The backend refuses to delete another user's comment when the user has no role title, so the
    // delete-failed toast is expected and the comment stays.
    waitFor(() -> activity.getString(R.string.comment_delete_fail).equals(toast()));
    // The count is taken after the refused delete, so the next check measures only the removal of
    // c4.
    int count = adapter.getCount();
    menu("c4", "删除");
    waitFor(() -> adapter.getCount() == count - 1);
    // The header text must follow the list and show the new count.
    assertEquals(count - 1 + " 条评论", ((TextView) activity.findViewById(R.id.comment_count)).getText().toString());
  }

  @Test
  public void touchOnARowHidesTheKeyboard() {
    InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
    keyboard.showSoftInput(activity.findViewById(R.id.comment_edit), 0);
    // A single ACTION_DOWN at 0,0 on the row is enough; the soft keyboard must be reported hidden
    // afterwards.
    row("c1").view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
  }

  @Test
  public void imageOpensTheViewerOnIt() {
    // Tapping the second image must open the viewer at position 1. The default of 0 for a missing
    // extra would fail this check.
    row("c1").imagesView.getChildAt(1).performClick();
    assertEquals(1, started(ImageViewerLauncher.class).getIntExtra("position", 0));
  }

  @Test
  public void likersLineOpensTheLikersFromTheBackend() throws Exception {
    // The likers screen is built from the captured intent and must list the one name the backend
    // returns for c2.
    row("c2").likeUsersView.performClick();
    ViewGroup content = Robolectric.buildActivity(ArticleAgreeUsersActivity.class, started(ArticleAgreeUsersActivity.class))
        .setup().get().findViewById(android.R.id.content);
    ListView names = (ListView) content.getChildAt(0);
    waitFor(() -> names.getCount() == 1 && names.getItemAtPosition(0).equals("李雷"));
  }

  @Test
  public void nameOpensTheAuthorsProfile() {
    row("c1").nameView.performClick();
    // Tapping the name must pass the author's id, not the comment's id, to the profile screen.
    assertEquals("u2", started(UserProfileLauncher.class).getStringExtra("userId"));
  }
}
