package com.aistra.hail.receiver;

/** The app's device admin, named when it is made device owner. */
public class DeviceAdminReceiver extends android.app.admin.DeviceAdminReceiver {}
