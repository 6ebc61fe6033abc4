package unnamed;

/** Continuation under another name: where a suspending call's result goes. */
public interface Callback extends Continuation {}
