package unnamed;

/** UiModifier under the name the item composables use; chaining onto one gives a Modifier again. */
public interface Modifier extends UiModifier {
  @Override
  default Modifier then(UiModifier other) {
    return other == ModifierRoot.INSTANCE ? this : new Chain(this, other);
  }

  /** modifier followed by element, as a Modifier (the empty modifier gives element itself). */
  static Modifier chain(UiModifier modifier, Modifier element) {
    return modifier == ModifierRoot.INSTANCE ? element : new Chain(modifier, element);
  }
}
