package unnamed;

/** A composable content lambda: invoke(composer, changed). */
public interface Content extends Invokable2 {}
