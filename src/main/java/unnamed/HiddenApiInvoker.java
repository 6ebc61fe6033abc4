package unnamed;

/** ReflectionBypass under the name AppHelper uses. */
public class HiddenApiInvoker extends ReflectionBypass {}
