/*
 * Exercises the composition layer on the plain JVM, one area per test. The areas are change
 * operations applied to a StackState, rerunning a rendered group through its restart lambda, and
 * the composer creating and reusing nodes while providing locals. The remaining tests cover the
 * scale modifier and node invalidation, pointer dispatch across nodes, the pointer suspend
 * handler, paragraph style merging, and back-press registration following lifecycle events.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

public class ComposeLayerTest {
  @Test
  public void changeOpsEmitPushAndRestore() {
    int[] emitted = new int[1];
    // FirstElementOp sends the first int of the value list to the sink.
    FirstElementOp.DEFAULT.apply(new ValueList(new int[] {7}, new Object[0]), new Frame(), (ValueSink) v -> emitted[0] = v, new StackState(), new UnusedContext());
    assertEquals(7, emitted[0]);

    UiComposer composer = new UiComposer(new OwnerView());
    // An empty restart group yields a RestartScope, used here as the element-map key.
    composer.startRestartGroup(1);
    RestartScope key = composer.endRestartGroup();
    ValueList args = new ValueList(new int[0], new Object[] {key});
    StackState state = new StackState();
    state.current = "outer";
    StackPushOp.DEFAULT.apply(args, new Frame(), (ValueSink) v -> {}, state, new UnusedContext());
    assertEquals("outer", state.current); // no map: untouched
    state.elementMap = new ElementMap();
    state.elementMap.put(key, new ElementInfo("inner"));
    // With an entry for the key, the mapped element becomes current and the previous one is saved
    // on savedStack.
    StackPushOp.DEFAULT.apply(args, new Frame(), (ValueSink) v -> {}, state, new UnusedContext());
    assertEquals("inner", state.current);
    assertEquals(List.of("outer"), state.savedStack);

    ObjectVector saved = new ObjectVector(new Object[1]);
    state.vectorStack = new ArrayList<>(Arrays.asList(saved));
    // The restorer pops the last saved vector into activeVector and drops the key's entry from the
    // element map.
    ListStateRestorer.EMPTY.apply(args, new Frame(), (ValueSink) v -> {}, state, new UnusedContext());
    assertSame(saved, state.activeVector);
    assertTrue(state.vectorStack.isEmpty());
    assertFalse(state.elementMap.containsKey(key));
  }

  @Test
  public void restartLambdaRerunsRenderWithForceBit() {
    Identifier target = new Identifier();
    Object[] current = {null};
    // The holder reads current[0] through the supplier on each call, so the state can change
    // between passes without new arguments.
    StateHolder holder = new StateHolder(target, () -> current[0]);
    ContentScope scope = new ContentScope();
    ElementContainer source = new ElementContainer();
    CallbackHolder callbacks = new CallbackHolder();
    UiComposer composer = new UiComposer(new OwnerView());
    Invokable2 content = (c, changed) -> {
      ContentRenderer.render(scope, true, true, holder, source, callbacks, (ComposeContext) c, 0);
      return Unit.INSTANCE;
    };
    composer.compose(content);
    // The first pass turns enabled on and leaves selected off.
    assertTrue(callbacks.enabled);
    assertFalse(callbacks.selected);

    // The state now points at the target, but every argument is the same object as before.
    current[0] = new StateValue(new StateInfo(target));
    composer.compose(content); // same arguments: the body is skipped
    assertFalse(callbacks.selected);

    // The restart lambda repeats the call with bit 0 set, so the body runs on unchanged arguments
    composer.compose((c, changed) -> new LambdaInvokeWrapper(scope, true, true, holder, source, callbacks, 0).invoke(c, 0));
    // Only the rerun through the restart lambda lets the body see the new state.
    assertTrue(callbacks.selected);
    // A restart turns "different" marks (0b100) into "same" (0b010)
    assertEquals(0b0100_1001_0010, FlagUtils.adjustFlags(0b1001_0010_0100) & 0xfff);
  }

  @Test
  public void composerEmitsNodesProvidesLocalsAndSkips() {
    OwnerView owner = new OwnerView();
    UiComposer composer = new UiComposer(owner);
    // Outside any provider the local gives its default, which seen records on both passes.
    ProvidableLocal local = new ProvidableLocal(() -> "default");
    String[] label = {"a"};
    List<Object> seen = new ArrayList<>();
    Invokable2 content = (c, changed) -> {
      UiComposer ui = (UiComposer) c;
      seen.add(ui.consume(local));
      // Inside the provider the local resolves to label[0], which becomes the node's modifier.
      LocalProviders.provide(local.provides(label[0]), (c2, ch) -> {
        ui.startNode();
        // The first pass inserts and creates the node; a later pass reuses the node already in the
        // tree.
        if (ui.inserting) {
          ui.createNode(UiNodeSetters.CONSTRUCTOR);
        } else {
          ui.useNode();
        }
        Updater.set(ui, UiNodeSetters.SET_MODIFIER, ui.consume(local));
        // The node also stores the resolved local map, which the test reads back.
        Updater.set(ui, UiNodeSetters.SET_RESOLVED_LOCALS, ui.getCurrentLocalMap());
        ui.endNode(true);
        return Unit.INSTANCE;
      }, ui, 0);
      return Unit.INSTANCE;
    };
    composer.compose(content);
    UiNode node = owner.root.children.get(0);
    assertEquals("a", node.modifier);
    assertEquals("a", node.localMap.get(local));
    label[0] = "b";
    composer.compose(content);
    // Recomposition keeps the same node and only updates its modifier.
    assertSame(node, owner.root.children.get(0));
    assertEquals("b", node.modifier);
    assertEquals(List.of("default", "default"), seen);
  }

  @Test
  public void scaleElementAndNodeInvalidator() {
    NodeValue value = new NodeValue();
    ScaleElement element = new ScaleElement(value);
    // A new node takes the element's value and starts at scale 1.
    ScaleNode node = (ScaleNode) element.create();
    assertSame(value, node.value);
    assertEquals(1f, node.scale, 0f);
    node.scale = 3f;
    NodeValue other = new NodeValue();
    // update swaps the value and resets the scale from 3 to 1.
    new ScaleElement(other).update(node);
    assertSame(other, node.value);
    assertEquals(1f, node.scale, 0f);
    // Elements are equal, with equal hashes, when they hold the same value.
    assertEquals(element, new ScaleElement(value));
    assertEquals(element.hashCode(), new ScaleElement(value).hashCode());
    assertNotEquals(element, new ScaleElement(other));
    assertFalse(new EnabledHolder(node).isEnabled());

    OwnerView owner = new OwnerView();
    NodeInvalidator invalidator = new NodeInvalidator(new UiNode(), owner);
    // Scheduling twice adds only one pending callback.
    invalidator.scheduleInvalidation();
    invalidator.scheduleInvalidation();
    assertEquals(1, owner.pendingCallbacks.size());
    invalidator.dirtyNodes.add(new UiNode());
    // Running the end-of-changes callbacks clears the flag and the dirty set, so the next schedule
    // adds one callback again.
    owner.onEndApplyChanges();
    assertFalse(invalidator.invalidationScheduled);
    assertTrue(invalidator.dirtyNodes.isEmpty());
    invalidator.scheduleInvalidation();
    assertEquals(1, owner.pendingCallbacks.size());
  }

  @Test
  public void callbackListDispatchesToEveryNodeAndDropsUntracked() {
    List<String> calls = new ArrayList<>();
    CallbackList list = new CallbackList();
    // first prints the change for pointer 1, second prints the number of changes, and idle prints
    // a marker.
    DispatchNode first = new DispatchNode((changes, pass) -> calls.add("first " + ((PointerChanges) changes).get(1)));
    DispatchNode second = new DispatchNode((changes, pass) -> calls.add("second " + ((PointerChanges) changes).count));
    DispatchNode idle = new DispatchNode((changes, pass) -> calls.add("idle"));
    // first tracks pointer 1, second tracks 1 and 2, and idle tracks none.
    first.trackedIds.put(1, null);
    second.trackedIds.put(1, null);
    second.trackedIds.put(2, null);
    list.nodes.add(first);
    list.nodes.add(idle);
    list.nodes.add(second);
    PointerChanges changes = new PointerChanges();
    changes.put(1, "down");
    changes.put(2, "move");
    // Only nodes that track a changed pointer are called, in list order, and the result is true;
    // second sees both changes.
    assertTrue(list.dispatchChanges(changes, new Coordinates(), new PointerEventData(1), true));
    assertEquals(List.of("first down", "second 2"), calls);
    PointerChanges other = new PointerChanges();
    other.put(9, "down");
    // No node tracks pointer 9, so the result is false.
    assertFalse(list.dispatchChanges(other, new Coordinates(), new PointerEventData(1), true));
    // Nodes that track nothing are removed, and the rest keep their order.
    list.removeUnusedNodes(new PointerEventData(2));
    assertEquals(2, list.nodes.size);
    assertSame(first, list.nodes.content[0]);
    assertSame(second, list.nodes.content[1]);
  }

  @Test
  public void pointerHandlerRunsItsBlockToUnit() throws Exception {
    ScopeRef ref = new ScopeRef();
    // A stale press is left in ref before the handler runs.
    ref.down = "old press";
    PointerSuspendHandler handler = new PointerSuspendHandler(ref, 1);
    // Compose builds the pointer input scope that the handler's block receives.
    PointerInputScope pointerScope = (PointerInputScope) SuspendingPointerInputFilterKt.SuspendingPointerInputModifierNode(handler);
    // runBlocking drives the suspending invoke to completion on this thread.
    Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> handler.invoke(pointerScope, cont));
    assertSame(Unit.INSTANCE, result);
    assertNull(ref.down); // no pointer is down
    assertTrue(ref.scope != null);
  }

  @Test
  public void paragraphStyleMergeEqualityAndLineHeight() {
    // Puts unit type 1 in the high 32 bits and the float bits of 12 in the low ones, which prints
    // as 12.0.sp.
    long sp12 = (1L << 32) | Float.floatToRawIntBits(12f);
    ParagraphStyleData base = new ParagraphStyleData(3, 1, sp12, null, null, null, 0, 1, null);
    ParagraphStyleData same = new ParagraphStyleData(3, 1, sp12, null, null, null, 0, 1, null);
    assertEquals(base, same);
    assertEquals(base.hashCode(), same.hashCode());
    // Merging with null returns the same instance.
    assertSame(base, base.merge(null));
    TextIndent indent = new TextIndent(sp12, 0L);
    // Unspecified fields in the override keep the base values, while text direction 2 and the
    // indent replace them.
    ParagraphStyleData over = new ParagraphStyleData(TextAlign.Unspecified, 2, TextUnit.Unspecified, indent, null, null, 0, Hyphens.Unspecified, null);
    ParagraphStyleData merged = base.merge(over);
    assertEquals(new ParagraphStyleData(3, 2, sp12, indent, null, null, 0, 1, null), merged);
    assertNotEquals(base, merged);
    assertTrue(merged.toString().startsWith("ParagraphStyle(textAlign=Center, textDirection=Rtl, lineHeight=12.0.sp"));

    // An unspecified line height passes the check; a negative sp value throws with the value in
    // the message.
    new ParagraphStyleData(0, 0, TextUnit.Unspecified, null, null, null, 0, 0, null);
    try {
      new ParagraphStyleData(0, 0, (1L << 32) | Float.floatToRawIntBits(-1f), null, null, null, 0, 0, null);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("lineHeight can't be negative (-1.0)", e.getMessage());
    }
  }

  @Test
  public void lifecycleRegistrationFollowsStartStopDestroyAndCancel() {
    BackDispatcher dispatcher = new BackDispatcher();
    BackPressCallback callback = new BackPressCallback();
    // Joins the dispatcher, a lifecycle registry and the callback.
    LifecycleRegistration registration = new LifecycleRegistration(dispatcher, new LifecycleRegistry(null, false), callback);
    // The events as a lifecycle hands them to its observer
    registration.onStateChanged(null, LifecycleEvent.ON_CREATE);
    // ON_CREATE alone does not register the callback.
    assertTrue(dispatcher.callbacks.isEmpty());
    registration.onStateChanged(null, LifecycleEvent.ON_START);
    assertTrue(dispatcher.callbacks.contains(callback));
    assertNotNull(callback.enabledChangedCallback); // enabled changes reach the dispatcher
    // ON_STOP removes the callback and unhooks its enabled-change link.
    registration.onStateChanged(null, LifecycleEvent.ON_STOP);
    assertTrue(dispatcher.callbacks.isEmpty());
    assertNull(callback.enabledChangedCallback);
    // A second start registers the callback again and leaves one cancellable on it.
    registration.onStateChanged(null, LifecycleEvent.ON_START);
    assertEquals(1, callback.cancellables.size());
    // ON_DESTROY removes the callback and leaves it with no cancellables.
    registration.onStateChanged(null, LifecycleEvent.ON_DESTROY);
    assertTrue(dispatcher.callbacks.isEmpty());
    assertTrue(callback.cancellables.isEmpty());
  }
}
