package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;

/**
 * Draws apps' icons into size x size bitmaps; with synthesize, a legacy icon is first put on a white
 * adaptive icon so that it gets the system's icon shape.
 */
public final class IconGenerator {
  public final int size;
  public final Context context;
  public final boolean synthesize;

  public IconGenerator(int size, Context context, boolean synthesize) {
    this.size = size;
    this.context = context;
    this.synthesize = synthesize;
  }

  public Bitmap generate(ApplicationInfo applicationInfo) {
    Drawable icon = applicationInfo.loadIcon(context.getPackageManager());
    if (synthesize && Build.VERSION.SDK_INT >= 26 && !(icon instanceof AdaptiveIconDrawable)) {
      icon = new AdaptiveIconDrawable(new ColorDrawable(Color.WHITE),
          new InsetDrawable(icon, AdaptiveIconDrawable.getExtraInsetFraction()));
    }
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    icon.setBounds(0, 0, size, size);
    icon.draw(new Canvas(bitmap));
    return bitmap;
  }
}
