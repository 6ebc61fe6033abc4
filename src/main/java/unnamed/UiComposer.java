package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Runs composable functions over a tree of groups. Each group keeps its key, its remembered slots
 * in call order, its child groups, the node it emits and its restart scope. While a group is new
 * the composer is inserting; otherwise slots are read back and compared for the changed checks.
 * Nodes are made and updated through the setters; locals are provided per group; ended restart
 * groups hand their scope back for the restart lambda.
 */
public class UiComposer implements ComposeContext {
  private static final int NODE_KEY = 125;
  private static final int PROVIDER_KEY = 201;

  public final OwnerView owner;
  public boolean inserting;
  public long compoundKeyHash;
  final ArrayList<RestartScope> invalidations = new ArrayList<>();

  private final Group root = new Group(0, null);
  private final ArrayDeque<Object[]> stack = new ArrayDeque<>();
  private final ArrayDeque<RestartScope> scopes = new ArrayDeque<>();
  private Group current = root;
  private int childIndex;
  private int slotIndex;
  private boolean readPending;
  private boolean providersInvalid;
  private LocalMap locals = LocalMap.EMPTY;
  private Group insertRoot;
  private Invokable2 content;

  static final class Group {
    final int key;
    final Group parent;
    final ArrayList<Object> slots = new ArrayList<>();
    final ArrayList<Group> children = new ArrayList<>();
    UiNode node;
    RestartScope scope;
    LocalMap startLocals;
    long startHash;

    Group(int key, Group parent) {
      this.key = key;
      this.parent = parent;
    }
  }

  public UiComposer(OwnerView owner) {
    this.owner = owner;
    root.node = owner.root;
  }

  /** Composes content into the owner's root, then applies the pending owner callbacks. */
  public void compose(Invokable2 content) {
    this.content = content;
    current = root;
    childIndex = 0;
    slotIndex = 0;
    locals = LocalMap.EMPTY;
    compoundKeyHash = 0;
    content.invoke(this, 0);
    trim(root);
    syncNodes(root);
    owner.onEndApplyChanges();
  }

  /** Runs the restart lambda of every invalidated scope still in the composition. */
  public void recompose() {
    while (!invalidations.isEmpty()) {
      RestartScope scope = invalidations.remove(0);
      Group group = (Group) scope.group;
      if (!scope.invalid || !inComposition(group)) {
        continue;
      }
      Invokable2 block = scope.restartBlock();
      if (block == null) {
        // A scope without a lambda is recomposed by its nearest restartable parent, else the root
        scope.invalid = false;
        Group parent = group.parent;
        while (parent != null && (parent.scope == null || parent.scope.restartBlock() == null)) {
          parent = parent.parent;
        }
        if (parent != null) {
          parent.scope.invalidate();
        } else {
          compose(content);
        }
        continue;
      }
      stack.clear();
      scopes.clear();
      inserting = false;
      providersInvalid = false;
      current = group.parent;
      childIndex = current.children.indexOf(group);
      slotIndex = current.slots.size();
      locals = group.startLocals;
      compoundKeyHash = group.startHash;
      block.invoke(this, 1);
      Group nodeGroup = group.parent;
      while (nodeGroup.node == null) {
        nodeGroup = nodeGroup.parent;
      }
      syncNodes(nodeGroup);
    }
    owner.onEndApplyChanges();
  }

  /** Invalidates every restart scope in the composition, so recompose() reruns them all. */
  public void invalidateAll() {
    invalidateAll(root);
  }

  private static void invalidateAll(Group group) {
    if (group.scope != null) {
      group.scope.invalidate();
    }
    for (Group child : group.children) {
      invalidateAll(child);
    }
  }

  private boolean inComposition(Group group) {
    for (Group g = group; g.parent != null; g = g.parent) {
      if (!g.parent.children.contains(g)) {
        return false;
      }
    }
    return true;
  }

  private void startGroup(int key) {
    Group parent = current;
    Group group = null;
    if (!inserting && childIndex < parent.children.size()) {
      group = parent.children.get(childIndex);
      if (group.key != key) {
        forget(parent.children.remove(childIndex));
        group = null;
      }
    }
    if (group == null) {
      group = new Group(key, parent);
      parent.children.add(childIndex, group);
      if (!inserting) {
        inserting = true;
        insertRoot = group;
      }
    }
    stack.push(new Object[] {parent, childIndex, slotIndex, compoundKeyHash, locals, providersInvalid});
    group.startLocals = locals;
    group.startHash = compoundKeyHash;
    current = group;
    childIndex = 0;
    slotIndex = 0;
    readPending = false;
    compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
  }

  private void endGroup() {
    Group ended = current;
    trim(ended);
    Object[] frame = stack.pop();
    current = (Group) frame[0];
    childIndex = (Integer) frame[1] + 1;
    slotIndex = (Integer) frame[2];
    compoundKeyHash = (Long) frame[3];
    locals = (LocalMap) frame[4];
    providersInvalid = (Boolean) frame[5];
    readPending = false;
    if (ended == insertRoot) {
      inserting = false;
      insertRoot = null;
    }
  }

