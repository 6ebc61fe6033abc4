package unnamed;

/** Composable lambdas kept across recompositions. */
public final class ComposableLambdas {
  private ComposableLambdas() {}

  /**
   * The lambda remembered at this point, now running block: one object across recompositions, so
   * callers that compare it by instance see no change. key names the lambda in the code.
   */
  public static ContentLambda rememberLambda(int key, Invokable2 block, UiComposer composer) {
    Object slot = composer.rememberedValue();
    if (slot instanceof Remembered) {
      ((Remembered) slot).block = block;
      return (Remembered) slot;
    }
    Remembered lambda = new Remembered(key, block);
    composer.updateRememberedValue(lambda);
    return lambda;
  }

  static final class Remembered implements ContentLambda {
    final int key;
    Invokable2 block;

    Remembered(int key, Invokable2 block) {
      this.key = key;
      this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
      return block.invoke(composer, changed);
    }
  }
}
