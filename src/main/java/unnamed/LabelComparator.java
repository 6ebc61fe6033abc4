/*
 * Sorts apps by their visible label, using the Collator of the default locale.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.text.Collator;
import java.util.Comparator;

/** Orders ApplicationInfo by label, as the user's language sorts text. */
public final class LabelComparator implements Comparator<ApplicationInfo> {
  public static final LabelComparator INSTANCE = new LabelComparator();

  private LabelComparator() {}

  @Override
  public int compare(ApplicationInfo a, ApplicationInfo b) {
    // Both labels are loaded anew on every comparison through the app-wide PackageManager, and
    // nothing is cached between comparisons.
    PackageManager manager = AppContextHolder.getContext().getPackageManager();
    return Collator.getInstance().compare(a.loadLabel(manager).toString(), b.loadLabel(manager).toString());
  }
}
