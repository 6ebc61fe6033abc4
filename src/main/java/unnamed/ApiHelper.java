/*
 * Static helpers that forward to single Android platform calls for notifications and channels,
 * foreground services, menu items, views and color spaces, plus small file helpers. Callers
 * usually chain the channel helpers: create a channel, adjust it with the setters, then register
 * it with the NotificationManager. The file helpers catch any Throwable and turn it into a
 * ResultFailure, which then becomes FALSE or null. toColorSpace checks a ColorSpaceSpec against
 * ColorSpaceSpecs constants one after another, builds a custom RGB space for RgbSpec input and
 * otherwise returns sRGB.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.autofill.AutofillId;

import com.aistra.hail.services.AutoFreezeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public abstract class ApiHelper {
  public static Notification.Builder createNotificationBuilder(AutoFreezeService autoFreezeService, String notificationChannelId) {
    return new Notification.Builder(autoFreezeService, notificationChannelId);
  }

  /**
   * The importance is fixed at the low level. Apply the channel setters below before
   * registerNotificationChannel, because once a channel is registered the platform lets the app
   * change little beyond its name and description.
   */
  public static NotificationChannel createNotificationChannel(String id, String name) {
    return new NotificationChannel(id, name, 2); // IMPORTANCE_LOW
  }

  public static void registerNotificationChannel(NotificationManager notificationManager, NotificationChannel notificationChannel) {
    notificationManager.createNotificationChannel(notificationChannel);
  }

  /**
   * The started service has only a short window to call startForeground, or the platform stops it
   * with an error.
   */
  public static void startForegroundService(Context context, Intent serviceIntent) {
    context.startForegroundService(serviceIntent);
  }

  // Writes the text to the file; failures are swallowed.
  public static void writeTextFile(String path, String content) {
    // result ends up as either TRUE or a ResultFailure holding whatever was thrown, so an error
    // from opening, writing or closing never reaches the caller.
    Object result;
    try {
      Charset charset = Charsets.UTF_8;
      // FileOutputStream creates or truncates the file, so a write that fails partway can leave
      // the file empty or partial.
      FileOutputStream stream = new FileOutputStream(new File(path));
      try {
        OutputStreams.writeText(stream, content, charset);
      } catch (Throwable e) {
        // On a write error the stream is closed with that error kept as the primary one, then the
        // error is rethrown for the outer catch to record.
        Closeables.closeFinally(stream, e);
        throw e;
      }
      // Closing after the inner try means a close error is also caught by the outer catch.
      stream.close();
      result = Boolean.TRUE;
    } catch (Throwable e) {
      result = new ResultFailure(e);
    }
    Boolean written = (Boolean) (result instanceof ResultFailure ? Boolean.FALSE : result);
  }

  public static boolean fileExists(String path) {
    // PlatformFlags.useNioFiles picks java.nio or java.io, and both report false for a path that
    // does not exist.
    return PlatformFlags.useNioFiles ? Files.exists(Paths.get(path)) : new File(path).exists();
  }

  public static void createDirectories(String path) throws IOException {
    // The NIO branch creates missing parents and throws IOException when it cannot, for example
    // when a regular file occupies part of the path. The java.io branch never throws, because
    // mkdirs only returns false.
    if (PlatformFlags.useNioFiles) {
      Path dirs = Files.createDirectories(Paths.get(path));
      Files.exists(dirs);
    } else {
      new File(path).mkdirs();
    }

  }

  // Reads the whole file as text; returns null on failure.
  public static String readTextFile(String path) {
    // Any Throwable from opening, reading or closing becomes a ResultFailure, which the return
    // turns into null, so null always means failure.
    Object result;
    try {
      Charset charset = Charsets.UTF_8;
      // The bytes are decoded as UTF-8, and closing the reader also closes the FileInputStream it
      // wraps.
      InputStreamReader reader = new InputStreamReader(new FileInputStream(new File(path)), charset);
      try {
        result = Readers.readText(reader);
      } catch (Throwable e) {
        // The reader is closed with the read error kept as the primary one, then the error is
        // rethrown so the outer catch maps it to null.
        Closeables.closeFinally(reader, e);
        throw e;
      }
      reader.close();
    } catch (Throwable e) {
      result = new ResultFailure(e);
    }
    return (String) (result instanceof ResultFailure ? null : result);
  }

  public static void disableVibration(NotificationChannel notificationChannel) {
    notificationChannel.enableVibration(false);
  }

  public static void showBadge(NotificationChannel notificationChannel) {
    notificationChannel.setShowBadge(true);
  }

  public static void setDefaultSound(NotificationChannel notificationChannel) {
    // The sound uses the system default notification URI and the default notification audio
    // attributes.
    notificationChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
  }

  public static Icon createAdaptiveIcon(Bitmap bitmap) {
    return Icon.createWithAdaptiveBitmap(bitmap);
  }

  public static void setTooltip(MenuItem item, CharSequence tooltip) {
    item.setTooltipText(tooltip);
  }

  public static float getVerticalScrollFactor(ViewConfiguration c)          { return c.getScaledVerticalScrollFactor(); }
  public static float getVerticalScrollFactorFallback(ViewConfiguration c)  { return c.getScaledVerticalScrollFactor(); }
  public static float getHorizontalScrollFactor(ViewConfiguration c)         { return c.getScaledHorizontalScrollFactor(); }
  public static float getHorizontalScrollFactorFallback(ViewConfiguration c) { return c.getScaledHorizontalScrollFactor(); }

  public static void clearSettingsText(Notification.Builder b) { b.setSettingsText(null); }
  public static void clearDescription(android.app.NotificationChannel c) { c.setDescription(null); }
  public static void clearLightColor(android.app.NotificationChannel c) { c.setLightColor(0); }
  public static void clearVibrationPattern(android.app.NotificationChannel c) { c.setVibrationPattern(null); }
  public static void clearGroup(android.app.NotificationChannel c) { c.setGroup(null); }

