package unnamed;

/** An arrangement with spacing: SpacingProvider under the name PolicyHolder uses. */
public interface SpacedArrangement extends SpacingProvider {}
