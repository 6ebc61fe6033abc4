/*
 * Shows installed apps in a searchable list. Each edit to the search field stores the query in
 * model and calls filter. filter launches AppListFilter on the IO dispatcher and posts the result
 * back to the main thread, where show drops any job other than the latest filterJob, so an older,
 * slower run cannot overwrite a newer one. A click toggles the app in AppPrefs.items. A long click
 * stores the package in exportPackage and opens a create-document picker; onActivityResult then
 * exports the APK to the chosen URI.
 */
package com.aistra.hail.ui.apps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.aistra.hail.R;

import java.util.List;

import unnamed.ApkExportCoroutineKt;
import unnamed.AppDispatchers;
import unnamed.AppInfo;
import unnamed.AppListFilter;
import unnamed.AppListModel;
import unnamed.AppPrefs;
import unnamed.Continuation;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineScopes;
import unnamed.Job;
import unnamed.KotlinCallsKt;

/**
 * The installed apps that AppListFilter keeps for the typed query and the filter_* settings. A click
 * adds an app to the home screen or removes it; a long click exports its APK.
 */
public class AppsFragment extends Fragment {
  public final AppListModel model = new AppListModel();
  public ArrayAdapter<String> adapter;
  /**
   * Holds the latest filter job; show compares against it to drop stale results.
   */
  public Job filterJob;
  /** The app whose APK goes to the document being chosen. */
  public String exportPackage;

  /**
   * Throws IllegalStateException instead of returning null when the fragment is detached, so
   * callers need no null check.
   */
  public final Activity requireActivity() {
    Activity activity = getActivity();
    if (activity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return activity;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Activity activity = requireActivity();
    EditText search = new EditText(activity);
    search.setHint(R.string.action_search);
    search.setSingleLine();
    search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        model.query = s.toString();
        filter();
      }
    });
    adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
    ListView list = new ListView(activity);
    list.setAdapter(adapter);
    list.setOnItemClickListener((parent, view, position, id) -> {
      // Positions index model.apps, which show fills in the same order as the adapter's labels.
      // AppInfo equality uses the package name only, so this new instance matches a stored one
      // whatever its locked flag: remove succeeds if the app is present, otherwise it is added.
      AppInfo app = new AppInfo(((ApplicationInfo) model.apps.get(position)).packageName, false);
      if (!AppPrefs.items.remove(app)) {
        AppPrefs.items.add(app);
      }
      // Persisted after every toggle, so the home screen sees the change on its next refresh.
      AppPrefs.saveItems();
    });
    list.setOnItemLongClickListener((parent, view, position, id) -> {
      exportPackage = ((ApplicationInfo) model.apps.get(position)).packageName;
      // The suggested file name is the row's label plus ".apk", for example "Maps.apk".
      startActivityForResult(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
          .setType("application/vnd.android.package-archive").putExtra(Intent.EXTRA_TITLE, adapter.getItem(position) + ".apk"), 0);
      return true;
    });
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(search);
    // Width -1 (MATCH_PARENT) with height 0 and weight 1 makes the list fill the space under the
    // search field.
    root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
    // The first run, with the empty query, fills the list before any typing.
    filter();
    return root;
  }

  /** Runs the filter off the main thread; the latest run's apps are shown when it ends. */
  public void filter() {
    PackageManager manager = requireActivity().getPackageManager();
    // The installed-app list is read on the calling thread each time; only the filtering runs on
    // IO.
    List apps = manager.getInstalledApplications(0);
    Job job = CoroutineBuildersKt.launch(AppDispatchers.IO, null, null, new AppListFilter(apps, model, model.query, manager, null), 3);
    filterJob = job;
    Handler main = new Handler(Looper.getMainLooper());
    job.deferred.invokeOnCompletion(cause -> {
      // Only a job that finished without a cause is shown; a cancelled or failed job posts
      // nothing.
      if (cause == null) {
        // Posted to the main looper because the adapter may only be touched on the UI thread.
        main.post(() -> show(job, manager));
      }
      return kotlin.Unit.INSTANCE;
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
      // Copied into a local so the coroutine exports the package chosen for this picker, even if a
      // later long click changes exportPackage.
      String packageName = exportPackage;
      Uri uri = data.getData();
      CoroutineBuildersKt.launch(CoroutineScopes.MAIN, null, null, (scope, completion) -> KotlinCallsKt.callSuspend(
          (Continuation) completion, kotlinCompletion -> ApkExportCoroutineKt.exportApkWithDialog(packageName, this, uri, kotlinCompletion)), 3);
    }
  }

  private void show(Job job, PackageManager manager) {
    // A newer filter has started since this one, so its result is stale and ignored.
    if (job != filterJob) {
      return;
    }
    // show runs only after the job completed without a cause, so its result is ready to read.
    model.apps = (List) job.deferred.getCompleted();
    adapter.clear();
    for (Object app : model.apps) {
      adapter.add(((ApplicationInfo) app).loadLabel(manager).toString());
    }
  }
}
