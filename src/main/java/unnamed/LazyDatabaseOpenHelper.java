/*
 * Puts off building the framework open helper until first use, through a LazyValue fed by a
 * LazyInitializer. getWritableDatabase forces that build and opens the database writable. close
 * and setWriteAheadLoggingEnabled forward to the helper only if it already exists, so neither call
 * builds one just to act on it. The write-ahead flag is always stored in writeAheadLoggingEnabled.
 */
package unnamed;

import android.content.Context;

public final class LazyDatabaseOpenHelper implements
    SupportSQLiteOpenHelper {

  public final Context context;
  public final String databaseName;
  public final OpenHelperCallback callback;
  public final boolean readOnly;
  public final boolean allowDestructiveMigration;

  public final LazyValue lazyHelper;

  public boolean writeAheadLoggingEnabled;

  public LazyDatabaseOpenHelper(
      Context context,
      String databaseName,
      OpenHelperCallback callback,
      boolean readOnly,
      boolean allowDestructiveMigration) {
    // getClass() on context and callback throws NullPointerException early on null arguments.
    context.getClass();
    callback.getClass();

    this.context = context;
    this.databaseName = databaseName;
    this.callback = callback;
    this.readOnly = readOnly;
    this.allowDestructiveMigration = allowDestructiveMigration;

    final LazyInitializer initializer = new LazyInitializer(7, this);
    lazyHelper = new LazyValue(initializer);
  }

  @Override
  public void close() {
    // The helper is touched only when the lazy value has left its UNINITIALIZED marker.
    if (lazyHelper.value != AppHelper.UNINITIALIZED) {
        ((FrameworkOpenHelper) lazyHelper.getValue()).close();
    }
  }

  @Override
  public String getDatabaseName() {
    return databaseName;
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enable) {
    if (lazyHelper.value != AppHelper.UNINITIALIZED) {
      ((FrameworkOpenHelper) lazyHelper.getValue()).setWriteAheadLoggingEnabled(enable);
    }
    // Stored even when no helper exists yet.
    writeAheadLoggingEnabled = enable;
  }

  @Override
  public SupportSQLiteDatabase getWritableDatabase() {
    return ((FrameworkOpenHelper) lazyHelper.getValue()).openDatabase(true);
  }
}
