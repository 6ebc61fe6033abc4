package unnamed;

/** The schema version of a database and what to do when it is created or upgraded. */
public abstract class OpenHelperCallback {
  public final int version;

  public OpenHelperCallback(int version) {
    this.version = version;
  }

  public abstract void onCreate(SupportSQLiteDatabase db);

  public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);
}
