/*
 * Stand-in for a host: the system services "activity" and "appops" as the platform's service
 * registry (ServiceManager) serves them, which Robolectric doesn't (no "activity"; for "appops" a
 * proxy that does nothing). Each answers the one call the app makes on it, as its binder's
 * transaction, on this host: forceStopPackage force-stops the package for the user (ActivityManager
 * reports it from then on), setMode sets the op's mode (AppOpsManager reports it). Other names go
 * to Robolectric's registry. Registered, with AppOpsStub, for every run in
 * src/test/resources/robolectric.properties.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.IActivityManager;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ServiceManager;
import com.android.internal.app.IAppOpsService;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;

@Implements(value = ServiceManager.class, isInAndroidSdk = false)
public class ShadowSystemServices extends ShadowServiceManager {
  @Implementation
  protected static IBinder getService(String name) {
    switch (name) {
      case "activity":
        return new Service(IActivityManager.Stub.DESCRIPTOR, IActivityManager.Stub::getDefaultTransactionName,
            "forceStopPackage", data -> RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)
                .forceStopPackageAsUser(data.readString(), data.readInt()));
      case "appops":
        return new Service(IAppOpsService.Stub.DESCRIPTOR, IAppOpsService.Stub::getDefaultTransactionName,
            "setMode", data -> RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)
                .setMode(data.readInt(), data.readInt(), data.readString(), data.readInt()));
      default:
        return ShadowServiceManager.getService(name);
    }
  }

  /**
   * IAppOpsService.Stub as the platform has it, in place of Robolectric's, whose asInterface
   * hands back a proxy that does nothing: a proxy that transacts with the service's binder.
   */
  @Implements(value = IAppOpsService.Stub.class, isInAndroidSdk = false)
  public static class AppOpsStub {}

  /** A service binder that runs call (its transaction named by names) with the call's arguments. */
  static final class Service extends Binder {
    final IntFunction<String> names;
    final String call;
    final Consumer<Parcel> action;

    Service(String descriptor, IntFunction<String> names, String call, Consumer<Parcel> action) {
      super(descriptor);
      this.names = names;
      this.call = call;
      this.action = action;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (!call.equals(names.apply(code))) {
        return super.onTransact(code, data, reply, flags);
      }
      data.enforceInterface(getInterfaceDescriptor());
      action.accept(data);
      reply.writeNoException();
      return true;
    }
  }
}
