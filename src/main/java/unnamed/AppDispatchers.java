package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** A context element naming the kotlinx dispatcher that coroutines launched with it run on. */
public class AppDispatchers extends ContextElement {
  public static final Key KEY = new Key() {};
  public static final AppDispatchers IO = new AppDispatchers(Dispatchers.getIO());

  public final CoroutineDispatcher dispatcher;

  public AppDispatchers(CoroutineDispatcher dispatcher) {
    super(KEY);
    this.dispatcher = dispatcher;
  }

  /** The kotlinx context for context: its dispatcher, or none. */
  public static kotlin.coroutines.CoroutineContext kotlinContext(CoroutineContext context) {
    AppDispatchers element = (AppDispatchers) context.get(KEY);
    return element != null ? element.dispatcher : EmptyCoroutineContext.INSTANCE;
  }
}
