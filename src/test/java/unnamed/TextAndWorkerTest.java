/*
 * Checks text range lookups and reflective worker creation. Paragraph and word ranges are compared
 * as packed (start, end) values from packIntRange. createWorker2 gets a class name and must build
 * that BackgroundWorker with the given context, refuse one that is already marked used, and let
 * ClassNotFoundException through for an unknown name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextAndWorkerTest {
  /**
   * Keeps its constructor's context so the caller can check that the same instance was passed
   * through.
   */
  public static class FreshWorker extends BackgroundWorker {
    public final Context context;

    public FreshWorker(Context context, WorkerParameters parameters) {
      this.context = context;
    }
  }

  /**
   * Sets the inherited used flag while it is being constructed, so createWorker2 receives a worker
   * that is already used.
   */
  public static class UsedWorker extends BackgroundWorker {
    public UsedWorker(Context context, WorkerParameters parameters) {
      used = true;
    }
  }

  @Test
  public void paragraphAndWordRanges() {
    AppHelper helper = AppHelper.INSTANCE;
    // Offset 4 lies in "cd", which spans 3 to 5 after the newline at 2. Offset 0 gives "ab" as 0
    // to 2, and neither range includes the newline.
    assertEquals(ViewDragCallback.packIntRange(3, 5), helper.getParagraphRange(new TextLayoutState("ab\ncd"), 4));
    assertEquals(ViewDragCallback.packIntRange(0, 2), helper.getParagraphRange(new TextLayoutState("ab\ncd"), 0));

    PolicyHolder holder = new PolicyHolder(0);
    // Offset 7 is inside "world", which gives 6 to 11. Offset 5, just past "hello", resolves to
    // the word before it, 0 to 5.
    assertEquals(ViewDragCallback.packIntRange(6, 11), holder.getWordBoundary(new TextLayoutInfo("hello world"), 7));
    assertEquals(ViewDragCallback.packIntRange(0, 5), holder.getWordBoundary(new TextLayoutInfo("hello world"), 5));
  }

  @Test
  public void createWorker2BuildsByClassNameAndRefusesUsedOnes() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // Runnable::run makes the executor run tasks on the calling thread.
    WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
        new WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run, null, null, null, null);

    BackgroundWorker worker = AppHelper.INSTANCE.createWorker2(context, FreshWorker.class.getName(), parameters);
    assertSame(context, ((FreshWorker) worker).context);
    assertThrows(IllegalStateException.class,
        () -> AppHelper.INSTANCE.createWorker2(context, UsedWorker.class.getName(), parameters));
    assertThrows(ClassNotFoundException.class,
        () -> AppHelper.INSTANCE.createWorker2(context, "unnamed.NoSuchWorker", parameters));
  }
}
