package unnamed;

import java.util.List;

/** AppPrefs under its other name; list is its items. */
public final class Prefs extends AppPrefs {
  public static final List list = items;

  private Prefs() {}
}
