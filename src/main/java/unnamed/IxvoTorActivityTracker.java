/*
 * Keeps the set of currently started activities through lifecycle callbacks, which receive events
 * only once registered with an Application. Each start of a non-excluded activity adds it and
 * calls com.ixvotor.c.c with the application context and null; each stop removes it, and once the
 * set is empty c.g is set to false. The two listed activity classes bypass both paths.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotor.NotificationClickedActivity;
import com.ixvotor.PermissionActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IxvoTorActivityTracker {

  /**
   * Being a set, repeated starts of one instance keep a single entry that one stop removes; each
   * activity stays referenced until its stop event.
   */
  public final Set<Activity> startedActivities = new HashSet<>();

  //IxvoTor 자체 액티비티는 추적에서 제외
  public final List<Class<?>> excludedActivities = Arrays.asList(
          PermissionActivity.class,
          NotificationClickedActivity.class
  );

  public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
      // c.c runs on every start, including restarts of an activity already in the set.
      if (isExcluded(activity)) return;
      startedActivities.add(activity);
      com.ixvotor.c.c(activity.getApplicationContext(),null);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
      if (isExcluded(activity)) return;
      startedActivities.remove(activity);
      if (startedActivities.isEmpty()) {
        com.ixvotor.c.g = false;
      }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
  };

  /**
   * Compares exact runtime classes, so subclasses of the excluded activities are still tracked.
   */
  public final boolean isExcluded(Activity activity) {
    return excludedActivities.contains(activity.getClass());
  }
}
