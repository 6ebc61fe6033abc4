package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class SharedUtils {
  private SharedUtils() {}

  public static boolean areEqual(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  /** The icon stored for packageName in the app's files (icons/<packageName>), or null. */
  public static Bitmap loadStoredIcon(String packageName) {
    File file = new File(new File(AppContextHolder.getContext().getFilesDir(), "icons"), packageName);
    return file.isFile() ? BitmapFactory.decodeFile(file.getPath()) : null;
  }
}
