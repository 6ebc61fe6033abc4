/*
 * Gathers many small behaviors behind one class whose int kind picks the branch in each interface
 * method: value equivalence, start, end and absolute placement of child sizes, window bounds
 * calculation, and composable radio, menu and icon items. Static helpers reach system services:
 * getStubInterface turns a named service binder into its interface through reflection, and
 * forceStopPackage, setRunInBackground and the two suspend helpers call hidden methods on such
 * interfaces, logging or rethrowing failures. runShellCommand starts a shell in a remote process
 * reached through the Shizuku binder, feeds it the command, then reads its output and exit code.
 * isRoot caches the service uid in ShizukuState, and both the shell choice and the suspend calling
 * package depend on it.
 */
package unnamed;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import com.aistra.hail.HailApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

public final class PolicyHolder implements WindowBoundsCalculator, SpacedArrangement, Releasable, DensityProvider,
        MutationPolicy, HorizontalArrangement, CompositionStrategy, WordBoundaryProvider, VerticalArrangement,
        MenuCallback, CancelHandle {

   /**
    * Chooses the branch in each switch: 1 picks the display-size path of computeWindowBounds, 15
    * changes equivalent, 27 changes arrangeHorizontally, and 15, 20, 27, 28 and 29 have their own
    * toString text; every other kind takes the default branches.
    */
   public final int kind;
   /**
    * Shared instances built once at class load; apart from identity only kind tells them apart, so
    * two instances with the same kind behave the same.
    */
   public static final PolicyHolder ARRANGEMENT_START = new PolicyHolder(1);
   public static final PolicyHolder ARRANGEMENT_END = new PolicyHolder(2);
   public static final ItemPolicy DEFAULT_ITEM_POLICY = new ItemPolicy(1);
   public static final ItemPolicy DEFAULT_SLOT_POLICY = new ItemPolicy(2);
   public static final PolicyHolder KIND_5 = new PolicyHolder(5);
   public static final PolicyHolder KIND_6 = new PolicyHolder(6);
   public static final PolicyHolder KIND_7 = new PolicyHolder(7);
   public static final PolicyHolder KIND_8 = new PolicyHolder(8);
   /**
    * NaN fills all four slots; any comparison with NaN is false, so code testing these values
    * needs Float.isNaN rather than ==.
    */
   public static final SizeBounds UNSPECIFIED_SIZE = new SizeBounds(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
   public static final PolicyHolder KIND_10 = new PolicyHolder(10);
   public static final PolicyHolder KIND_12 = new PolicyHolder(12);
   public static final PolicyHolder KIND_13 = new PolicyHolder(13);
   public static final PolicyHolder KIND_14 = new PolicyHolder(14);
   /**
    * Kind 15, whose equivalent answers false for every pair.
    */
   public static final PolicyHolder NEVER_EQUAL_POLICY = new PolicyHolder(15);
   public static final PolicyHolder KIND_16 = new PolicyHolder(16);
   public static final PolicyHolder KIND_17 = new PolicyHolder(17);
   public static final PolicyHolder KIND_18 = new PolicyHolder(18);
   public static final PolicyHolder KIND_19 = new PolicyHolder(19);
   /**
    * Kind 20, which has no case in equivalent and so takes its default branch.
    */
   public static final PolicyHolder STRUCTURAL_EQUALITY_POLICY = new PolicyHolder(20);
   public static final PolicyHolder KIND_21 = new PolicyHolder(21);
   public static final PolicyHolder KIND_22 = new PolicyHolder(22);
   public static final StateFactory STATE_FACTORY = new StateFactory();
   /** The window bounds AppHelper takes before API 24 (kind 1) and on API 28 (the default branch). */
   public static final BoundsCalculator PRE_24_BOUNDS = new PolicyHolder(1)::computeWindowBounds;
   /**
    * Kind 0 has no case of its own in computeWindowBounds, so this reference always runs the
    * reflective default branch.
    */
   public static final BoundsCalculator API_28_BOUNDS = new PolicyHolder(0)::computeWindowBounds;

   public PolicyHolder(int kind) {
      this.kind = kind;
   }

   /**
    * Appends a BlockElement holding the block to the end of companion's chain, so the block comes
    * after every element already in it.
    */
   public static Modifier withBlock(Modifier companion, ModifierBlock block) {
      return companion.then(new BlockElement(block));
   }

   @Override
   public final boolean onOpenSubMenu(MenuModel menu) {
      return false;
   }

   @Override
   public final String toString() {
      // Kinds without a case here, such as 0, 1 and 2, fall back to Object's class-name-and-hash
      // text.
      switch(this.kind) {
      case 15:
         return "NeverEqualPolicy";
      case 20:
         return "StructuralEqualityPolicy";
      case 27:
         return "AbsoluteArrangement#Left";
      case 28:
         return "Arrangement#Bottom";
      case 29:
         return "Arrangement#End";
      default:
         return super.toString();
      }
   }

   /**
    * Looks the binder up by service name, then calls the static asInterface of the nested $Stub
    * class, e.g. android.app.IActivityManager becomes android.app.IActivityManager$Stub.
    * ReflectionBypass makes the call when SdkChecks.restrictsHiddenApi is set; otherwise plain
    * reflection does.
    */
   public static Object getStubInterface(String className, String serviceName) {
      try {
         IBinder serviceBinder = ServiceManagerWrapper.getService(serviceName);
         Class stubClass = Class.forName(className.concat("$Stub"));
         Object service = SdkChecks.restrictsHiddenApi
               ? ReflectionBypass.invoke(stubClass, (Object)null, "asInterface", new BinderWrapper(serviceBinder, 1))
               : stubClass.getMethod("asInterface", IBinder.class).invoke((Object)null, new BinderWrapper(serviceBinder, 1));
         // Throws a NullPointerException when asInterface gave null, so callers get a non-null
         // object or an exception.
         service.getClass();
         return service;
      } catch (Throwable thrown) {
         // Any failure, checked or not, is rethrown as it is through sneakyThrow instead of being
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns the exit code and output of one command; a failure inside the try becomes exit code 1
    * with the stack trace as text, so callers get a pair rather than an exception.
    */
   public static ResultPair runShellCommand(String cmd) {
      // isRoot runs before the try, so the RuntimeException it throws for a RemoteException
      // reaches the caller instead of becoming exit code 1.
      boolean root = isRoot();
      Object result;
      try {
         IBinder binder = ShizukuState.binder;
         int stubState = ShizukuServiceStub.initMarker;
         ShizukuServiceInterface service;
         // With no binder the service stays null, and the newProcess call below then throws a
         // NullPointerException that the catch turns into exit code 1.
         if (binder == null) {
            service = null;
         } else {
            // An in-process implementation is used directly; otherwise a new ShizukuService proxy
            // forwards each call to the remote binder.
            IInterface local = binder.queryLocalInterface("moe.shizuku.server.IShizukuService");
            if (local != null && local instanceof ShizukuServiceInterface) {
               service = (ShizukuServiceInterface) local;
            } else {
               ShizukuService proxy = new ShizukuService();
               proxy.remote = binder;
               service = proxy;
            }
         }
         // Only the shell is started, as su when the service uid is 0 and sh otherwise; the
         // command reaches it through its standard input below.
         String[] shell = {root ? "su" : "sh"};
         RemoteProcess process = (RemoteProcess) ((ShizukuService) service).newProcess(shell);
         ParcelFileDescriptor input = process.getOutputStream();
         IBinder remote = process.remote;
         // Wraps the write end of the process input; closing it after the write ends the shell's
         // input, so it runs the command and exits instead of waiting for more lines.
         ParcelFileDescriptor.AutoCloseOutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(input);
         try {
            byte[] bytes = cmd.getBytes(TextCharsets.UTF_8);
            stream.write(bytes);
         } catch (Throwable e) {
            // On a failed write the stream is closed with the error attached, and the error then
            // goes on to the outer catch.
            ShellCommands.closeFinally(stream, e);
            throw e;
         }
         stream.close();
         ParcelFileDescriptor output = process.getInputStream();
         // Standard output is read whole first; only when it is blank, e.g. a command that writes
         // just an error message, is standard error read instead, so text never holds both.
         String text = readStream(output);
         if (StringChecks.isBlank(text)) {
            ParcelFileDescriptor errors = process.getErrorStream();
            text = readStream(errors);
         }
         // transaction 4 of the remote process replies with its exit code once the output
         // has been read, so a command with more output than a pipe holds is not left blocked
         Parcel data = Parcel.obtain();
         Parcel reply = Parcel.obtain();
         int exitValue;
         try {
            // The interface token goes first so the remote side accepts the call; readException
            // then rethrows any error the remote reported before the int is read.
            data.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            if (!remote.transact(4, data, reply, 0)) {
               int processStubState = RemoteProcessStub.initMarker;
            }
            reply.readException();
            exitValue = reply.readInt();
         } finally {
            reply.recycle();
            data.recycle();
         }
         Integer exitCode = exitValue;
         Parcel destroyData = Parcel.obtain();
         Parcel destroyReply = Parcel.obtain();
         try {
            // A second call, transaction 6 on the same remote process, sends no arguments and only
            // has its reply checked for an exception; its parcels are recycled the same way.
            destroyData.writeInterfaceToken("moe.shizuku.server.IRemoteProcess");
            if (!remote.transact(6, destroyData, destroyReply, 0)) {
               int destroyStubState = RemoteProcessStub.initMarker;
            }
            destroyReply.readException();
         } finally {
            destroyReply.recycle();
            destroyData.recycle();
         }
         result = new ResultPair(exitCode, text);
      } catch (Throwable e) {
         result = new ResultFailure(e);
      }
      // result holds either a ResultPair or a ResultFailure; a failure is replaced here by exit
      // code 1 and its stack trace so the cast below receives a pair.
      Throwable error = ResultUtils.exceptionOrNull(result);
      if (error != null) {
         Integer exitCode = 1;
         String text = ThrowableUtils.stackTraceToString(error);
         result = new ResultPair(exitCode, text);
      }
      return (ResultPair) result;
   }

   /**
    * Calls forceStopPackage on the activity manager interface for the caller's own user; returns
    * true on success, and on any failure logs the stack trace and returns false instead of
    * throwing.
    */
   public static boolean forceStopPackage(String packageName) {
      Object result;
      try {
         Object activityManager = getStubInterface("android.app.IActivityManager", "activity");
         if (SdkChecks.restrictsHiddenApi) {
            // The int argument is the hash code of this process's user handle, the same value the
            // suspend helpers pass as their user.
            ReflectionBypass.invoke(activityManager.getClass(), activityManager, "forceStopPackage", packageName,
                  android.os.Process.myUserHandle().hashCode());
         } else {
            activityManager.getClass().getMethod("forceStopPackage", String.class, int.class)
                  .invoke(activityManager, packageName, android.os.Process.myUserHandle().hashCode());
         }
         result = Boolean.TRUE;
      } catch (Throwable e) {
         result = new ResultFailure(e);
      }
      Throwable error = ResultUtils.exceptionOrNull(result);
      if (error != null) {
         Log.e("Hail", ThrowableUtils.stackTraceToString(error));
         result = Boolean.FALSE;
      }
      return (Boolean) result;
   }

   /**
    * Builds a SuspendDialogInfo through its hidden Builder with the neutral button action set to
    * 1; a null build result throws a NullPointerException and every failure is rethrown unchecked
    * through sneakyThrow.
    */
   public static Object createSuspendDialogInfo() {
      try {
         Class clazz = Class.forName("android.content.pm.SuspendDialogInfo$Builder");
         Object builder = ReflectionBypass.newInstance(clazz);
         ReflectionBypass.invoke(builder.getClass(), builder, "setNeutralButtonAction", 1);
         Object build = ReflectionBypass.invoke(builder.getClass(), builder, "build");
         build.getClass();
         return build;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Reads the whole descriptor as UTF-8 text through an 8192-char buffer; the auto-close stream
    * closes the descriptor when the reader is closed, which happens on success and, through
    * closeFinally, on failure before the error is rethrown.
    */
   public static String readStream(ParcelFileDescriptor pfd) throws IOException {
      ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(pfd);
      Charset charset = TextCharsets.UTF_8;
      InputStreamReader streamReader = new InputStreamReader(stream, charset);
      BufferedReader reader = new BufferedReader(streamReader, 8192);

      String text;
      try {
         text = Readers.readText(reader);
      } catch (Throwable e) {
         ShellCommands.closeFinally(reader, e);
         throw e;
      }
      reader.close();

      return text;
   }

   /**
    * Returns true only when the service uid is 0. The uid is fetched once and kept in
    * ShizukuState.cachedUid, with -1 meaning unknown; a SecurityException leaves it at -1 so the
    * next call asks again, and a RemoteException is rethrown wrapped in a RuntimeException.
    */
   public static boolean isRoot() {
      int uid = ShizukuState.cachedUid;
      if(uid == -1) {
         try {
            uid = ((ShizukuService)ShizukuState.requireService()).getUid();
            ShizukuState.cachedUid = uid;
         } catch (RemoteException e) {
            throw new RuntimeException(e);
         } catch (SecurityException e) {
            uid = -1;
         }
      }

      return uid == 0;
   }

   /**
    * Sets the app op android:run_any_in_background for packageName's uid through the hidden
    * setMode, passing mode 1 when enable is true and 0 otherwise; failures are logged rather than
    * thrown.
    */
   public static void setRunInBackground(String packageName, boolean enable) {
      Object outcome;
      try {
         Object service = getStubInterface("com.android.internal.app.IAppOpsService", "appops");
         Class serviceClass = service.getClass();
         // strOpToOp turns the op's string name into the int code that setMode takes.
         Object op = ReflectionBypass.invoke(AppOpsManager.class, (Object)null, "strOpToOp", "android:run_any_in_background");
         int uid;
         // The uid lookup uses the flags overload of getPackageUid when
         // SdkChecks.hasPackageInfoFlags is set and PackageUidCompat otherwise; an exception from
         // either ends in the log below.
         if(SdkChecks.hasPackageInfoFlags) {
            HailApp app = HailApp.instance;
            uid = PermissionUtils.getApp().getPackageManager().getPackageUid(packageName, PackageInfoFlagsCompat.defaultFlags());
         } else {
            HailApp app = HailApp.instance;
            uid = PackageUidCompat.getPackageUid(PermissionUtils.getApp().getPackageManager(), packageName);
         }

         ReflectionBypass.invoke(serviceClass, service, "setMode", op, uid, packageName, enable ? 1 : 0);
         outcome = Boolean.TRUE;
      } catch (Throwable e) {
         outcome = new ResultFailure(e);
      }
      Throwable error = ResultUtils.exceptionOrNull(outcome);
      if (error != null) {
         Log.e("Hail", ThrowableUtils.stackTraceToString(error));
         outcome = Boolean.FALSE;
      }
      Boolean succeeded = (Boolean) outcome;
   }

   /**
    * Calls the hidden setPackagesSuspendedAsUser for one package and the caller's user, naming the
    * app package as caller when the service uid is 0 and the shell package otherwise. The three
    * slots after the flag are null, where the dialog variant puts its dialog info in the third. A
    * null result throws a NullPointerException.
    */
   public static Object setPackageSuspended(Object packageManager, String packageName, boolean suspended) {
      String callingPackage = isRoot()?"com.aistra.hail":"com.android.shell";
      int userId = android.os.Process.myUserHandle().hashCode();
      Object result = ReflectionBypass.invoke(packageManager.getClass(), packageManager, "setPackagesSuspendedAsUser", new String[]{packageName}, Boolean.valueOf(suspended), (Object)null, (Object)null, (Object)null, (Object)callingPackage, userId);
      result.getClass();
      return result;
   }

   public static Object setPackageSuspendedWithDialog(Object packageManager, String packageName, boolean suspended) {
      // Dialog info is built only when suspending; unsuspending passes null in that slot, so no
      // hidden builder is touched then.
      Object suspendDialogInfo = suspended?createSuspendDialogInfo():null;
      String callingPackage = isRoot()?"com.aistra.hail":"com.android.shell";
      int userId = android.os.Process.myUserHandle().hashCode();
      Object result = ReflectionBypass.invoke(packageManager.getClass(), packageManager, "setPackagesSuspendedAsUser", new String[]{packageName}, Boolean.valueOf(suspended), (Object)null, (Object)null, suspendDialogInfo, (Object)callingPackage, userId);
      result.getClass();
      return result;
   }

   /**
    * Returns 0 for every kind; the 27 and 28 cases give the same value as the default.
    */
   @Override
   public final float getSpacing() {
      switch(this.kind) {
      case 27:
         return 0.0F;
      case 28:
         return 0.0F;
      default:
         return 0.0F;
      }
   }

   @Override
   public final void onCloseMenu(MenuModel menu, boolean allMenusClosing) {
   }

   @Override
   public final void release() {
   }

   @Override
   public final void cancel() {
   }

   /**
    * Kind 15 reports no pair as equivalent, not even one object with itself; every other kind, 20
    * included, compares through Equality.areEqual.
    */
   @Override
   public final boolean equivalent(Object current, Object candidate) {
      switch(this.kind) {
      case 15:
         return false;
      default:
         return Equality.areEqual(current, candidate);
      }
   }

   /**
    * An attached view installs at once against its view tree's lifecycle, and a tree without a
    * lifecycle owner goes to ErrorHelpers.illegalState. A detached view waits for attachment
    * through a listener, and the returned HolderLambda works on the shared disposer holder.
    */
   @Override
   public final Computable installFor(final ComposeViewHost view) {
      if(view.isAttachedToWindow()) {
         LifecycleProvider viewTreeOwner = CoroutineScopes.findLifecycleOwner(view);
         if(viewTreeOwner != null) {
            return CompositionInstaller.installForLifecycle(view, viewTreeOwner.getLifecycle());
         } else {
            ErrorHelpers.illegalState("View tree for " + view + " has no ViewTreeLifecycleOwner");
            NothingErrors.nothingValue();
            return null;
         }
      } else {
         // The holder exists before the listener so both the listener and the returned lambda hold
         // the same one; its element is set after registration because the ViewLambda needs the
         // listener.
         ResultHolder disposer = new ResultHolder();
         AttachListener listener = new AttachListener(view, disposer, 1);
         view.addOnAttachStateChangeListener(listener);
         disposer.element = new ViewLambda(view, 9, listener);
         return new HolderLambda(14, disposer);
      }
   }

   @Override
   public final Rect computeWindowBounds(Activity activity) {
      // Catches every Throwable, including exceptions rethrown by the reflection fallbacks below,
      // and rethrows it unchecked through sneakyThrow.
      try {
         switch(this.kind) {
         case 1: {
            // Kind 1 uses the display's real size anchored at 0,0, e.g. 1080x2400 gives Rect(0, 0,
            // 1080, 2400); if either dimension is 0 it falls back to getRectSize.
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getClass();
            Point portrait = new Point();

            display.getRealSize(portrait);

            Rect result = new Rect();
            int width = portrait.x;
            if(width != 0) {
               int height = portrait.y;
               if(height != 0) {
                  result.right = width;
                  result.bottom = height;
                  return result;
               }
            }

            display.getRectSize(result);

            return result;
         }
         default: {
            // The default branch reads the hidden windowConfiguration of the activity's
            // configuration, then widens the result over the navigation bar and display cutout
            // toward the real display size.
            WindowBoundsCompanion companion = WindowBoundsCalculator.companion;
            Rect bounds = new Rect();
            Configuration configuration = activity.getResources().getConfiguration();
            DisplayCutout cutout = null;

            try {
               Field windowConfigurationField = Configuration.class.getDeclaredField("windowConfiguration");
               windowConfigurationField.setAccessible(true);
               Object windowConfiguration = windowConfigurationField.get(configuration);
               // In multi-window mode the window's whole bounds are taken; otherwise its app
               // bounds are.
               if(activity.isInMultiWindowMode()) {
                  Object windowBounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", (Class[])null).invoke(windowConfiguration, (Object[])null);
                  windowBounds.getClass();
                  bounds.set((Rect)windowBounds);
               } else {
                  Object appBounds = windowConfiguration.getClass().getDeclaredMethod("getAppBounds", (Class[])null).invoke(windowConfiguration, (Object[])null);
                  appBounds.getClass();
                  bounds.set((Rect)appBounds);
               }
            } catch (Exception e) {
               // Only the four reflection failures fall back to the display's rect size after a
               // warning; any other exception propagates.
               if(!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                  throw e;
               }

               companion.getClass();
               Log.w(WindowBoundsCompanion.TAG, e);
               activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
            }

            Display display = activity.getWindowManager().getDefaultDisplay();
            Point portrait = new Point();
            display.getRealSize(portrait);

            // Outside multi-window mode, bounds one navigation bar short of the real size are
            // extended over it: first at the bottom, else at the right, else a left edge equal to
            // the bar size moves to 0. E.g. bottom 2274 plus a 126 bar equals a real height of
            // 2400, so bottom becomes 2400.
            if(!activity.isInMultiWindowMode()) {
               Resources resources = activity.getResources();
               int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
               int navigationBarHeight;
               // getIdentifier returns 0 when the resource is absent, and the bar then counts as 0
               // pixels.
               if(identifier > 0) {
                  navigationBarHeight = resources.getDimensionPixelSize(identifier);
               } else {
                  navigationBarHeight = 0;
               }

               int extendedBottom = bounds.bottom + navigationBarHeight;
               if(extendedBottom == portrait.y) {
                  bounds.bottom = extendedBottom;
               } else {
                  int extendedRight = bounds.right + navigationBarHeight;
                  if(extendedRight == portrait.x) {
                     bounds.right = extendedRight;
                  } else if(bounds.left == navigationBarHeight) {
                     bounds.left = 0;
                  }
               }
            }

            // The cutout lookup runs only when the bounds are still smaller than the real size in
            // either dimension and the activity is not in multi-window mode.
            if((bounds.width() < portrait.x || bounds.height() < portrait.y) && !activity.isInMultiWindowMode()) {
               try {
                  // DisplayInfo is hidden, so it is built through its no-argument constructor and
                  // filled by the display's own getDisplayInfo before its displayCutout field is
                  // read.
                  Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor((Class[])null);
                  constructor.setAccessible(true);
                  Object displayInfo = constructor.newInstance((Object[])null);
                  Method getDisplayInfo = display.getClass().getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
                  getDisplayInfo.setAccessible(true);
                  getDisplayInfo.invoke(display, displayInfo);
                  Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
                  cutoutField.setAccessible(true);
                  Object cutoutValue = cutoutField.get(displayInfo);
                  if(cutoutValue instanceof DisplayCutout) {
                     cutout = (DisplayCutout)cutoutValue;
                  }
               } catch (Exception e) {
                  // The six reflection failures only log a warning and leave cutout null, which
                  // skips the adjustment below; other exceptions propagate.
                  if(!(e instanceof ClassNotFoundException) && !(e instanceof NoSuchMethodException) && !(e instanceof NoSuchFieldException) && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException) && !(e instanceof InstantiationException)) {
                     throw e;
                  }

                  companion.getClass();
                  Log.w(WindowBoundsCompanion.TAG, e);
               }

               // Each edge whose gap equals the cutout's safe inset on that side moves to the
               // display edge. E.g. top 80 with a safe top inset of 80 becomes 0, and right 1000
               // on a 1080-wide display with a safe right inset of 80 becomes 1080.
               if(cutout != null) {
                  if(bounds.left == cutout.getSafeInsetLeft()) {
                     bounds.left = 0;
                  }

                  if(portrait.x - bounds.right == cutout.getSafeInsetRight()) {
                     int right = bounds.right;
                     bounds.right = cutout.getSafeInsetRight() + right;
                  }

                  if(bounds.top == cutout.getSafeInsetTop()) {
                     bounds.top = 0;
                  }

                  if(portrait.y - bounds.bottom == cutout.getSafeInsetBottom()) {
                     int bottom = bounds.bottom;
                     bounds.bottom = cutout.getSafeInsetBottom() + bottom;
                  }
               }
            }

            return bounds;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final float getDensity(ContextWrapper context) {
      // Reads the scale factor from the display metrics of the context's own resources.
      return context.getResources().getDisplayMetrics().density;
   }

   @Override
   public final void arrangeHorizontally(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
      int kind = this.kind;
      int index = 0;
      switch(kind) {
      case 27: {
         // Kind 27 packs children from 0 in array order whatever the layout direction: sizes {20,
         // 30} give {0, 20}.
         int length = sizes.length;
         int outIndex = 0;
         int position = 0;
         while(index < length) {
            int size = sizes[index];
            outPositions[outIndex] = position;
            position += size;
            index++;
            outIndex++;
         }

         return;
      }
      default:
         if(layoutDirection == LayoutDirection.Ltr) {
            // Left to right, children are packed against the end: totalSize 100 and sizes {20, 30}
            // give sum 50 and positions {50, 70}; a sum above totalSize makes the first offset
            // negative.
            int sum = 0;
            for(int size : sizes) {
               sum += size;
            }

            int length = sizes.length;
            int position = totalSize - sum;
            int outIndex = 0;
            while(index < length) {
               int size = sizes[index];
               outPositions[outIndex] = position;
               position += size;
               index++;
               outIndex++;
            }
         } else {
            // right-to-left: place children in reverse order starting at zero
            for(int i = sizes.length - 1; -1 < i; i--) {
               int size = sizes[i];
               outPositions[i] = index;
               index += size;
            }
         }
         return;
      }
   }

   @Override
   public final long getWordBoundary(TextLayoutInfo layout, int offset) {
      // Delegates to the layout's paragraph data with the offset unchanged.
      return layout.paragraphs.getWordBoundary(offset);
   }

   /**
    * Emits one radio row: a radio button, a 24-wide spacer and the label text for value, selected
    * when value equals selectedValue, with onClick run when the row is selected.
    */
   public final void radioItem(Object value, Object selectedValue, ToggleListener label, Computable onClick, UiComposer composer, int changed) {
      composer.startRestartGroup(530558905);
      int dirty;
      // Each parameter gets two bits in dirty, an unchanged bit (2, 16, 128, 1024) or a changed
      // bit (4, 32, 256, 2048); a parameter whose bits are already set in changed is not compared
      // again. Bit 8 or 0x40 picks changedInstance over changed for value or selectedValue.
      if((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(selectedValue) : composer.changedInstance(selectedValue)) ? 32 : 16;
      }

      if((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(label) ? 256 : 128;
      }

      // Mask 0x493 keeps the four unchanged bits plus bit 0, so the body is skipped only when all
      // four parameters are unchanged, bit 0 is clear and the composer allows skipping.
      if((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onClick) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         boolean selected = Equality.areEqual(value, selectedValue);
         // The row fills the width with a minimum height of 48, and the selection modifier comes
         // before the padding of 24 and 8.
         Modifier sized = SizeModifiers.FILL_WIDTH.then(new SizeConstraintElement(0.0F, 48.0F, 0.0F, Float.NaN, 5));
         SemanticRole role = new SemanticRole(3);
         SelectableState selectable = new SelectableState(selected, role, onClick);
         Modifier padded = ModifierUtils.padding(sized.then(new SelectionModifierElement(selectable)), 24.0F, 8.0F);
         VerticalAlignment alignment = AppHelper.CenterBias;
         RowPolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, alignment, composer, 48);
         int keyHash = PermissionUtils.compositeKeyHash(composer);
         LocalMap localMap = composer.getCurrentLocalMap();
         Modifier materialized = ModifierUtils.materialize(composer, padded);
         UiNode.companion.getClass();
         NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
         // A node is created while the composer is inserting and reused otherwise; the end(true)
         // below closes it after the row's children.
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
         Updater.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, localMap);
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         // The key hash is written only on insert or when it differs from the remembered one,
         // avoiding a write on each recomposition.
         if(composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         CoroutineScopes.radioButton(selected, null, false, null, composer, 48);
         ViewDragCallback.renderLayout(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 24.0F));
         TextComposables.text((String)label.invoke(value), null, ((ThemeColors)composer.consume(ColorSchemeLocals.LocalColorScheme)).onSurfaceColor, 0L, 0L, 0L, 0, false, 0, 0, null, null,
               ((TypeScale)composer.consume(TypographyLocals.LocalTypography)).bodyStyle, composer, 0, 131066);
         composer.end(true);
      }

      ItemKey scope = composer.endRestartGroup();
      if(scope != null) {
         // The scope gets a lambda that re-runs this item with the same arguments and the original
         // changed flags; the trailing 1 is what radioItem passes, where choiceItem passes 0.
         scope.updateScope = new ItemRestartLambda(this, value, selectedValue, label, onClick, changed, 1);
      }

   }

   /**
    * Emits a menu item showing the label for value, with the scheme's selected color as background
    * when value equals selectedValue and transparent otherwise.
    */
   public final void choiceItem(Object value, Object selectedValue, ToggleListener label, Computable onClick, UiComposer composer, int changed) {
      composer.startRestartGroup(657849601);
      int dirty;
      if((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if((changed & 0x30) == 0) {
         dirty |= ((changed & 0x40) == 0 ? composer.changed(selectedValue) : composer.changedInstance(selectedValue)) ? 32 : 16;
      }

      if((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(label) ? 256 : 128;
      }

      // Unlike radioItem, onClick's bits stay in dirty here because they are forwarded to menuItem
      // below.
      if((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }

      if((dirty & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ContentLambda content = LambdaFactory.composableLambda(1744200497, new SelectorLambda(label, 2, value), composer);
         // The background lookup sits in its own replace group, closed by end(false) before the
         // menu item is emitted.
         composer.startReplaceGroup(-1191376139);
         long background = Equality.areEqual(value, selectedValue) ? ((ThemeColors)composer.consume(ColorSchemeLocals.LocalColorScheme)).selectedColor : ColorValue.TRANSPARENT;
         composer.end(false);
         ShapeSpec shape = BasicShapes.RECTANGLE;
         // dirty >> 6 & 0x70 moves onClick's bits 1024/2048 down to 16/32 for menuItem's second
         // argument, and 6 fills the first's; a changed onClick gives 2048 >> 6 = 32, so 32 | 6 =
         // 38.
         MenuItems.menuItem(content, onClick, BackgroundModifiers.background(EmptyModifier.INSTANCE, background, shape), false, ItemDefaults.colors(composer), null, composer, dirty >> 6 & 0x70 | 6);
      }

      ItemKey scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope = new ItemRestartLambda(this, value, selectedValue, label, onClick, changed, 0);
      }

   }

   /**
    * Shows icon in a box filling its size with the item colors' icon padding, tinted with the
    * leading icon color at 0.38 alpha when disabled; a null icon emits nothing but still closes
    * the restart group.
    */
   public final void leadingIcon(SlotContent icon, boolean enabled, UiComposer composer, int changed) {
      composer.startRestartGroup(1329597468);
      // Icon and enabled get an unchanged bit (2, 16) or a changed bit (4, 32); mask 0x13 equals
      // 18 only when both are unchanged and bit 0 of changed is clear, and only then can the body
      // be skipped.
      int dirty = (composer.changedInstance(icon) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16);
      if((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else if(icon != null) {
         ItemColors colors = (ItemColors)composer.consume(ItemColorLocals.LocalItemColors);
         colors.getClass();
         Modifier modifier = ModifierUtils.applyPadding(SizeModifiers.fillMax(EmptyModifier.INSTANCE, 0.0F, 2), Updater.o(colors.iconPadding, 0.0F, 0.0F, composer, 11));
         BoxPolicy measurePolicy = BoxPolicies.measurePolicy(AppHelper.CenterStart, false);
         int keyHash = PermissionUtils.compositeKeyHash(composer);
         LocalMap localMap = composer.getCurrentLocalMap();
         Modifier materialized = ModifierUtils.materialize(composer, modifier);
         UiNode.companion.getClass();
         NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
         composer.startReusableNode();
         if(composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         Updater.set(composer, UiNodeSetters.SET_MEASURE_POLICY, measurePolicy);
         Updater.set(composer, UiNodeSetters.SET_RESOLVED_LOCALS, localMap);
         NodeSetter setKeyHash = UiNodeSetters.SET_COMPOSITE_KEY_HASH;
         if(composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeHelpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(composer, UiNodeSetters.SET_MODIFIER, materialized);
         ProvidableLocal contentColor = ContentColorLocals.LocalContentColor;
         long color = colors.leadingIconColor;
         long tint = !enabled ? ColorValue.copyWithAlpha(0.38F, color) : color;
         // dirty << 3 & 0x70 moves icon's bits 2/4 up to 16/32, the flags of provide's second
         // argument, with 8 added.
         LocalProviders.provide(contentColor.provides(new ColorValue(tint)), icon, composer, dirty << 3 & 0x70 | 8);
         composer.end(true);
      }

      ItemKey scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope = new SlotRestartLambda(this, icon, enabled, changed, 0);
      }

   }

   @Override
   public final void arrangeVertically(int totalSize, Density density, int[] sizes, int[] outPositions) {
      int sum = 0;
      for(int size : sizes) {
         sum += size;
      }

      int position = totalSize - sum;
      int outIndex = 0;
      for(int size : sizes) {
         outPositions[outIndex] = position;
         position += size;
         outIndex++;
      }

   }

   /**
    * Tints like leadingIcon, but with the trailing icon color and no wrapping box; the icon is
    * drawn inside a composable lambda that also receives the colors, and 1 is the final restart
    * argument.
    */
   public final void trailingIcon(SlotContent icon, boolean enabled, UiComposer composer, int changed) {
      composer.startRestartGroup(-2116200405);
      if((((composer.changedInstance(icon) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else if(icon != null) {
         ItemColors colors = (ItemColors)composer.consume(ItemColorLocals.LocalItemColors);
         ProvidableLocal contentColor = ContentColorLocals.LocalContentColor;
         long color = colors.trailingIconColor;
         long tint = !enabled ? ColorValue.copyWithAlpha(0.38F, color) : color;
         LocalProviders.provide(contentColor.provides(new ColorValue(tint)), LambdaFactory.composableLambda(-1008592464, new SelectorLambda(colors, 4, icon), composer), composer, 56);
      }

      ItemKey scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope = new SlotRestartLambda(this, icon, enabled, changed, 1);
      }

   }

   /**
    * Provides the text color, dimmed to 0.38 alpha when disabled, to a composable lambda holding
    * both the colors and text; the skip test matches leadingIcon's, with 2 as the final restart
    * argument.
    */
   public final void itemText(ContentLambda text, boolean enabled, UiComposer composer, int changed) {
      composer.startRestartGroup(-1829137095);
      if((((composer.changedInstance(text) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         ItemColors colors = (ItemColors)composer.consume(ItemColorLocals.LocalItemColors);
         ProvidableLocal contentColor = ContentColorLocals.LocalContentColor;
         long color = colors.textColor;
         long tint = !enabled ? ColorValue.copyWithAlpha(0.38F, color) : color;
         LocalProviders.provide(contentColor.provides(new ColorValue(tint)), LambdaFactory.composableLambda(-2102396807, new ColoredSlotLambda(colors, text, 1), composer), composer, 56);
      }

      ItemKey scope = composer.endRestartGroup();
      if(scope != null) {
         scope.updateScope = new SlotRestartLambda(this, text, enabled, changed, 2);
      }

   }

   /**
    * The cast to T is erased, so any Throwable, checked or not, leaves undeclared and unwrapped;
    * the RuntimeException return type only lets callers write throw sneakyThrow(e), since the
    * method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
