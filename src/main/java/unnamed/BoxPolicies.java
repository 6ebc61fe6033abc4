package unnamed;

/** Measure policies of boxes, and the box layout. */
public final class BoxPolicies {
  private BoxPolicies() {}

  public static BoxPolicy measurePolicy(Aligner alignment, boolean propagateMinConstraints) {
    return new BoxPolicy(alignment, propagateMinConstraints);
  }

  /** A box node with modifier whose children, placed by alignment, are what content emits. */
  public static void box(UiComposer composer, Modifier modifier, Aligner alignment, Invokable2 content) {
    ComposeHelpers.emitNode(composer, measurePolicy(alignment, false), modifier, content);
  }
}
