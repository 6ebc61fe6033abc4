/*
 * Coroutine body that returns an app's icon bitmap for a given width and height. invoke builds a
 * fresh copy bound to the caller's continuation through create, then runs invokeSuspend.
 * invokeSuspend first checks IconCache. On a miss it gets an IconGenerator for the height, prefers
 * an icon from SharedUtils.loadStoredIcon, and generates one only when none is stored. The bitmap
 * is kept in IconCache.bitmaps under package name, width and height, and the shared
 * IconCache.generators map and synthesizeAdaptive flag are rebuilt when the
 * synthesize_adaptive_icons preference changes.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import java.util.LinkedHashMap;

public final class AppIconLoader extends SuspendLambda implements Invokable2 {
    public final Context context;
    public final ApplicationInfo appInfo;
    public final int width;
    public final int height;

    public AppIconLoader(Context context, ApplicationInfo applicationInfo, int width, int height, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.appInfo = applicationInfo;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AppIconLoader) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new AppIconLoader(this.context, this.appInfo, this.width, this.height, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed result carries a failure, before any cache is touched.
        ResultChecks.throwOnFailure(result);
        IconCache instance = IconCache.INSTANCE;
        ApplicationInfo applicationInfo = this.appInfo;
        String packageName = applicationInfo.packageName;
        int width = this.width;
        int height = this.height;
        Bitmap cachedBitmap = IconCache.getCached(width, height, packageName);
        if (cachedBitmap != null) {
            return cachedBitmap;
        }
        LinkedHashMap map = IconCache.generators;
        // Generators are keyed by height only, so a 48x48 and a 96x48 request share one generator
        // while still getting separate bitmap cache entries.
        IconGenerator generator = (IconGenerator) map.get(height);
        // Rebuild the generator when none exists for this size or the adaptive-icon setting changed
        if (generator == null || IconCache.synthesizeAdaptive != AppPrefs.preferences.getBoolean("synthesize_adaptive_icons", false)) {
            // A changed setting drops the generators of every height. Saves the current setting in
            // IconCache so later calls rebuild only when it changes again
            if (IconCache.synthesizeAdaptive != AppPrefs.preferences.getBoolean("synthesize_adaptive_icons", false)) {
                map.clear();
            }
            boolean synthesize = IconCache.synthesizeAdaptive = AppPrefs.preferences.getBoolean("synthesize_adaptive_icons", false);
            generator = new IconGenerator(height, this.context, synthesize);
            map.put(height, generator);
        }
        String storedPackageName = applicationInfo.packageName;
        // A stored icon for the package wins over a generated one; the generator runs only when
        // nothing is stored.
        Bitmap bitmap = SharedUtils.loadStoredIcon(storedPackageName);
        if (bitmap == null) {
            bitmap = generator.generate(applicationInfo);
        }
        String keyPackageName = applicationInfo.packageName;
        // An entry already present for this key is kept rather than replaced, and the bitmap built
        // here is returned either way.
        if (IconCache.getCached(width, height, keyPackageName) == null) {
            IconCache.bitmaps.put(new IconKey(keyPackageName, width, height), bitmap);
        }
        return bitmap;
    }
}
