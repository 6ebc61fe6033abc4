/*
 * Opens a database file through the platform SQLiteOpenHelper and wraps every database it gets in
 * a SupportSQLiteDatabase. Creation and upgrades go to the callback with that wrapper.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The platform's SQLiteOpenHelper driven by an OpenHelperCallback. */
public final class FrameworkOpenHelper extends SQLiteOpenHelper {
  public final OpenHelperCallback callback;

  public FrameworkOpenHelper(Context context, String name, OpenHelperCallback callback) {
    // The callback's version is the schema version that the platform compares with the file's
    // stored version to decide between onCreate and onUpgrade.
    super(context, name, null, callback.version);
    this.callback = callback;
  }

  public SupportSQLiteDatabase openDatabase(boolean writable) {
    return new SupportSQLiteDatabase(writable ? getWritableDatabase() : getReadableDatabase());
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    callback.onCreate(new SupportSQLiteDatabase(db));
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    callback.onUpgrade(new SupportSQLiteDatabase(db), oldVersion, newVersion);
  }
}
