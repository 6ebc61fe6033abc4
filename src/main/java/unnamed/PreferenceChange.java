package unnamed;

import android.content.Context;
import android.preference.ListPreference;

/** A list setting whose changes are checked before they are kept, such as the working mode. */
public class PreferenceChange extends ListPreference {
  public static final String WORKING_MODE = "working_mode";

  public PreferenceChange(Context context) {
    super(context);
  }
}
