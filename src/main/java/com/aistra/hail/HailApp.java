package com.aistra.hail;

import android.app.Application;

/** The application; instance is set once it is created. */
public class HailApp extends Application {
  public static HailApp instance;
  /** instance under the name the Kotlin code reads. */
  public static HailApp app;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = app = this;
  }
}
