/*
 * Holds the arguments for one ContentRenderer.render call and makes that call when invoked with a
 * ComposeContext and a boxed changed value, then returns Unit.
 */
package unnamed;

public final class LambdaInvokeWrapper implements Invokable2 {
    public final ContentScope scope;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final StateHolder stateHolder;
    public final ElementContainer composer;
    public final CallbackHolder callbackHolder;
    public final int changedBits;

    public LambdaInvokeWrapper(ContentScope scope, boolean firstFlag, boolean secondFlag, StateHolder stateHolder, ElementContainer elementContainer, CallbackHolder callbackHolder, int changedBits) {
        this.scope = scope;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.stateHolder = stateHolder;
        this.composer = elementContainer;
        this.callbackHolder = callbackHolder;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object context, Object changed) {
        // The first argument must be a ComposeContext; anything else makes this cast throw
        // ClassCastException.
        ComposeContext composeContext = (ComposeContext) context;
        ((Integer) changed).intValue();
        // The stored changedBits get their lowest bit set before FlagUtils.adjustFlags; stored
        // bits 6 become 7.
        int flags = FlagUtils.adjustFlags(this.changedBits | 1);
        ContentRenderer.render(this.scope, this.firstFlag, this.secondFlag, this.stateHolder, this.composer, this.callbackHolder, composeContext, flags);
        return Unit.INSTANCE;
    }
}
