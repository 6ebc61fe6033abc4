package unnamed;

/** Owner of the key event properties that references such as CtrlPressedProperty name. */
public final class KeyEventProperties {
  private KeyEventProperties() {}
}
