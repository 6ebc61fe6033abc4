/*
 * Bundles many small helpers into one class: package queries and actions through the Android
 * PackageManager and ActivityManager, window-size measurement, row and column placement, locale
 * lookup, paragraph range search, worker creation and two composable paint routines. Each instance
 * carries an int kind. The kind selects a branch only in getSpacing, getWindowBounds,
 * arrangeHorizontally and toString; every other method ignores it. Many shared instances are
 * exposed as constants, and createComponent picks one of them by SDK level to measure an Activity.
 * Package queries turn any thrown failure into null, false or a log entry, so callers never see
 * exceptions from a missing package.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.work.WorkerParameters;

import com.aistra.hail.HailApp;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

public class AppHelper implements MetricsCalculator, SizeProvider, SpacingProvider, MutationPolicy, VerticalArranger,
        BoundsCalculator, ComponentFactory, HorizontalArranger, LocaleListSource, LocaleResolver {
    /** The raw value of a LazyValue before its first read. */
    public static final Object UNINITIALIZED = LazyValue.UNINITIALIZED;

    /**
     * In these bias constants, -1 marks one end of an axis, 1 the other end and 0 the middle; in
     * the two-argument ones the second argument moves from top (-1) to bottom (1).
     */
    public static final TwoAxisBias TopStart = new TwoAxisBias(-1.0F, -1.0F);
    public static final TwoAxisBias TopCenter = new TwoAxisBias(0.0F, -1.0F);
    public static final TwoAxisBias TopEnd = new TwoAxisBias(1.0F, -1.0F);
    public static final TwoAxisBias CenterStart = new TwoAxisBias(-1.0F, 0.0F);
    public static final TwoAxisBias Center = new TwoAxisBias(0.0F, 0.0F);
    public static final TwoAxisBias CenterEnd = new TwoAxisBias(1.0F, 0.0F);
    public static final TwoAxisBias BottomStart = new TwoAxisBias(-1.0F, 1.0F);
    public static final TwoAxisBias BottomCenter = new TwoAxisBias(0.0F, 1.0F);
    public static final TwoAxisBias BottomEnd = new TwoAxisBias(1.0F, 1.0F);
    public static final VerticalBias TopBias = new VerticalBias(-1.0F);
    public static final VerticalBias CenterBias = new VerticalBias(0.0F);
    public static final VerticalBias BottomBias = new VerticalBias(1.0F);
    public static final HorizontalBias StartBias = new HorizontalBias(-1.0F);
    public static final HorizontalBias CenterHorizontalBias = new HorizontalBias(0.0F);
    public static final HorizontalBias EndBias = new HorizontalBias(1.0F);
    /**
     * With kind 2, getWindowBounds measures the display and adds the navigation bar;
     * createComponent uses this on SDK 24 through 27.
     */
    public static final AppHelper NavigationBarBounds = new AppHelper(2);
    /**
     * With kind 3, getWindowBounds takes the default branch, which reads the hidden
     * windowConfiguration bounds; createComponent uses this on SDK 29.
     */
    public static final AppHelper ConfigurationBounds = new AppHelper(3);
    public static final ArrangementSpec SpacedArrangement = new ArrangementSpec(5);
    public static final AppHelper Variant5 = new AppHelper(5);
    public static final AppHelper Variant6 = new AppHelper(6);
    public static final AppHelper Variant7 = new AppHelper(7);
    public static final AppHelper Variant8 = new AppHelper(8);
    public static final LayoutDirection LtrDirection = LayoutDirection.Ltr;
    /**
     * getSize returns this object for every kind.
     */
    public static final FixedScaleValue UnitSize = new FixedScaleValue(1.0F, 1.0F);
    public static final AppHelper Variant9 = new AppHelper(9);
    public static final AppHelper Variant10 = new AppHelper(10);
    public static final AppHelper Variant11 = new AppHelper(11);
    public static final AppHelper Variant13 = new AppHelper(13);
    public static final AppHelper Variant14 = new AppHelper(14);
    public static final AppHelper Variant15 = new AppHelper(15);
    public static final AppHelper Variant16 = new AppHelper(16);
    public static final AppHelper Variant17 = new AppHelper(17);
    /**
     * toString names only kind 18; the identity comparison in equals(Object, Object) applies to
     * every kind.
     */
    public static final AppHelper ReferentialEqualityPolicy = new AppHelper(18);
    public static final AppHelper Variant19 = new AppHelper(19);
    public static final IndexedOption Option0 = new IndexedOption(0);
    public static final IndexedOption Option1 = new IndexedOption(1);
    public static final IndexedOption Option2 = new IndexedOption(2);
    public static final IndexedOption Option3 = new IndexedOption(3);
    public static final AppHelper Variant21 = new AppHelper(21);
    public static final AppHelper Variant22 = new AppHelper(22);
    public static final AppHelper Variant23 = new AppHelper(23);

    /**
     * Fixed at construction. Kinds 18, 28 and 29 have their own toString text, and 2 and 28 have
     * their own branches elsewhere.
     */
    public final int kind;

    public AppHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Calls the hidden forceStopPackage method reflectively. It uses HiddenApiInvoker when
     * BuildTarget.restrictsHiddenApi is set and plain getMethod otherwise. Any throwable,
     * including a missing method or a denied permission, is caught, logged under the tag "Hail"
     * with its stack trace, and turned into false.
     */
    public static boolean forceStopApp(String packageName) {
        Object result;
        try {
            HailApp app = HailApp.instance;
            Object systemService = AppContextHolder.getContext().getSystemService(ActivityManager.class);
            systemService.getClass();
            ActivityManager activityManager = (ActivityManager) systemService;
            if (BuildTarget.restrictsHiddenApi) {
                HiddenApiInvoker.invoke(activityManager.getClass(), activityManager, "forceStopPackage", packageName);
            } else {
                activityManager.getClass().getMethod("forceStopPackage", String.class).invoke(activityManager, packageName);
            }
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        // A success leaves Boolean.TRUE in result, so the cast below fails only if a failure was
        // not replaced by FALSE here.
        Throwable error = Results.exceptionOrNull(result);
        if (error != null) {
            Log.e("Hail", KotlinHelpers.stackTraceToString(error));
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }

    /** The helper the package queries are called on; they don't depend on its kind. */
    public static final AppHelper INSTANCE = new AppHelper(0);

    /** getApplicationInfo2 under the name SettingsChangeListener calls. */
    public static ApplicationInfo getApplicationInfo(AppHelper helper, String packageName) {
        return getApplicationInfo2(helper, packageName);
    }

    /**
     * Returns null instead of throwing when the lookup fails for any reason, such as an unknown
     * name. Callers rely on null to mean the package is absent. The helper argument is not read.
     */
    public static ApplicationInfo getApplicationInfo2(AppHelper helper, String packageName) {
        boolean suspendSupported = BuildTarget.supportsSuspendFlag;
        // Throws NullPointerException right away on a null name, before the lookup runs.
        packageName.getClass();
        Object result;
        try {
            // 8192 also matches uninstalled packages
            if (BuildTarget.supportsPackageFlagsApi) {
                HailApp app = HailApp.instance;
                result = AppContextHolder.getContext().getPackageManager()
                        .getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(8192L));
            } else {
                HailApp app = HailApp.instance;
                result = AppContextHolder.getContext().getPackageManager().getApplicationInfo(packageName, 8192);
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        if (result instanceof ResultFailure) {
            return null;
        }
        return (ApplicationInfo) result;
    }

    /**
     * Uses the hash code of the calling process's user handle as the id.
     */
    public static int getUserId() {
        return android.os.Process.myUserHandle().hashCode();
    }

    /**
     * Mirrors getApplicationInfo2 for PackageInfo, using the same flag and the same
     * null-on-failure rule.
     */
    public static PackageInfo getPackageInfo2(String packageName) {
        Object result;
        try {
            if (BuildTarget.supportsPackageFlagsApi) {
                HailApp app = HailApp.instance;
                result = AppContextHolder.getContext().getPackageManager()
                        .getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(8192L));
            } else {
                HailApp app = HailApp.instance;
                result = AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 8192);
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        if (result instanceof ResultFailure) {
            return null;
        }
        return (PackageInfo) result;
    }

    /**
     * Launches a VIEW intent for the parsed URI from the application context. Any throwable, for
     * example when no activity can handle the URI, gives false instead of propagating.
     */
    public static boolean openUrl(String url) {
        Object result;
        try {
            HailApp app = HailApp.instance;
            AppContextHolder.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).setFlags(268435456));
            result = Boolean.TRUE;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        if (result instanceof ResultFailure) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    @Override
    public ScaleValue getSize() {
        return UnitSize;
    }

    @Override
    public float getSpacing() {
        // Both branches give 0, so spacing is zero whatever the kind.
        switch (this.kind) {
            case 28 -> {
                return 0.0F;
            }
            default -> {
                return 0.0F;
            }
        }
    }

    @Override
    public long getIntrinsicSize() {
        // Returned unchanged for every kind.
        return 9205357640488583168L;
    }

    @Override
    public boolean equals(Object obj, Object obj2) {
        // Identity comparison: two equal but distinct objects count as different.
        return obj == obj2;
    }

    @Override
    public WindowMetricsData createComponent(ContextWrapper context, DensityProvider density) {
        density.getClass();
        // Unwrap to the nearest Activity or InputMethodService
        Context activity = context;
        while (true) {
            if (!(activity instanceof ContextWrapper)) {
                activity = context;
                break;
            }
            if (!(activity instanceof Activity) && !(activity instanceof InputMethodService)) {
                ContextWrapper contextWrapper = (ContextWrapper) activity;
                if (contextWrapper.getBaseContext() == null) {
                    break;
                }
                Context baseContext = contextWrapper.getBaseContext();
                baseContext.getClass();
                activity = baseContext;
            } else {
                break;
            }
        }
        if (activity instanceof Activity) {
            Activity activity2 = (Activity) activity;
            MetricsCalculator.Companion.getClass();
            int sdk = Build.VERSION.SDK_INT;
            // Picks the bounds source by SDK level. For example, SDK 29 uses ConfigurationBounds
            // (kind 3) and SDK 26 uses NavigationBarBounds (kind 2); levels below 24 use
            // PRE_24_BOUNDS.
            Rect windowBounds = (sdk >= 30 ? ModernBoundsCalculator.INSTANCE
                    : sdk >= 29 ? ConfigurationBounds
                    : sdk >= 28 ? PolicyHolder.API_28_BOUNDS
                    : sdk >= 24 ? AppHelper.NavigationBarBounds
                    : PolicyHolder.PRE_24_BOUNDS).getWindowBounds(activity2);
            return new WindowMetricsData(new BoundsRect(windowBounds), density.getDensity(activity2));
        } else if ((activity instanceof InputMethodService) || (activity instanceof Application)) {
            // Non-visual contexts have no Activity window, so the full real display size, starting
            // at the origin, serves as the bounds.
            Object systemService = context.getSystemService("window");
            systemService.getClass();
            Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
            defaultDisplay.getClass();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            return new WindowMetricsData(new Rect(0, 0, point.x, point.y), density.getDensity(context));
        } else {
            // Any context that is neither visual nor an Application ends here; null is returned
            // only if Checks.fail returns.
            Checks.fail("Must provide a UiContext or Application Context");
            return null;
        }
    }

    @Override
    public Rect getWindowBounds(Activity activity) {
        try {
            Rect rect;
            switch (this.kind) {
                case 2 -> {
                    Rect rect2 = new Rect();
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    // getRectSize excludes system decorations, so the navigation bar is added back
                    // below when the window is full screen.
                    defaultDisplay.getRectSize(rect2);
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        defaultDisplay.getRealSize(point);
                        Resources resources = activity.getResources();
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        // A missing resource id (0) means no bar is added.
                        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                        // Extend the bounds over the navigation bar when it fills the rest of the display
                        int bottom = rect2.bottom + dimensionPixelSize;
                        if (bottom == point.y) {
                            rect2.bottom = bottom;
                        } else {
                            int right = rect2.right + dimensionPixelSize;
                            if (right == point.x) {
                                rect2.right = right;
                            }
                        }
                    }
                    return rect2;
                }
                default -> {
                    Configuration configuration = activity.getResources().getConfiguration();
                    try {
                        // Reads the hidden windowConfiguration field and calls its getBounds, then
                        // copies the Rect so the caller can change it without touching the
                        // configuration.
                        Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                        declaredField.setAccessible(true);
                        Object obj = declaredField.get(configuration);
                        Object invoke = obj.getClass().getDeclaredMethod("getBounds", new Class[0]).invoke(obj, new Object[0]);
                        invoke.getClass();
                        rect = new Rect((Rect) invoke);
                    } catch (Exception e) {
                        // Only reflection failures fall back to the API_28_BOUNDS calculator, with
                        // a warning; any other exception is rethrown unchanged.
                        if ((e instanceof NoSuchFieldException) || (e instanceof NoSuchMethodException) || (e instanceof IllegalAccessException) || (e instanceof InvocationTargetException)) {
                            MetricsCalculator.Companion.getClass();
                            Log.w(MetricsLog.TAG, e);
                            rect = PolicyHolder.API_28_BOUNDS.getWindowBounds(activity);
                        } else {
                            throw e;
                        }
                    }
                    return rect;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable without wrapping it, since the overridden signature
            // declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void arrangeHorizontally(LayoutDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        switch (this.kind) {
            default -> {
                // Any direction other than Ltr passes true, so right-to-left layouts get the
                // mirrored placement.
                if (layoutDirection == LayoutDirection.Ltr) {
                    ArrangementHelpers.placeFromStart(totalSize, sizes, outPositions, false);
                } else {
                    ArrangementHelpers.placeFromStart(totalSize, sizes, outPositions, true);
                }
            }
            // Packs all items against the end: the first one starts at totalSize minus the sum of
            // sizes. Example: totalSize 100 and sizes [20, 30] give positions [50, 70].
            // outPositions must be at least as long as sizes, and a negative start results when
            // the items overflow.
            case 28 -> {
                int occupied = 0;
                for (int size : sizes) {
                    occupied += size;
                }
                int length = sizes.length;
                int position = totalSize - occupied;
                int index = 0;
                int outIndex = 0;
                while (index < length) {
                    int size = sizes[index];
                    outPositions[outIndex] = position;
                    position += size;
                    index++;
                    outIndex++;
                }
            }
        }
    }

    @Override
    public void arrangeVertically(int totalSize, LayoutDensity density, int[] sizes, int[] outPositions) {
        // Always places from the start without reversing; density is ignored.
        ArrangementHelpers.placeFromStart(totalSize, sizes, outPositions, false);
    }

    public boolean isAppDisabled(String packageName) {
        packageName.getClass();
        ApplicationInfo info = getApplicationInfo2(this, packageName);
        // True only for a package that is found and has enabled false; a missing package counts as
        // not disabled.
        return (info == null || info.enabled) ? false : true;
    }

    public boolean isPrivileged(String packageName) {
        try {
            packageName.getClass();
            ApplicationInfo info = getApplicationInfo2(this, packageName);
            if (info != null) {
                // Lowest bit of the hidden privateFlags field
                Object obj = ApplicationInfo.class.getField("privateFlags").get(info);
                obj.getClass();
                if ((((Integer) obj).intValue() & 1) == 1) {
                    return true;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean isInstalled(String packageName) {
        packageName.getClass();
        ApplicationInfo info = getApplicationInfo2(this, packageName);
        // True only when the package is found, BuildTarget.supportsSuspendFlag holds and bit
        // 0x40000000 of flags is set; otherwise false.
        return (info == null || !BuildTarget.supportsSuspendFlag || (info.flags & 0x40000000) != 1073741824) ? false : true;
    }

    public void paintIcon(Icon icon, UiComposer composer, int changed) {
        composer.startRestartGroup(2116504409);
        // Adds 4 to the caller's bits when the icon instance changed and 2 when it did not. The
        // combined bits decide below whether this group may be skipped.
        int flags = (composer.changedInstance(icon) ? 4 : 2) | changed;
        RestartScope scope;
        IconRestartCallback callback;
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Context context = (Context) composer.consume(CompositionLocals.LOCAL_CONTEXT);
            // The drawable is reloaded only when the icon or the context changed, or when the slot
            // is still empty, so recompositions reuse the cached result.
            boolean inputsChanged = composer.changed(icon) | composer.changed(context);
            Object loaded = composer.rememberedValue();
            if (inputsChanged || loaded == SlotValues.EMPTY) {
                loaded = icon.loadDrawable(context);
                composer.updateRememberedValue(loaded);
            }
            Drawable drawable = (Drawable) loaded;
            // With no drawable nothing is painted. The group still ends and a restart callback
            // with mode 0 is registered, so a later recomposition can retry.
            if (drawable == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    callback = new IconRestartCallback(this, icon, changed, 0);
                    scope.block = callback;
                    return;
                }
                return;
            }
            paintDrawable(drawable, composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block reruns this paint with the same icon and caller bits when the scope is
        // invalidated.
        callback = new IconRestartCallback(this, icon, changed, 1);
        scope.block = callback;
    }

    @Override
    public long getParagraphRange(TextLayoutState layoutState, int offset) {
        String text = layoutState.input.source.annotated.text;
        int start = offset;
        while (true) {
            if (start <= 0) {
                start = 0;
                break;
            } else if (text.charAt(start - 1) == '\n') {
                break;
            } else {
                start--;
            }
        }
        int length = text.length();
        while (true) {
            if (offset < length) {
                if (text.charAt(offset) == '\n') {
                    break;
                }
                offset++;
            } else {
                offset = text.length();
                break;
            }
        }
        return ViewDragCallback.packIntRange(start, offset);
    }

    public BackgroundWorker createWorker2(Context context, String className, WorkerParameters workerParameters) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        context.getClass();
        className.getClass();
        workerParameters.getClass();
        Class<? extends BackgroundWorker> workerClass;
        try {
            // Any class that cannot be loaded or is not a BackgroundWorker is logged as invalid
            // and the original throwable is rethrown.
            workerClass = Class.forName(className).asSubclass(BackgroundWorker.class);
            workerClass.getClass();
        } catch (Throwable th) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Invalid class: ".concat(className), th);
            throw th;
        }

        BackgroundWorker worker;
        try {
            // Requires a constructor taking exactly (Context, WorkerParameters); a missing or
            // throwing constructor is logged and rethrown.
            Object newInstance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, workerParameters);
            newInstance.getClass();
            worker = (BackgroundWorker) newInstance;
        } catch (Throwable th) {
            WorkLogger.get().error(WorkerFactoryTags.TAG, "Could not instantiate ".concat(className), th);
            throw th;
        }
        // A worker already marked used is refused, so each call must hand out a fresh instance.
        if (worker.used) {
            throw new IllegalStateException("WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + className + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        }
        return worker;
    }

    @Override
    public LocaleListWrapper getLocales() {
        // Reports only the default JVM locale, as a single-element list.
        return new LocaleListWrapper(KotlinHelpers.listOf(new LocaleWrapper(Locale.getDefault())));
    }

    @Override
    public Locale toLocale(String languageTag) {
        Locale forLanguageTag = Locale.forLanguageTag(languageTag);
        // A malformed tag such as "en_US" resolves to "und". That case is only logged, and the
        // undetermined locale is still returned.
        if (Equality.areEqual(forLanguageTag.toLanguageTag(), "und")) {
            Log.e("Locale", "The language tag " + languageTag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.");
        }
        return forLanguageTag;
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        // Every kind reports left-to-right.
        return LtrDirection;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 18 -> {
                return "ReferentialEqualityPolicy";
            }
            case 28 -> {
                return "AbsoluteArrangement#Right";
            }
            case 29 -> {
                return "Arrangement#Center";
            }
            default -> {
                return super.toString();
            }
        }
    }

    public void paintDrawable(Drawable drawable, UiComposer composer, int changed) {
        composer.startRestartGroup(257732500);
        int flags = (composer.changedInstance(drawable) ? 4 : 2) | changed;
        // Works like paintIcon: the drawable change adds 4 or 2 to the caller's bits, and the
        // result decides whether the body runs or the group is skipped.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            UiModifier modifier = SizeModifiers.fillMaxSize(ModifierRoot.INSTANCE);
            boolean drawableChanged = composer.changedInstance(drawable);
            Object drawCallback = composer.rememberedValue();
            // The draw callback is rebuilt only for a new drawable instance or an empty slot, so
            // unchanged drawables keep their callback across recompositions.
            if (drawableChanged || drawCallback == SlotValues.EMPTY) {
                drawCallback = new DrawCallback(2, drawable);
                composer.updateRememberedValue(drawCallback);
            }
            CanvasBox.draw(DrawModifiers.drawWith(modifier, (Callback1) drawCallback), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers the restart block with the same drawable and caller bits for rerunning
            // this group.
            scope.block = new RestartCallback(changed, 12, this, drawable);
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original throwable leaves as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)" to end a branch.
        throw (T) thrown;
    }
}
