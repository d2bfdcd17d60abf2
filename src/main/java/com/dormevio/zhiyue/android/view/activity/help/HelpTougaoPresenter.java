/*
 * Works for HelpTougaoActivity, reading and writing its fields directly. The draft lives as Gson
 * JSON under "draft" in the private "help_draft" preferences. loadDraft fills the form from it,
 * and saveDraft stores the title, tags and current description. submit saves the contact first,
 * with a callback on the activity. sendPost posts the form to "help"; on success it deletes the
 * stored draft and shows a result dialog.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.*;

import com.dormevio.zhiyue.android.*;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.TougaoDraft;
import com.dormevio.zhiyue.android.utils.MessageUtil;
import com.dormevio.zhiyue.android.view.task.*;
import com.dormevio.zhiyue.android.view.widget.ResultDialog;
import com.google.gson.Gson;

/** Keeps the form's draft on the device and sends the post. */
class HelpTougaoPresenter {
  final HelpTougaoActivity activity;
  final ZhiyueModel model = ZhiyueApplication.getInstance().getModel();
  final SharedPreferences preferences;
  final Gson gson = new Gson();

  HelpTougaoPresenter(HelpTougaoActivity activity) {
    this.activity = activity;
    preferences = activity.getSharedPreferences("help_draft", Context.MODE_PRIVATE);
  }

  void loadDraft() {
    // With nothing stored, fromJson of null gives a null draft.
    activity.draft = gson.fromJson(preferences.getString("draft", null), TougaoDraft.class);
    // Setting the title runs TitleWatcher, which makes a draft if none.
    activity.titleEdit.setText(activity.draft == null ? "" : activity.draft.title);
    if (activity.draft.description != null) {
      activity.descEdit.setText(activity.draft.description);
      // Clicking the prompt runs its listener as if the user had tapped it.
      activity.findViewById(R.id.tougao_desc_prompt).performClick();
    }
    activity.showTags();
  }

  void saveDraft() {
    // The description is copied in from its box, since the draft is not updated as the user types.
    activity.draft.description = activity.descEdit.getText().toString();
    // apply writes in the background, so the toast does not wait for it.
    preferences.edit().putString("draft", gson.toJson(activity.draft)).apply();
    activity.showMessage("草稿已保存");
  }

  void submit() {
    // Only the typed contact goes here; sending the post follows through the activity's
    // onContactSaved.
    new ContactSaver(model, activity.contactEdit.getText().toString()).save(new SaveContactCallback(activity));
  }

  void sendPost() {
    TougaoDraft draft = activity.draft;
    String description = activity.descEdit.getText().toString();
    String phone = activity.contactEdit.getText().toString();
    // The description is read fresh from its box, not from the draft; tags are comma-joined, e.g.
    // [t1, t2] gives "t1,t2".
    new ApiTask<ActionMessage>(() -> model.call(ActionMessage.class, "help", "title", draft.title,
        "description", description, "tags", String.join(",", draft.tagIds),
        "latLng", activity.latLng, "address", activity.address, "addressFlag", activity.addressFlag,
        "phone", phone), (exception, message) -> {
      if (MessageUtil.showFailure(activity, exception, message)) {
        return;
      }
      // Removed only on success, so a failed post keeps the draft.
      preferences.edit().remove("draft").apply();
      ResultDialog dialog = new ResultDialog(activity, "发布成功", new FinishResultListener(activity));
      dialog.setOnCancelListener(new ReturnOnCancelListener(activity));
      dialog.setOnDismissListener(new ReturnOnDismissListener(activity));
      dialog.show();
    }).execute();
  }
}
