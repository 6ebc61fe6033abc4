package com.aistra.hail;

import android.app.Application;

/** The application; instance is set once it is created. */
public class HailApp extends Application {
  public static HailApp instance;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
  }
}
