/*
 * Saves a phone number as a contact. onBegin runs at once on the calling thread. The "contact"
 * call then runs in the background, and onComplete receives its exception or its Contact on the
 * main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Contact;

public class ContactSaver {
  public interface Callback {
    void onBegin();

    void onComplete(Exception exception, Contact contact);
  }

  final ZhiyueModel model;
  final String phone;

  public ContactSaver(ZhiyueModel model, String phone) {
    this.model = model;
    this.phone = phone;
  }

  public void save(Callback callback) {
    callback.onBegin();
    new ApiTask<>(() -> model.<Contact>call(Contact.class, "contact", "phone", phone), callback::onComplete).execute();
  }
}
