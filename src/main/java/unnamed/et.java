package unnamed;

/** Holds the Animatable (c) of an animated value. */
public final class et {
  public final qb c;

  public et(qb c) {
    this.c = c;
  }
}
