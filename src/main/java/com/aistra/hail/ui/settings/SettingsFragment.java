package com.aistra.hail.ui.settings;

import android.os.Bundle;
import android.preference.PreferenceScreen;

import com.aistra.hail.R;

import unnamed.BasePreferenceFragment;
import unnamed.PreferenceChange;
import unnamed.SettingsChangeListener;

/** The settings: the working mode, whose changes SettingsChangeListener accepts or refuses. */
public class SettingsFragment extends BasePreferenceFragment {
  public final SettingsChangeListener workingModeListener = new SettingsChangeListener(2, this, SettingsFragment.class,
      "onWorkingModeChange", "onWorkingModeChange(Landroid/preference/Preference;Ljava/lang/String;)Z", 0, 0, 1);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireActivity());
    PreferenceChange mode = new PreferenceChange(requireActivity());
    mode.setKey(PreferenceChange.WORKING_MODE);
    mode.setTitle(R.string.title_working_mode);
    mode.setEntries(R.array.working_mode_entries);
    mode.setEntryValues(R.array.working_mode_values);
    mode.setDefaultValue("default");
    mode.setSummary("%s");
    mode.setOnPreferenceChangeListener((preference, value) -> (Boolean) workingModeListener.invoke(preference, value));
    screen.addPreference(mode);
    setPreferenceScreen(screen);
  }
}
