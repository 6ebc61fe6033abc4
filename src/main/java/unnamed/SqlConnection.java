package unnamed;

import android.database.sqlite.SQLiteDatabase;

/** A connection to an SQLite database, on the platform's SQLiteDatabase. */
public final class SqlConnection {
  public final SQLiteDatabase database;

  public SqlConnection(SQLiteDatabase database) {
    this.database = database;
  }

  /** Compiles sql; a syntax error or an unknown table fails here with the platform's SQLException. */
  public SqlStatement prepare(String sql) {
    return new SqlStatement(database.compileStatement(sql));
  }
}
