package unnamed;

/** One entry of a CoroutineContext, itself a context of one element. */
public interface Element extends CoroutineContext {
  Key getKey();
}
