package unnamed;

import java.util.List;

/** An ordered list of locales, the preferred first. */
public final class LocaleListWrapper {
  public final List<LocaleWrapper> localeList;

  public LocaleListWrapper(List<LocaleWrapper> localeList) {
    this.localeList = localeList;
  }
}
