package unnamed;

/** ComposableLambdas under the name the item composables use. */
public final class LambdaFactory {
  private LambdaFactory() {}

  public static ContentLambda composableLambda(int key, Invokable2 block, UiComposer composer) {
    return ComposableLambdas.rememberLambda(key, block, composer);
  }
}
