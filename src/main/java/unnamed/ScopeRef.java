package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** What a pointer handler shares with its owner: the scope its block runs in, and the pointer that is down. */
public final class ScopeRef {
  public CoroutineScope scope;
  public Object down;
}
