package unnamed;

import android.view.View;

/** What a click or long click on an app's view does; for a long click, whether it was consumed. */
public interface AppCallback {
  boolean invoke(View view, AppInfo app);
}
