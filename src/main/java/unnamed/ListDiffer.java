package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Keeps the list an adapter shows. A submitted list is diffed against it off the main thread by a
 * DiffCalculator; back on the main thread the newest one becomes currentList and its edits go to
 * updates.
 */
public final class ListDiffer {
  private static final Executor DIFF_EXECUTOR = Executors.newFixedThreadPool(2);

  public final DiffOutcome.Updates updates;
  public final AppDiffCallback itemCallback;
  public final Executor mainExecutor;
  public List currentList = Collections.emptyList();
  /** Counts submissions, so that a calculation overtaken by a newer one is dropped. */
  public int generation;

  public ListDiffer(DiffOutcome.Updates updates, AppDiffCallback itemCallback) {
    this.updates = updates;
    this.itemCallback = itemCallback;
    Handler handler = new Handler(Looper.getMainLooper());
    this.mainExecutor = handler::post;
  }

  public void submitList(List newList) {
    DIFF_EXECUTOR.execute(new DiffCalculator(this, currentList, newList, ++generation));
  }

  public void latchList(List newList, DiffOutcome outcome) {
    currentList = Collections.unmodifiableList(newList);
    outcome.dispatchUpdatesTo(updates);
  }
}
