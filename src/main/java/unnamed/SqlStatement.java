package unnamed;

import android.database.sqlite.SQLiteStatement;

/** A compiled statement of a SqlConnection; close releases it. */
public final class SqlStatement implements AutoCloseable {
  public final SQLiteStatement statement;

  public SqlStatement(SQLiteStatement statement) {
    this.statement = statement;
  }

  /** Runs the statement; a failure (a broken constraint, say) throws the platform's SQLException. */
  public void step() {
    statement.execute();
  }

  @Override
  public void close() {
    statement.close();
  }
}
