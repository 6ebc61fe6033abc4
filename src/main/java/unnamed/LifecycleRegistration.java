/*
 * Binds a BackPressCallback to a lifecycle, and the constructor registers this as an observer.
 * ON_START adds the callback to the dispatcher's list, refreshes the enabled callbacks and keeps
 * the new CallbackCancellation. ON_STOP cancels that cancellation. ON_DESTROY or an explicit
 * cancel removes the observer, takes this out of the callback's cancellables and cancels any held
 * job.
 */
package unnamed;

public final class LifecycleRegistration implements StateChangeObserver, Cancelable {
    public final BackDispatcher dispatcher;
    public final ObservableLifecycle lifecycle;
    public final BackPressCallback callback;
    /**
     * Null before the first ON_START and after cancel; ON_STOP cancels it but keeps the reference
     * until the next ON_START replaces it.
     */
    public CallbackCancellation job;

    public LifecycleRegistration(BackDispatcher dispatcher, ObservableLifecycle lifecycle, BackPressCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public final void cancel() {
        this.lifecycle.removeObserver(this);
        BackPressCallback callback = this.callback;
        callback.cancellables.remove(this);
        CallbackCancellation job = this.job;
        if (job != null) {
            job.cancel();
        }
        this.job = null;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackDispatcher dispatcher = this.dispatcher;
            BackPressCallback onBackPressedCallback = this.callback;
            dispatcher.callbacks.addLast(onBackPressedCallback);
            CallbackCancellation cancellable = new CallbackCancellation(dispatcher, onBackPressedCallback);
            onBackPressedCallback.cancellables.add(cancellable);
            dispatcher.updateEnabledCallbacks();
            // Later changes to the callback's enabled state call updateEnabledCallbacks on this
            // dispatcher.
            onBackPressedCallback.enabledChangedCallback = new MethodReference(0, dispatcher, BackDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 9);
            this.job = cancellable;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            CallbackCancellation job = this.job;
            if (job != null) {
                job.cancel();
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            this.cancel();
        }
    }
}
