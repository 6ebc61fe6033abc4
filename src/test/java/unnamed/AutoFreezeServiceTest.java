/*
 * Checks that ApiHelper.startForegroundService hands the intent to the context. It also checks
 * that AutoFreezeService, once started, runs in the foreground with its notification on a
 * low-importance channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.aistra.hail.services.AutoFreezeService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoFreezeServiceTest {
  @Test
  public void postsForegroundNotificationOnItsChannel() {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(app, AutoFreezeService.class);
    ApiHelper.startForegroundService(app, intent);
    // Robolectric only records the started intent and creates no service, so the service is built
    // and started separately below.
    assertEquals(intent, shadowOf(app).getNextStartedService());

    // create, then startCommand with flags 0 and start id 1, drive onCreate and onStartCommand.
    AutoFreezeService service = Robolectric.buildService(AutoFreezeService.class, intent).create().startCommand(0, 1).get();
    Notification notification = shadowOf(service).getLastForegroundNotification();
    assertEquals(AutoFreezeService.CHANNEL_ID, notification.getChannelId());
    assertEquals(AutoFreezeService.NOTIFICATION_ID, shadowOf(service).getLastForegroundNotificationId());
    NotificationManager manager = app.getSystemService(NotificationManager.class);
    // The channel exists once the service has started, and its importance is low.
    assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(AutoFreezeService.CHANNEL_ID).getImportance());
    assertEquals("Auto freeze", notification.extras.getString(Notification.EXTRA_TITLE));
  }
}
