/*
 * Shows a profile as plain text. openProfile passes the user id and name as extras, and the screen
 * shows the name, then "ID: " and the id.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** Opens, and is, a user's profile screen. */
public class UserProfileLauncher extends Activity {
  /**
   * imageId and the boolean are not passed on.
   */
  public static void openProfile(Activity activity, String userId, String imageId, String name, boolean unused) {
    activity.startActivity(new Intent(activity, UserProfileLauncher.class).putExtra("userId", userId).putExtra("name", name));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    // A missing extra prints as "null".
    text.setText(getIntent().getStringExtra("name") + "\nID: " + getIntent().getStringExtra("userId"));
    setContentView(text);
  }
}
