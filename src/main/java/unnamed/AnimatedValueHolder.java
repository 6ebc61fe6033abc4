package unnamed;

/** Holds the Animatable (c) of an animated value. */
public final class AnimatedValueHolder {
  public final AnimatableValue c;

  public AnimatedValueHolder(AnimatableValue c) {
    this.c = c;
  }
}
