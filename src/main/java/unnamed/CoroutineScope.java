package unnamed;

/** What coroutines are launched in: its context holds their parent Job and dispatcher. */
public interface CoroutineScope {
  CoroutineContext getCoroutineContext();
}