public static void clearBadgeIconType(Notification.Builder builder) {
    // 0 is Notification.BADGE_ICON_NONE, so no icon is shown on the launcher badge.
    builder.setBadgeIconType(0);
  }
public static void setGroupAlertAll(Notification.Builder builder) {
    // 0 is Notification.GROUP_ALERT_ALL, so both the group summary and its children may make sound
    // or vibrate.
    builder.setGroupAlertBehavior(0);
  }
public static void disableLights(NotificationChannel notificationChannel) {
    notificationChannel.enableLights(false);
  }
public static void clearTimeout(Notification.Builder builder) {
    builder.setTimeoutAfter(0L);
  }

  public static AutofillId getAutofillId(View view) {
    return view.getAutofillId();
  }

  // MenuItem char shortcuts
  public static void setAlphabeticShortcut(MenuItem item, char c, int mods) {
    // mods is a KeyEvent meta-state mask that must be held together with the character to trigger
    // the shortcut.
    item.setAlphabeticShortcut(c, mods);
  }
  public static void setNumericShortcut(MenuItem item, char c, int mods) {
    item.setNumericShortcut(c, mods);
  }
  public static void setContentDescription(MenuItem item, CharSequence d) {
    item.setContentDescription(d);
  }
  public static void setIconTintList(MenuItem item, ColorStateList tint) {
    item.setIconTintList(tint);
  }
  public static void setIconTintMode(MenuItem item, PorterDuff.Mode mode) {
    item.setIconTintMode(mode);
  }

  // Notification.Builder extras
  public static void clearShortcutId(Notification.Builder b) {
    b.setShortcutId(null);
  }

  // Maps a color space spec to the platform ColorSpace; unknown specs fall back to sRGB.
  public static ColorSpace toColorSpace(ColorSpaceSpec s) {
    ColorSpace space;
    // Specs are matched with equals in this order, so the first equal constant wins, even for an
    // RgbSpec that happens to equal one.
    if (Intrinsics.areEqual(s, ColorSpaceSpecs.SRGB)) {
      space = ColorSpace.get(ColorSpace.Named.SRGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.ACES)) {
      space = ColorSpace.get(ColorSpace.Named.ACES);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.ACESCG)) {
      space = ColorSpace.get(ColorSpace.Named.ACESCG);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.ADOBE_RGB)) {
      space = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.BT2020)) {
      space = ColorSpace.get(ColorSpace.Named.BT2020);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.BT709)) {
      space = ColorSpace.get(ColorSpace.Named.BT709);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.CIE_LAB)) {
      space = ColorSpace.get(ColorSpace.Named.CIE_LAB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.CIE_XYZ)) {
      space = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.DCI_P3)) {
      space = ColorSpace.get(ColorSpace.Named.DCI_P3);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.DISPLAY_P3)) {
      space = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.EXTENDED_SRGB)) {
      space = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.LINEAR_EXTENDED_SRGB)) {
      space = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.LINEAR_SRGB)) {
      space = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.NTSC_1953)) {
      space = ColorSpace.get(ColorSpace.Named.NTSC_1953);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.PRO_PHOTO_RGB)) {
      space = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
    } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.SMPTE_C)) {
      space = ColorSpace.get(ColorSpace.Named.SMPTE_C);
    } else {
      ColorSpace.Rgb.TransferParameters parameters = null;
      // The named HLG and PQ spaces exist only from API 34. Below that, those specs go on to the
      // RgbSpec check and otherwise end as sRGB.
      if (Build.VERSION.SDK_INT >= 34) {
        ColorSpace hdrSpace;
        if (Intrinsics.areEqual(s, ColorSpaceSpecs.BT2020_HLG)) {
          hdrSpace = ColorSpace.get(ColorSpace.Named.BT2020_HLG);
        } else if (Intrinsics.areEqual(s, ColorSpaceSpecs.BT2020_PQ)) {
          hdrSpace = ColorSpace.get(ColorSpace.Named.BT2020_PQ);
        } else {
          hdrSpace = null;
        }
        if (hdrSpace != null) {
          return hdrSpace;
        }
      }
      if (s instanceof RgbSpec) {
        String name = s.name;
        RgbSpec rgb = (RgbSpec) s;
        float[] whitePoint = rgb.whitePoint.toArray();
        TransferParams params = rgb.transferParameters;
        if (params != null) {
          // The spec's a to f coefficients and its gamma are copied into a parametric transfer
          // function.
          parameters = new ColorSpace.Rgb.TransferParameters(params.a, params.b, params.c, params.d, params.e, params.f, params.gamma);
        }
        if (parameters != null) {
          // With parameters, the platform derives both transfer functions from them, and this
          // constructor takes no range, so the default range of 0 to 1 applies.
          return new ColorSpace.Rgb(name, rgb.primaries, whitePoint, parameters);
        }
        // Without parameters, the spec's own OETF and EOTF are wrapped as DoubleUnaryOperator and
        // the range is min to max. The platform rejects a min that is not below max with
        // IllegalArgumentException.
        return new ColorSpace.Rgb(name, rgb.primaries, whitePoint,
            new DoubleOperatorAdapter(rgb.oetf, 0), new DoubleOperatorAdapter(rgb.eotf, 1), rgb.min, rgb.max);
      }
      space = ColorSpace.get(ColorSpace.Named.SRGB);
    }
    return space;
  }
}
