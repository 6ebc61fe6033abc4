package unnamed;

/** The current list of locales. */
public interface LocaleListSource {
  LocaleListWrapper getLocales();
}
