/*
 * Builds and shows a plain vertical dialog with one padded text row per ActionItem. A tap closes
 * the dialog and then passes the tapped row to the listener. The row carries the item's tag, so
 * the listener can tell entries apart by tag rather than by name.
 */
package com.dormevio.zhiyue.android.view.activity.menu;

import android.app.*;
import android.view.View;
import android.widget.*;

import java.util.List;

public class ActionMenuDialog {
  public interface MenuItemListener {
    void onItemClick(View view);
  }

  public static void show(Activity activity, List<ActionItem> items, MenuItemListener listener) {
    Dialog dialog = new Dialog(activity);
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    for (ActionItem item : items) {
      TextView row = new TextView(activity);
      row.setText(item.name);
      // The tag is the stable identity of the entry, since setName can change the shown text.
      row.setTag(item.tag);
      row.setPadding(48, 32, 48, 32);
      row.setOnClickListener(view -> {
        dialog.dismiss();
        listener.onItemClick(view);
      });
      layout.addView(row);
    }
    dialog.setContentView(layout);
    dialog.show();
  }
}
