/*
 * openImages copies the URL list into the intent together with the start position. onCreate shows
 * only that one image, loaded into an ImageView that fills the screen.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.view.task.ImageLoadTask;

import java.util.*;

/** Opens, and is, the image viewer: it shows image position of a list of URLs. */
public class ImageViewerLauncher extends Activity {
  /**
   * The raw List is copied into an ArrayList<String>, so its elements must be strings to be read
   * back; the last four arguments are not used.
   */
  public static void openImages(Activity activity, List imageUrls, int position, Object unused1, Object unused2,
                 Object unused3, boolean unused4) {
    activity.startActivity(new Intent(activity, ImageViewerLauncher.class)
        .putStringArrayListExtra("imageUrls", new ArrayList<String>(imageUrls)).putExtra("position", position));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImageView image = new ImageView(this);
    setContentView(image);
    // A missing position extra shows the first image.
    new ImageLoadTask(image, getIntent().getStringArrayListExtra("imageUrls").get(getIntent().getIntExtra("position", 0))).execute();
  }
}
