package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import java.util.LinkedHashSet;
import java.util.function.Function;

/**
 * Tracks a device state that broadcasts announce (filter): reader turns the sticky or received
 * intent into the state (e). c is the lock over the listeners (d) and the state; c() starts
 * receiving, b() stops.
 */
public final class ConstraintTracker {
  public final Object c = new Object();
  public final LinkedHashSet<TrackerListener> d = new LinkedHashSet<>();
  public Object e;
  public final Context context;
  public final IntentFilter filter;
  public final Function<Intent, Object> reader;
  private final BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      f(reader.apply(intent));
    }
  };

  public ConstraintTracker(Context context, IntentFilter filter, Function<Intent, Object> reader) {
    this.context = context;
    this.filter = filter;
    this.reader = reader;
  }

  /** The state as it stands now, from the sticky broadcast (null intent when none). */
  public Object a() {
    return reader.apply(context.registerReceiver(null, filter));
  }

  public void c() {
    context.registerReceiver(receiver, filter);
  }

  public void b() {
    context.unregisterReceiver(receiver);
  }

  /** Sets the state and tells every listener when it changed. */
  public void f(Object state) {
    synchronized (c) {
      if (e != null && e.equals(state)) {
        return;
      }
      e = state;
      for (TrackerListener listener : new LinkedHashSet<>(d)) {
        listener.onStateChanged(state);
      }
    }
  }
}
