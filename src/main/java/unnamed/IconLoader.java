/*
 * A suspend lambda that shows an app's icon in an ImageView. invoke builds a fresh instance
 * through create and runs invokeSuspend, which reads the icon size and loads the bitmap on the
 * calling thread. It then posts the view update to the main looper, so the ImageView is touched
 * only on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Suspend lambda that loads an app's icon at the system's app icon size through AppIconLoader and
 * shows it in icon on the main thread, in grey when the app shows as frozen.
 */
public final class IconLoader extends SuspendLambda implements Invokable2 {
  public final ImageView icon;
  public final ApplicationInfo applicationInfo;
  public final int userId;
  public final boolean isFrozen;
  public final Context context;

  public IconLoader(ImageView icon, ApplicationInfo applicationInfo, int userId, boolean isFrozen, Context context, Continuation continuation) {
    super(2, continuation);
    this.icon = icon;
    this.applicationInfo = applicationInfo;
    this.userId = userId;
    this.isFrozen = isFrozen;
    this.context = context;
  }

  @Override
  public Object invoke(Object scope, Object continuation) {
    return ((IconLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Continuation create(Continuation continuation, Object obj) {
    // The scope argument is dropped, and every field is copied, so each run targets the same view
    // and app.
    return new IconLoader(icon, applicationInfo, userId, isFrozen, context, continuation);
  }

  @Override
  public Object invokeSuspend(Object result) {
    ResultChecks.throwOnFailure(result);
    // The platform app icon dimension, in pixels for this context's density, is used for both
    // width and height, which gives a square bitmap.
    int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
    Bitmap bitmap = (Bitmap) new AppIconLoader(context, applicationInfo, size, size, null).invoke(null, this);
    ColorMatrix grey = new ColorMatrix();
    // Saturation 0 maps every color to its grey level.
    grey.setSaturation(0f);
    new Handler(Looper.getMainLooper()).post(() -> {
      icon.setImageBitmap(bitmap);
      // A null filter clears any grey tint left by an earlier call on this view.
      icon.setColorFilter(isFrozen ? new ColorMatrixColorFilter(grey) : null);
    });
    return Unit.INSTANCE;
  }
}
