/*
 * Shows that the database helper builds its underlying open helper only when a database is
 * actually requested. Closing an unused helper or changing write-ahead logging leaves the lazy
 * value unbuilt; getWritableDatabase builds it, runs the callback's onCreate once and applies the
 * logging setting made earlier, and close then closes the database.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LazyDatabaseOpenHelperTest {
  @Test
  public void helperIsBuiltOnlyForTheDatabase() {
    Context context = RuntimeEnvironment.getApplication();
    int[] created = {0};
    // Version 1 callback: onCreate counts its calls and creates one table, and onUpgrade does
    // nothing.
    OpenHelperCallback callback = new OpenHelperCallback(1) {
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        created[0]++;
        db.database.execSQL("CREATE TABLE t (x INTEGER)");
      }

      @Override
      public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {}
    };
    LazyDatabaseOpenHelper closed = new LazyDatabaseOpenHelper(context, "a.db", callback, false, false);
    // Closing before any database was requested does not build the helper.
    closed.close();
    assertSame(LazyValue.UNINITIALIZED, closed.lazyHelper.value);

    LazyDatabaseOpenHelper helper = new LazyDatabaseOpenHelper(context, "b.db", callback, false, false);
    // Set before the helper exists; the setting is kept and applied when the database opens, which
    // the later assert checks.
    helper.setWriteAheadLoggingEnabled(true);
    assertSame(LazyValue.UNINITIALIZED, helper.lazyHelper.value);
    // The first request builds the helper, creates the database and runs onCreate.
    SupportSQLiteDatabase db = helper.getWritableDatabase();
    assertTrue(db.database.isOpen());
    assertEquals(1, created[0]);
    assertTrue(db.database.isWriteAheadLoggingEnabled());
    helper.close();
    assertFalse(db.database.isOpen());
  }
}
