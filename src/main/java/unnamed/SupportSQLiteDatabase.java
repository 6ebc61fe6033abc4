package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** An open database: the platform's SQLiteDatabase. */
public final class SupportSQLiteDatabase {
  public final SQLiteDatabase database;

  public SupportSQLiteDatabase(SQLiteDatabase database) {
    this.database = database;
  }
}
