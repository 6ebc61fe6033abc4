/*
 * Being Closeable lets try-with-resources close the helper; getWritableDatabase hands back the
 * database wrapper.
 */
package unnamed;

import java.io.Closeable;

/** Opens one database by name. */
public interface SupportSQLiteOpenHelper extends Closeable {
  String getDatabaseName();

  void setWriteAheadLoggingEnabled(boolean enable);

  SupportSQLiteDatabase getWritableDatabase();

  @Override
  void close();
}