  /** Drops the slots and child groups that this pass did not reach. */
  private void trim(Group group) {
    while (group.children.size() > childIndex) {
      forget(group.children.remove(group.children.size() - 1));
    }
    while (group.slots.size() > slotIndex) {
      forgetSlot(group.slots.remove(group.slots.size() - 1));
    }
  }

  /**
   * Ends the effects remembered in a group that left the composition, and in its children, in the
   * reverse order of remembering: the children first, the last first.
   */
  private static void forget(Group group) {
    for (int i = group.children.size() - 1; i >= 0; i--) {
      forget(group.children.get(i));
    }
    for (int i = group.slots.size() - 1; i >= 0; i--) {
      forgetSlot(group.slots.get(i));
    }
  }

  private static void forgetSlot(Object slot) {
    if (slot instanceof Effects.Effect) {
      ((Effects.Effect) slot).forget();
    }
  }

  /** Makes the node of a node group the parent of the nodes emitted below it. */
  private void syncNodes(Group nodeGroup) {
    ArrayList<UiNode> nodes = new ArrayList<>();
    collectNodes(nodeGroup, nodes);
    nodeGroup.node.setChildren(nodes);
  }

  private static void collectNodes(Group group, ArrayList<UiNode> out) {
    for (Group child : group.children) {
      if (child.node != null) {
        out.add(child.node);
      } else {
        collectNodes(child, out);
      }
    }
  }

  public void startRestartGroup(int key) {
    startGroup(key);
    if (current.scope == null) {
      current.scope = new RestartScope(this, current);
    }
    scopes.push(current.scope);
  }

  /** Ends the restart group and returns its scope, into which the caller puts its restart lambda. */
  public RestartScope endRestartGroup() {
    RestartScope scope = scopes.pop();
    scope.invalid = false;
    endGroup();
    return scope;
  }

  public void startReplaceGroup(int key) {
    startGroup(key);
  }

  /** Ends the current group; isNode says it is a node group whose node takes the nodes below. */
  public void end(boolean isNode) {
    if (isNode) {
      syncNodes(current);
    }
    endGroup();
  }

  public void startNode() {
    startGroup(NODE_KEY);
  }

  public void startReusableNode() {
    startNode();
  }

  public void endNode(boolean isNode) {
    end(isNode);
  }

  public void createNode(NodeConstructor factory) {
    current.node = factory.create();
  }

  public void useNode() {
    if (current.node == null) {
      throw new IllegalStateException("No node to reuse in group " + current.key);
    }
  }

  /** Writes value to the node of the current node group. */
  public void apply(Object value, NodeSetter setter) {
    setter.set(current.node, value);
  }

  /** True while the current restart group may skip: nothing inserted, invalidated or provided anew. */
  public boolean getSkipping() {
    RestartScope scope = scopes.peek();
    return !inserting && !providersInvalid && (scope == null || !scope.invalid);
  }

  /** Whether a body must run: a parameter changed, or skipping is not allowed here. */
  public boolean shouldExecute(int forced, boolean parametersChanged) {
    return parametersChanged || forced != 0 || !getSkipping();
  }

  /** Keeps the rest of the current group as the last pass left it. */
  public void skipToGroupEnd() {
    slotIndex = current.slots.size();
    childIndex = current.children.size();
  }

  public Object rememberedValue() {
    readPending = true;
    if (inserting || slotIndex >= current.slots.size()) {
      current.slots.add(slotIndex++, EmptyMarker.INSTANCE);
      return EmptyMarker.INSTANCE;
    }
    return current.slots.get(slotIndex++);
  }

  /** Stores value in the slot just read, or in a new slot when none was read. */
  public void updateRememberedValue(Object value) {
    if (readPending) {
      current.slots.set(slotIndex - 1, value);
      readPending = false;
    } else {
      current.slots.add(slotIndex++, value);
    }
  }

  public boolean changed(Object value) {
    Object old = rememberedValue();
    if (old == EmptyMarker.INSTANCE || !Objects.equals(old, value)) {
      updateRememberedValue(value);
      return true;
    }
    readPending = false;
    return false;
  }

  public boolean changedInstance(Object value) {
    Object old = rememberedValue();
    if (old != value) {
      updateRememberedValue(value);
      return true;
    }
    readPending = false;
    return false;
  }

  public boolean changedInt(int value) {
    return changed(value);
  }

  public boolean changedBoolean(boolean value) {
    return changed(value);
  }

  /** The local's value nearest above this point, else its default. */
  public Object consume(ProvidableLocal local) {
    return locals.contains(local) ? locals.get(local) : local.defaultValue.compute();
  }

  public LocalMap getCurrentLocalMap() {
    return locals;
  }

  public LocalMap getLocalMap() {
    return locals;
  }

  /** Starts a group whose content sees provided over the current locals. */
  public void startProviders(LocalMap provided) {
    LocalMap merged = locals.plus(provided);
    startGroup(PROVIDER_KEY);
    if (changed(merged)) {
      // Content that reads a local must not skip when the provided values changed
      providersInvalid = !inserting;
    }
    locals = merged;
  }

  public void endProviders() {
    endGroup();
  }
}
