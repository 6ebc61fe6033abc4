package unnamed;

/** Markers of the coroutine machinery: a suspend call returns COROUTINE_SUSPENDED when it suspended. */
public enum CoroutineSingletons {
  COROUTINE_SUSPENDED
}
