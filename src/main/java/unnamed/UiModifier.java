package unnamed;

/** A modifier: one element, or a chain of elements applied outer first. */
public interface UiModifier {
  /** This modifier followed by other; the empty modifier adds nothing. */
  default UiModifier then(UiModifier other) {
    return other == ModifierRoot.INSTANCE ? this : new Chain(this, other);
  }

  /** Two modifiers one after the other. */
  final class Chain implements Modifier {
    public final UiModifier outer;
    public final UiModifier inner;

    Chain(UiModifier outer, UiModifier inner) {
      this.outer = outer;
      this.inner = inner;
    }
  }
}
