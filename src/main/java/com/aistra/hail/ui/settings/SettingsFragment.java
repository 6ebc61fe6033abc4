/*
 * Builds its preference screen in code during onCreate. It holds the working-mode list, whose
 * changes pass through workingModeListener and may be refused; seven switches described by
 * parallel arrays; the sort order; the home font size; and action rows for the terminal, owner
 * removal and about. Most entries persist under their keys with the defaults given here, but the
 * font size is stored by hand as a float.
 */
package com.aistra.hail.ui.settings;

import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.InputType;

import com.aistra.hail.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;

import unnamed.AlertDialogBuilder;
import unnamed.BasePreferenceFragment;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.DialogClickHandler;
import unnamed.OwnerSettings;
import unnamed.PreferenceChange;
import unnamed.SettingsChangeListener;
import unnamed.SettingsCoroutine;
import unnamed.TerminalViews;

/**
 * The settings: the working mode, whose changes SettingsChangeListener accepts or refuses, the
 * settings the code reads with its defaults, the terminal and the owner actions.
 */
public class SettingsFragment extends BasePreferenceFragment {
  /**
   * Its result, cast to Boolean in the working-mode change listener, decides whether a newly
   * chosen mode is stored.
   */
  public final SettingsChangeListener workingModeListener = new SettingsChangeListener(2, this, SettingsFragment.class,
      "onWorkingModeChange", "onWorkingModeChange(Landroid/preference/Preference;Ljava/lang/String;)Z", 0, 0, 1);

  /**
   * SWITCHES, SWITCH_TITLES and SWITCH_DEFAULTS are parallel: index i of each describes one
   * switch, so all three must keep the same length and order. For example, filter_user_apps
   * defaults to true.
   */
  private static final String[] SWITCHES = {"freeze_mode", "nine_key", "synthesize_adaptive_icons", "filter_user_apps",
      "filter_system_apps", "filter_frozen_apps", "filter_unfrozen_apps"};
  private static final int[] SWITCH_TITLES = {R.string.title_freeze_mode, R.string.title_nine_key,
      R.string.title_synthesize_adaptive_icons, R.string.title_filter_user_apps, R.string.title_filter_system_apps,
      R.string.title_filter_frozen_apps, R.string.title_filter_unfrozen_apps};
  private static final boolean[] SWITCH_DEFAULTS = {false, false, false, true, false, true, true};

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
    // "%s" makes the list preference's summary show the currently selected entry.
    mode.setSummary("%s");
    // A false result rejects the change and leaves the stored mode as it was.
    mode.setOnPreferenceChangeListener((preference, value) -> (Boolean) workingModeListener.invoke(preference, value));
    screen.addPreference(mode);
    for (int i = 0; i < SWITCHES.length; i++) {
      SwitchPreference item = new SwitchPreference(requireActivity());
      item.setKey(SWITCHES[i]);
      item.setTitle(SWITCH_TITLES[i]);
      item.setDefaultValue(SWITCH_DEFAULTS[i]);
      screen.addPreference(item);
    }
    ListPreference sortBy = new ListPreference(requireActivity());
    sortBy.setKey("sort_by");
    sortBy.setTitle(R.string.title_sort_by);
    sortBy.setEntries(R.array.sort_by_entries);
    sortBy.setEntryValues(R.array.sort_by_values);
    sortBy.setDefaultValue("name");
    sortBy.setSummary("%s");
    screen.addPreference(sortBy);
    // Kept as a float, as the home grid reads it; the field edits its text
    EditTextPreference fontSize = new EditTextPreference(requireActivity());
    fontSize.setTitle(R.string.title_home_font_size);
    // Not persistent, because the preference would store its text as a String; the change listener
    // stores a float under home_font_size_f instead.
    fontSize.setPersistent(false);
    // Shows the stored size, or 14 when none is stored; for example, a stored 16.5 shows as
    // "16.5".
    fontSize.setText(String.valueOf(getPreferenceManager().getSharedPreferences().getFloat("home_font_size_f", 14.0f)));
    fontSize.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    fontSize.setOnPreferenceChangeListener((preference, value) -> {
      try {
        float size = Float.parseFloat((String) value);
        getPreferenceManager().getSharedPreferences().edit().putFloat("home_font_size_f", size).apply();
        return true;
      } catch (NumberFormatException e) {
        // Returning false keeps the old value when the text does not parse as a float.
        return false;
      }
    });
    screen.addPreference(fontSize);
    screen.addPreference(action(R.string.title_terminal, () -> {
      TextInputEditText input = new TextInputEditText(requireActivity());
      // On Run, launches a SettingsCoroutine in the fragment's lifecycle scope with the input
      // field wrapped in TerminalViews.
      new MaterialAlertDialogBuilder(requireActivity()).setTitle(R.string.title_terminal).setView(input)
          .setPositiveButton(R.string.action_run, (dialog, which) -> CoroutineBuildersKt.launch(
              CoroutineScopes.lifecycleScope(this), null, null, new SettingsCoroutine(new TerminalViews(input), this, null, 24), 3))
          .show();
    }));
    // Checked once when the screen is built, so the remove-owner row appears only if the app is
    // device owner at that moment.
    if (OwnerSettings.isDeviceOwner()) {
      screen.addPreference(action(R.string.title_remove_owner, () -> new AlertDialogBuilder(requireActivity())
          .setTitle(R.string.title_remove_owner)
          .setPositiveButton(android.R.string.ok, new DialogClickHandler(1))
          .setNeutralButton(android.R.string.cancel, null)
          .show()));
    }
    screen.addPreference(action(R.string.title_about, () -> new AlertDialogBuilder(requireActivity())
        .setTitle(R.string.app_name)
        .setPositiveButton(R.string.action_maker_page, new DialogClickHandler(0))
        .show()));
    // Set only after every preference has been added.
    setPreferenceScreen(screen);
  }

  /** A preference that runs onClick when it is clicked. */
  private Preference action(int titleId, Runnable onClick) {
    Preference preference = new Preference(requireActivity());
    preference.setTitle(titleId);
    // Returning true marks the click as handled.
    preference.setOnPreferenceClickListener(clicked -> {
      onClick.run();
      return true;
    });
    return preference;
  }
}
