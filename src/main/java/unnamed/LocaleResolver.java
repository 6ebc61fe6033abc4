package unnamed;

import java.util.Locale;

/** Resolves a BCP 47 language tag to a locale. */
public interface LocaleResolver {
  Locale toLocale(String languageTag);
}
