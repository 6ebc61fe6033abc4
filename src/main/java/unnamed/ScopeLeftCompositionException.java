/*
 * Argument 1 selects the coroutine-scope message; any other value selects the
 * rememberCoroutineScope one.
 */
package unnamed;

public final class ScopeLeftCompositionException extends CompositionCancellation {
    public ScopeLeftCompositionException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 1);
    }
}
