/*
 * Runs as a sticky foreground service. Each start command registers its notification channel,
 * builds a notification titled with the auto_freeze string, and moves the service into the
 * foreground under it.
 */
package com.aistra.hail.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.aistra.hail.R;

import unnamed.ApiHelper;

/** The auto-freeze service: it keeps running in the foreground under its own notification. */
public class AutoFreezeService extends Service {
  public static final String CHANNEL_ID = "auto_freeze";
  public static final int NOTIFICATION_ID = 100;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String title = getString(R.string.auto_freeze);
    ApiHelper.registerNotificationChannel(getSystemService(NotificationManager.class),
        ApiHelper.createNotificationChannel(CHANNEL_ID, title));
    Notification notification = ApiHelper.createNotificationBuilder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.ic_lock_lock)
        .setContentTitle(title)
        .build();
    startForeground(NOTIFICATION_ID, notification);
    // START_STICKY asks the system to recreate the service after it has been killed.
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means clients cannot bind, so the service is only ever started.
    return null;
  }
}
