package unnamed;

/** A composable lambda kept across recompositions. */
public interface ContentLambda extends Content {}
