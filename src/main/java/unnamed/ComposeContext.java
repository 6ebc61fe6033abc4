package unnamed;

/** The composer as restart lambdas receive it; UiComposer is the one implementation. */
public interface ComposeContext {}
