package unnamed;

import java.util.Locale;

/** One locale of a LocaleListWrapper. */
public final class LocaleWrapper {
  public final Locale platformLocale;

  public LocaleWrapper(Locale platformLocale) {
    this.platformLocale = platformLocale;
  }
}
