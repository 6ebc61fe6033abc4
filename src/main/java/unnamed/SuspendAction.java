package unnamed;

/** A suspend function of one argument: invoke(argument, continuation). */
public interface SuspendAction extends Invokable2 {}
