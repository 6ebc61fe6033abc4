package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** A job's completion nodes, each with its registration on the kotlinx job underneath. */
public final class NodeList extends ConcurrentHashMap<CoroutineBase, kotlinx.coroutines.DisposableHandle> {}
