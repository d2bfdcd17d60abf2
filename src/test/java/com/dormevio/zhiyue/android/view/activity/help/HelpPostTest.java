/*
 * Robolectric tests for posting a help request in HelpTougaoActivity and for choosing its tags in
 * HelpTagSelectorActivity, with the local backend serving tags and receiving contacts and posts.
 * They cover the title counter and length cut, the description toggle, the saved draft, location
 * and reverse-geocode handling, submission and its failure paths, and single and multiple tag
 * selection.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import static com.dormevio.zhiyue.android.TestServer.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.amap.api.services.geocoder.*;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.okhttplib.a_2;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.IOException;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class HelpPostTest {
  HelpTougaoActivity activity;
  HelpTagSelectorActivity selector;

  @Before
  public void open() throws Exception {
    TestServer.start();
    activity = Robolectric.setupActivity(HelpTougaoActivity.class);
  }

  @Test
  public void titleCountsCutsAndEnablesSubmitFromFiveCharacters() {
    Button submit = activity.findViewById(R.id.tougao_submit);
    // Four characters must leave submit unclickable and greyed out. Sixty characters must be cut
    // to the fifty-character limit, and submit must then become clickable.
    activity.titleEdit.setText("1234");
    assertEquals("4/50", activity.titleCountView.getText().toString());
    assertFalse(submit.isClickable());
    assertEquals(activity.getColor(R.color.iOS7_b), submit.getCurrentTextColor());
    activity.titleEdit.setText("x".repeat(60));
    assertEquals(50, activity.titleEdit.length());
    assertEquals("50/50", activity.titleCountView.getText().toString());
    assertTrue(submit.isClickable());
  }

  @Test
  public void descriptionPromptRevealsTheDescriptionBox() {
    activity.findViewById(R.id.tougao_desc_prompt).performClick();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_desc).getVisibility());
  }

  @Test
  public void chosenTagsAndTheDraftComeBackOnTheNextOpen() {
    activity.titleEdit.setText("周六搬家求帮手");
    activity.descEdit.setText("两个人");
    activity.tagsView.performClick();
    // The result is handed straight back to the activity for the intent it started, without
    // running the selector, as if tag t1 had been chosen.
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().putExtra("tagIds", new ArrayList<>(List.of("t1"))).putExtra("tagNames", new ArrayList<>(List.of("租房"))));
    // Saving the draft is what makes title, description and tag names reappear in the second
    // activity.
    activity.findViewById(R.id.tougao_draft).performClick();
    HelpTougaoActivity again = Robolectric.setupActivity(HelpTougaoActivity.class);
    assertEquals("周六搬家求帮手", again.titleEdit.getText().toString());
    assertEquals("两个人", again.descEdit.getText().toString());
    assertEquals("租房", again.tagsView.getText().toString());
  }

  @Test
  public void onlyTheFirstLocationFixIsKept() {
    LocationManager manager = activity.getSystemService(LocationManager.class);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location fix = new Location(LocationManager.GPS_PROVIDER);
    // Two fixes arrive, latitude 31.2 and then 30, with the looper idled after each. Only the
    // first fix may stick, formatted as "latitude,longitude".
    for (double latitude : new double[] {31.2, 30}) {
      fix.setLatitude(latitude);
      fix.setLongitude(121.5);
      shadowOf(manager).simulateLocation(fix);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("31.2,121.5", activity.latLng);
  }

  @Test
  public void geocodeSuccessPrefersBuildingThenNeighbourhoodThenAddress() {
    // The listeners are built by hand so that the result and its code can be chosen. The same
    // RegeocodeResult is changed between calls.
    TougaoGeocodeListener listener = new TougaoGeocodeListener(new TougaoLocationListener(activity, null));
    RegeocodeAddress address = new RegeocodeAddress();
    RegeocodeResult result = new RegeocodeResult(null, address);
    address.setFormatAddress("世纪大道1号");
    // Code 1804 must set addressFlag to 1 without taking an address. Each later call with 1000
    // must set addressFlag to 0 and take the most specific field filled so far: building, then
    // neighbourhood, then the formatted address.
    listener.onRegeocodeSearched(result, 1804);
    assertEquals(1, activity.addressFlag);
    listener.onRegeocodeSearched(result, 1000);
    assertEquals("世纪大道1号", activity.address);
    assertEquals(0, activity.addressFlag);
    address.setNeighborhood("陆家嘴");
    listener.onRegeocodeSearched(result, 1000);
    assertEquals("陆家嘴", activity.address);
    address.setBuilding("金茂大厦");
    listener.onRegeocodeSearched(result, 1000);
    assertEquals("金茂大厦", activity.address);
  }

  @Test
  public void submitSavesTheContactPostsAndReturnsOkWhenTheResultCloses() throws Exception {
    activity.titleEdit.setText("周六搬家求帮手");
    // A draft is saved first so that the last check can show that a successful submit discards it.
    activity.findViewById(R.id.tougao_draft).performClick();
    // A non-blank phone makes the backend store a contact and return it, which lets the post go
    // ahead.
    activity.contactEdit.setText("13800000000");
    activity.findViewById(R.id.tougao_submit).performClick();
    // The progress bar is shown as soon as submit is tapped, before any answer arrives.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.header_progress).getVisibility());
    waitFor(() -> ShadowDialog.getLatestDialog() != null);
    // Cancelling the result dialog, rather than tapping its button, must still set RESULT_OK and
    // finish the activity. Idling delivers the cancel, which Dialog posts through the main looper.
    ShadowDialog.getLatestDialog().cancel();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
    // A fresh activity with an empty title shows that the draft was cleared after posting.
    assertEquals(0, Robolectric.setupActivity(HelpTougaoActivity.class).titleEdit.length());
  }

  @Test
  public void contactFailuresAreShownAndHideTheProgress() throws Exception {
    // With no phone entered, the backend answers null. This must raise the save-contact-failed
    // toast and hide the progress bar again.
    activity.findViewById(R.id.tougao_submit).performClick();
    waitFor(() -> activity.getString(R.string.save_contact_failed).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.GONE, activity.findViewById(R.id.header_progress).getVisibility());
    // Calling the callback directly with an exception checks that the exception's message is shown
    // in the toast.
    new SaveContactCallback(activity).onComplete(new IOException("网络不通"), null);
    assertTrue(ShadowToast.getTextOfLatestToast().contains("网络不通"));
  }

  void openSelector(boolean singleSelect) throws Exception {
    selector = Robolectric.buildActivity(HelpTagSelectorActivity.class, new Intent().putExtra("singleSelect", singleSelect)).setup().get();
    // The backend's tags are expected to form two groups.
    waitFor(() -> selector.tagListAdapter.getCount() == 2);
  }

  View tag(int group, int index) {
    // A fresh tag view is built from the group's adapter, and clicks on it update the selector's
    // state and the view's activated flag.
    return selector.tagGroups.get(group).getView(index, null, null);
  }

  @Test
  public void showsTheGroupsAndToastsAnEmptyAnswer() throws Exception {
    openSelector(false);
    View row = selector.tagListAdapter.getView(1, null, null);
    assertEquals("出行", ((TextView) row.findViewById(R.id.tv_hutsi_tag_name)).getText().toString());
    assertEquals("拼车", ((TextView) tag(1, 0)).getText().toString());
    // A successful response whose body is an empty JSON array is handed to TagListCallback
    // directly and must raise the get-failed toast.
    a_2 empty = new a_2();
    empty.success = true;
    empty.body = "[]";
    new TagListCallback(selector).onResponse(empty);
    assertEquals(selector.getString(R.string.error_get_fail), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void multiSelectTogglesAndRefusesAFourthTag() throws Exception {
    openSelector(false);
    View first = tag(0, 0);
    first.performClick();
    tag(0, 1).performClick();
    tag(0, 2).performClick();
    tag(1, 0).performClick();
    // Three tags are accepted, and the fourth is refused with the at-most-three toast.
    assertEquals("最多只能选三个标签", ShadowToast.getTextOfLatestToast());
    first.performClick();
    assertFalse(first.isActivated());
    // Deselecting the first tag leaves t2 and t3 in tap order, and done stays enabled because tags
    // remain selected.
    assertEquals(List.of("t2", "t3"), selector.selectedTagIds);
    assertTrue(selector.doneButton.isEnabled());
  }

  @Test
  public void singleSelectMovesAndClearsTheSelection() throws Exception {
    openSelector(true);
    View first = tag(0, 0);
    // In single mode a tap moves the selection: the earlier view loses its activated state, and
    // tagId becomes the new tag's id.
    View second = tag(1, 1);
    first.performClick();
    second.performClick();
    assertFalse(first.isActivated());
    assertEquals("t5", selector.tagId);
    // Tapping the selected tag again clears tagId to the empty string and disables done.
    second.performClick();
    assertEquals("", selector.tagId);
    assertFalse(selector.doneButton.isEnabled());
  }

  @Test
  public void doneReturnsTheChosenTags() throws Exception {
    openSelector(false);
    tag(0, 0).performClick();
    tag(1, 0).performClick();
    selector.doneButton.performClick();
    // Names and ids must come back in tap order, group 0 before group 1.
    assertEquals(List.of("租房", "拼车"), shadowOf(selector).getResultIntent().getStringArrayListExtra("tagNames"));
    assertEquals(List.of("t1", "t4"), shadowOf(selector).getResultIntent().getStringArrayListExtra("tagIds"));
  }
}
