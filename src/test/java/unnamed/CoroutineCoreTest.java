/*
 * Exercises the coroutine core: launching a suspend lambda on the IO dispatcher and reading the
 * finished job's result or failure, how cancellation passes between parent and child jobs,
 * completion nodes attached to a job, single-element contexts and the empty continuations, and a
 * filter that turns a state it reads into a flow. Tests that need a finished job block on it
 * through join, which runs a blocking coroutine that suspends on the job's deferred. Summer, Node,
 * Name and OnFilter are small subclasses that record or return what the core hands them, so each
 * test can check it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

public class CoroutineCoreTest {
  /** A suspend lambda of AppListFilter's shape: sums its values, on the thread it runs on. */
  static final class Summer extends SuspendLambda implements Invokable2 {
    /**
     * May be null; the second launch passes null, so the loop in invokeSuspend throws
     * NullPointerException and the job fails.
     */
    final List<Integer> values;
    /**
     * Set only by create, and invokeSuspend reads the job from it, so invokeSuspend works only on
     * an instance that create returned.
     */
    Object scope;

    Summer(List<Integer> values, Continuation completion) {
      // 2 is the arity, matching the two arguments that invoke takes.
      super(2, completion);
      this.values = values;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
      // Builds a fresh instance bound to this scope and runs its body at once with Unit as the
      // resumed value, so the body's result comes back directly.
      return ((Summer) create((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
      Summer summer = new Summer(values, completion);
      summer.scope = scope;
      return summer;
    }

    @Override
    public Object invokeSuspend(Object result) {
      // Rethrows if the value it was resumed with is a failure; otherwise that value is not used.
      ResultChecks.throwOnFailure(result);
      int sum = 0;
      for (int value : values) {
        sum += value;
      }
      // The coroutine's own job, read from the scope's context; it is still active while the body
      // runs, which the first test checks as true.
      Job own = (Job) ((CoroutineScope) scope).getCoroutineContext().get(Job.KEY);
      // For values 1, 2 and 3 on an IO worker this gives a string such as
      // DefaultDispatcher-worker-1:6:true.
      return Thread.currentThread().getName() + ":" + sum + ":" + own.isActive();
    }
  }

  static final class Node extends JobBackedCoroutine {
    final List<Throwable> causes = new ArrayList<>();

    @Override
    public void onCancelled(Throwable cause) {
      // Records every cause it is cancelled with, so a test can tell which nodes were notified.
      causes.add(cause);
    }

    @Override
    public boolean shouldRun() {
      return true;
    }
  }

  /**
   * A second key, distinct from Job.KEY, for testing lookups and removals of a key the element
   * does not hold.
   */
  static final Key OTHER = new Key() {};

  static final class Name extends ContextElement {
    final String name;

    Name(Key key, String name) {
      super(key);
      this.name = name;
    }
  }

  private static void join(Job job) throws Exception {
    // Suspends on the job's deferred until the job has finished, so a test reads the result or the
    // failure only after completion.
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> job.deferred.join(cont));
  }

  @Test
  public void launchRunsLambdaOnIoAndCompletesJobWithItsResult() throws Exception {
    // The result records the worker thread, the sum and whether the job was active.
    Job job = CoroutineBuildersKt.launch(AppDispatchers.IO, null, null, new Summer(Arrays.asList(1, 2, 3), null), 3);
    join(job);
    String result = (String) job.deferred.getCompleted();
    assertTrue(result, result.startsWith("DefaultDispatcher-worker"));
    assertTrue(result, result.endsWith(":6:true"));

    // A null list makes the body throw, and the job ends cancelled with that NullPointerException
    // as its completion exception.
    Job failed = CoroutineBuildersKt.launch(AppDispatchers.IO, null, null, new Summer(null, null), 3);
    join(failed);
    assertTrue(failed.isCancelled());
    assertTrue(failed.deferred.getCompletionExceptionOrNull() instanceof NullPointerException);
  }

  @Test
  public void cancellationAwareJobIgnoresChildCancellationOnly() {
    // Each child below is built with this job as parent, so cancelling the child reports to it.
    CancellationAwareJob job = new CancellationAwareJob(EmptyContinuation.EMPTY, new Job(null));
    // A child stopped with CancelledError leaves the parent active.
    new Job(job).cancelImpl(new CancelledError("child stopped"));
    assertTrue(job.isActive());
    // Any other CancellationException from a child cancels the parent as well.
    new Job(job).cancelImpl(new java.util.concurrent.CancellationException("child cancelled otherwise"));
    assertFalse(job.isActive());
    assertTrue(job.isCancelled());
  }

  @Test
  public void jobBackedCoroutineNeedsJobAndDisposeRemovesNode() {
    Node unset = new Node();
    try {
      // The job is a lateinit property, so reading it before it is set throws Kotlin's
      // uninitialised-property error.
      unset.getJob();
      fail();
    } catch (UninitializedPropertyAccessException e) {
      assertEquals("lateinit property job has not been initialized", e.getMessage());
    }

    Job job = new Job(null);
    Node disposed = new Node();
    Node kept = new Node();
    // Registering a node makes the job its parent.
    job.invokeOnCompletion(disposed);
    job.invokeOnCompletion(kept);
    assertSame(job, disposed.getParent());
    // Disposing takes the node out of the job's list, so the later cancellation reaches only kept.
    disposed.dispose();
    assertFalse(job.getList().containsKey(disposed));
    IOException cause = new IOException("stop");
    job.cancelImpl(cause);
    assertTrue(disposed.causes.isEmpty());
    assertEquals(1, kept.causes.size());
  }

  @Test
  public void singleElementContextAndEmptyContinuation() {
    Name name = new Name(Job.KEY, "a");
    // Adding the empty context gives back the same element instance.
    assertSame(name, name.plus(EmptyContext.INSTANCE));
    assertSame(name, name.get(Job.KEY));
    assertNull(name.get(OTHER));
    // Removing its own key leaves the empty context; removing any other key leaves the element.
    assertSame(EmptyContext.INSTANCE, name.minusKey(Job.KEY));
    assertSame(name, name.minusKey(OTHER));
    // Fold runs once, on the single element: "[" then "a" then "]" gives "[a]".
    assertEquals("[a]", name.fold((acc, e) -> acc + ((Name) e).name + "]", "[").toString());

    Name other = new Name(OTHER, "b");
    // Two elements with different keys both stay reachable by their keys.
    CoroutineContext both = name.plus(other);
    assertSame(other, both.get(OTHER));
    assertSame(name, both.get(Job.KEY));
    assertSame(other, both.minusKey(Job.KEY));
    Name replacement = new Name(Job.KEY, "c");
    // Adding an element whose key is already present replaces the earlier one.
    assertSame(replacement, both.plus(replacement).get(Job.KEY));

    assertSame(EmptyContext.INSTANCE, EmptyContinuation.EMPTY.getContext());
    // The empty continuation accepts a resume without throwing.
    EmptyContinuation.EMPTY.resumeWith(Unit.INSTANCE);
    try {
      // The completed continuation rejects both reading its context and being resumed.
      EmptyContinuation.ALREADY_COMPLETE.getContext();
      fail();
    } catch (IllegalStateException expected) {
    }
    try {
      EmptyContinuation.ALREADY_COMPLETE.resumeWith(Unit.INSTANCE);
      fail();
    } catch (IllegalStateException expected) {
    }
  }

  static final class OnFilter extends FlowFilter {
    final ItemSpec target;

    OnFilter(StateSource source, ItemSpec target) {
      super(source);
      this.target = target;
    }

    @Override
    public boolean appliesTo(ItemSpec item) {
      // Identity check, so only the exact target object applies.
      return item == target;
    }

    @Override
    public int getCapacity() {
      return 1;
    }

    @Override
    public boolean matchesValue(Object value) {
      // Only the string "on" read from the source counts as a match.
      return "on".equals(value);
    }
  }

  @Test
  public void flowFilterAcceptsMatchingItemsAndFlowsTheMatch() throws Exception {
    ItemSpec target = new ItemSpec() {};
    String[] value = {"on"};
    int[] reads = {0};
    OnFilter filter = new OnFilter(() -> {
      reads[0]++;
      return value[0];
    }, target);
    // An item the filter does not apply to is rejected without reading the source, shown by
    // reads[0] staying at 0.
    assertFalse(filter.accepts(new ItemSpec() {}));
    assertEquals(0, reads[0]);
    assertTrue(filter.accepts(target));
    // The source is read again on each call, so flipping its value changes the next result.
    value[0] = "off";
    assertFalse(filter.accepts(target));

    BufferedFlow flow = filter.createFlow(null);
    // The flow from createFlow carries capacity -2 and the suspending overflow mode, not the
    // filter's own capacity of 1.
    assertEquals(-2, flow.capacity);
    assertSame(OverflowMode.SUSPEND, flow.mode);
    // Collecting while the source reads "off" gives one element, false.
    Object collected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), cont));
    assertEquals(Arrays.asList(false), collected);
    // Without a buffer the producer's send suspends until the collector takes the value.
    value[0] = "on";
    // Capacity 0 gives a rendezvous buffer; the inner FilterFlow reads "on" and emits true.
    BufferedFlow rendezvous = new BufferedFlow(new FilterFlow(filter, null, 3), EmptyContext.INSTANCE, 0, OverflowMode.SUSPEND);
    collected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FlowKt.toList(rendezvous, new ArrayList<>(), cont));
    assertEquals(Arrays.asList(true), collected);
  }
}
