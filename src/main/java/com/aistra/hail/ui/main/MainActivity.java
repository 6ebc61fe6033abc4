/*
 * Builds its whole UI in code: a row of three equal buttons above a FrameLayout that holds the
 * home GridView and, for the other screens, a fragment. navigate swaps fragments in the container
 * and toggles the grid's visibility. The grid's list is refreshed from AppPrefs.items on resume
 * and whenever home is chosen.
 */
package com.aistra.hail.ui.main;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.aistra.hail.R;
import com.aistra.hail.ui.apps.AppsFragment;
import com.aistra.hail.ui.settings.SettingsFragment;

import java.util.ArrayList;

import unnamed.AppPrefs;
import unnamed.HomeAppAdapter;

/**
 * The app's one activity: a bar choosing the screen, and below it the home grid (the apps kept in
 * AppPrefs.items) or the apps or settings fragment.
 */
public class MainActivity extends Activity {
  public HomeAppAdapter homeAdapter;
  public GridView home;
  public FrameLayout container;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout bar = new LinearLayout(this);
    int[] titles = {R.string.title_home, R.string.title_apps, R.string.title_settings};
    for (int i = 0; i < titles.length; i++) {
      // Copied to a per-iteration local so each lambda captures its own index.
      int screen = i;
      Button button = new Button(this);
      button.setText(titles[i]);
      button.setOnClickListener(v -> navigate(screen));
      // Width 0 with weight 1 gives each button an equal share of the row; height -2 is
      // WRAP_CONTENT.
      bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1));
    }
    homeAdapter = new HomeAppAdapter(new ArrayList());
    // A click opens the app; a long click marks it (homeAdapter.apps) or unmarks it
    homeAdapter.clickCallback = (view, app) -> {
      Intent launch = getPackageManager().getLaunchIntentForPackage(app.packageName);
      if (launch != null) {
        startActivity(launch);
      }
      // Reports whether a launch intent existed; apps without one start nothing.
      return launch != null;
    };
    homeAdapter.longClickCallback = (view, app) -> {
      // homeAdapter.apps holds the marked apps, and a second long click unmarks an app. Equality
      // is by package name.
      if (!homeAdapter.apps.remove(app)) {
        homeAdapter.apps.add(app);
      }
      homeAdapter.notifyDataSetChanged();
      return true;
    };
    home = new GridView(this);
    home.setNumColumns(GridView.AUTO_FIT);
    // Converts 96 dp to pixels, for example 288 px at density 3.0.
    home.setColumnWidth(Math.round(96 * getResources().getDisplayMetrics().density));
    home.setAdapter(homeAdapter);
    container = new FrameLayout(this);
    // Fragment transactions need a container id, so one is generated at runtime.
    container.setId(View.generateViewId());
    container.addView(home);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(bar);
    root.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
    setContentView(root);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A copy is submitted, so later changes to AppPrefs.items (for example from the apps screen)
    // do not reach the grid until the next refresh.
    homeAdapter.submitList(new ArrayList(AppPrefs.items));
  }

  /** Shows screen 0 (home), 1 (apps) or 2 (settings). */
  public void navigate(int screen) {
    FragmentManager manager = getFragmentManager();
    Fragment current = manager.findFragmentById(container.getId());
    FragmentTransaction transaction = manager.beginTransaction();
    if (screen == 0) {
      if (current != null) {
        // The grid is a plain child of the container, not a fragment, so home is shown by removing
        // any fragment and making the grid visible.
        transaction.remove(current);
      }
      homeAdapter.submitList(new ArrayList(AppPrefs.items));
    } else {
      // Each visit creates a fresh fragment that replaces whatever was in the container.
      transaction.replace(container.getId(), screen == 1 ? new AppsFragment() : new SettingsFragment());
    }
    // commitNow applies the change synchronously, before the grid's visibility is set.
    transaction.commitNow();
    home.setVisibility(screen == 0 ? View.VISIBLE : View.GONE);
  }
}
