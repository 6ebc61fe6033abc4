package com.aistra.hail.ui.apps;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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

import unnamed.AppDispatchers;
import unnamed.AppListFilter;
import unnamed.AppListModel;
import unnamed.CoroutineBuildersKt;
import unnamed.Job;

/** The installed apps that AppListFilter keeps for the typed query and the filter_* settings. */
public class AppsFragment extends Fragment {
  public final AppListModel model = new AppListModel();
  public ArrayAdapter<String> adapter;
  public Job filterJob;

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
    LinearLayout root = new LinearLayout(activity);
    root.setOrientation(LinearLayout.VERTICAL);
    root.addView(search);
    root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
    filter();
    return root;
  }

  /** Runs the filter off the main thread; the latest run's apps are shown when it ends. */
  public void filter() {
    PackageManager manager = requireActivity().getPackageManager();
    List apps = manager.getInstalledApplications(0);
    Job job = CoroutineBuildersKt.launch(AppDispatchers.IO, null, null, new AppListFilter(apps, model, model.query, manager, null), 3);
    filterJob = job;
    Handler main = new Handler(Looper.getMainLooper());
    job.deferred.invokeOnCompletion(cause -> {
      if (cause == null) {
        main.post(() -> show(job, manager));
      }
      return kotlin.Unit.INSTANCE;
    });
  }

  private void show(Job job, PackageManager manager) {
    if (job != filterJob) {
      return;
    }
    model.apps = (List) job.deferred.getCompleted();
    adapter.clear();
    for (Object app : model.apps) {
      adapter.add(((ApplicationInfo) app).loadLabel(manager).toString());
    }
  }
}
