/*
 * Coroutine body that filters a list of ApplicationInfo against the preferences in AppPrefs and a
 * search string, then sorts the apps that remain. Each app passes three checks in order: system or
 * user kind, frozen state through FreezeState, and a text match on package name or label. Matches
 * are collected in input order and only ordered by the final sort, whose comparator comes from the
 * sort_by preference.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class AppListFilter extends SuspendLambda implements Invokable2 {
   public final List apps;
   public final AppListModel visibilityPolicy;
   public final String filter;
   public final PackageManager packageManager;

   public AppListFilter(List apps, AppListModel visibilityPolicy, String filter, PackageManager packageManager, Continuation continuation) {
      super(2, continuation);
      this.apps = apps;
      this.visibilityPolicy = visibilityPolicy;
      this.filter = filter;
      this.packageManager = packageManager;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((AppListFilter)this.create((Continuation)continuation, (CoroutineScope)scope)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Continuation continuation, Object obj) {
      return new AppListFilter(this.apps, this.visibilityPolicy, this.filter, this.packageManager, continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultChecks.throwOnFailure(result);
      ArrayList matches = new ArrayList();

      for (Object item : this.apps) {
         ApplicationInfo app = (ApplicationInfo)item;
         List items = AppPrefs.items;
         SharedPreferences prefs = AppPrefs.preferences;
         // Bit 1 of flags is ApplicationInfo.FLAG_SYSTEM. With the defaults (user apps on, system
         // apps off) only non-system apps pass, and turning both settings off rejects every app.
         if (prefs.getBoolean("filter_user_apps", true) && (app.flags & 1) != 1
            || prefs.getBoolean("filter_system_apps", false) && (app.flags & 1) == 1) {
            // Both frozen settings default to true, so by default every app passes this step
            // whatever its state; turning both off rejects every app.
            if (prefs.getBoolean("filter_frozen_apps", true) && FreezeState.isFrozen(app.packageName)
               || prefs.getBoolean("filter_unfrozen_apps", true) && !FreezeState.isFrozen(app.packageName)) {
               boolean nineKey = prefs.getBoolean("nine_key", false);
               String query = this.filter;
               PackageManager manager = this.packageManager;
               // With nine_key on, a nine-key match adds the app at once. Without such a match the
               // app still gets the ordinary checks on package name, label and pinyin of the
               // label.
               if (!nineKey
                  || !SearchMatcher.matchesNineKey(query, app.packageName, app.loadLabel(manager).toString())) {
                  MatcherHolder holder = TextMatcher.holder;
                  if (!TextMatcher.containsText(app.packageName, query)
                     && !TextMatcher.containsText(app.loadLabel(manager).toString(), query)
                     && !SearchMatcher.matchesPinyin(app.loadLabel(manager).toString(), query)) {
                     continue;
                  }
               }

               matches.add(item);
            }
         }
      }

      List prefItems = AppPrefs.items;
      String sortBy = AppPrefs.preferences.getString("sort_by", "name");
      // A sort_by of install or update picks an AppComparator; any other value, including the
      // default name, sorts by label.
      return SharedUtils.areEqual(sortBy, "install")
         ? CollectionUtils.sortedWith(matches, new AppComparator(8))
         : (SharedUtils.areEqual(sortBy, "update") ? CollectionUtils.sortedWith(matches, new AppComparator(9)) : CollectionUtils.sortedWith(matches, LabelComparator.INSTANCE));
   }
}
