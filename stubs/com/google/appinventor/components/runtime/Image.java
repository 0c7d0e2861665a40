// Stand-in for the host's image component (the host, App Inventor, is not available here): shows an
// image file, or else an asset of that name.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
  private final ImageView view;

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  /**
   * A null path throws here, unlike App Inventor, which treats it as empty.
   */
  public void Picture(String path) {
    if (new File(path).isFile()) {
      view.setImageBitmap(BitmapFactory.decodeFile(path));
      return;
    }
    try (InputStream asset = view.getContext().getAssets().open(path)) {
      view.setImageBitmap(BitmapFactory.decodeStream(asset));
    } catch (IOException e) {
      Log.e("Image", "No picture " + path, e);
    }
  }

  public void ScalePictureToFit(boolean scale) {
    view.setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
  }
}
