package unnamed;

/** The initializers of lazy values; kind picks what owner is and what is built. */
public final class LazyInitializer implements Computable {
  public final int kind;
  public final Object owner;

  public LazyInitializer(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object compute() {
    switch (kind) {
      case 7: {
        // The database helper of a LazyDatabaseOpenHelper, with the WAL setting made so far.
        LazyDatabaseOpenHelper lazy = (LazyDatabaseOpenHelper) owner;
        FrameworkOpenHelper helper = new FrameworkOpenHelper(lazy.context, lazy.databaseName, lazy.callback);
        helper.setWriteAheadLoggingEnabled(lazy.writeAheadLoggingEnabled);
        return helper;
      }
      default:
        throw new IllegalArgumentException("No lazy initializer of kind " + kind);
    }
  }
}
