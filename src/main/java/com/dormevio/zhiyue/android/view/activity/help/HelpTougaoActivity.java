/*
 * Help post form. onCreate wires the views, loads the saved draft through the presenter and starts
 * GPS location with TougaoLocationListener. The tags view opens HelpTagSelectorActivity for a
 * result, whose lists replace the draft's tags. The submit button goes to SubmitClickListener, and
 * onContactSaved hands sending to the presenter. latLng, address and addressFlag are sent with the
 * post as they stand; null values are left out of the form.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.*;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.*;

/** The help post form. */
public class HelpTougaoActivity extends Activity {
  HelpTougaoPresenter presenter;
  EditText titleEdit;
  TextView titleCountView;
  EditText descEdit;
  EditText contactEdit;
  TextView tagsView;
  TougaoDraft draft;
  /**
   * Null until set from outside this class, and then not sent.
   */
  String latLng;
  String address;
  /** 1 until the geocoder has given an address. */
  int addressFlag = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_tougao);
    titleEdit = findViewById(R.id.tougao_title);
    titleCountView = findViewById(R.id.tougao_title_count);
    descEdit = findViewById(R.id.tougao_desc);
    contactEdit = findViewById(R.id.tougao_contact);
    tagsView = findViewById(R.id.tougao_tags);
    presenter = new HelpTougaoPresenter(this);
    Button submit = findViewById(R.id.tougao_submit);
    submit.setOnClickListener(new SubmitClickListener(this));
    // Must be registered before loadDraft, which relies on it to create a missing draft.
    titleEdit.addTextChangedListener(new TitleWatcher(this, submit));
    findViewById(R.id.tougao_desc_prompt).setOnClickListener(new DescClickListener(this));
    findViewById(R.id.tougao_draft).setOnClickListener(new DraftClickListener(this));
    tagsView.setOnClickListener(view -> startActivityForResult(new Intent(this, HelpTagSelectorActivity.class), 1));
    // Runs after every view is found, since it fills them and clicks the description prompt.
    presenter.loadDraft();
    LocationHelper locationHelper = new LocationHelper(this);
    locationHelper.startLocation(new TougaoLocationListener(this, locationHelper));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only RESULT_OK replaces the tags, so backing out keeps them; requestCode is not checked.
    if (resultCode == RESULT_OK) {
      // The result lists replace the draft's lists outright.
      draft.tagIds = data.getStringArrayListExtra("tagIds");
      draft.tagNames = data.getStringArrayListExtra("tagNames");
      showTags();
    }
  }

  void showTags() {
    // E.g. names [a, b] show as "a b".
    tagsView.setText(String.join(" ", draft.tagNames));
  }

  Activity getActivity() {
    return this;
  }

  void showMessage(String message) {
    MessageUtil.showToast(this, message);
  }

  void onContactSaved() {
    presenter.sendPost();
  }
}
