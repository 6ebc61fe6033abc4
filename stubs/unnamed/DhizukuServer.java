/*
 * Stand-in for a host: Dhizuku's server, an app outside this one that holds device owner and lends
 * it to the apps its user allows. It answers through its content provider; here the provider runs
 * in the same JVM (registered by the caller) and whether its user allows the app is set on it.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class DhizukuServer extends ContentProvider {
  public boolean granted;
  /** What the user answers when the app asks. */
  public boolean allowOnRequest;

  @Override
  public Bundle call(String method, String arg, Bundle extras) {
    if (method.equals("request_permission")) {
      granted |= allowOnRequest;
    } else if (!method.equals("check_permission")) {
      return null;
    }
    Bundle reply = new Bundle();
    reply.putBoolean("granted", granted);
    return reply;
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
