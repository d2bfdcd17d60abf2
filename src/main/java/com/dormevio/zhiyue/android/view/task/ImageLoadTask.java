/*
 * Downloads an image URL in the background, decodes it and sets it on the view. A failed download
 * and undecodable data both give a null bitmap, which leaves the view showing nothing.
 */
package com.dormevio.zhiyue.android.view.task;

import android.graphics.*;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoadTask extends ApiTask<Bitmap> {
  public ImageLoadTask(ImageView view, String url) {
    super(() -> {
      try (InputStream in = new URL(url).openStream()) {
        return BitmapFactory.decodeStream(in);
      }
    }, (exception, bitmap) -> view.setImageBitmap(bitmap));
  }
}
