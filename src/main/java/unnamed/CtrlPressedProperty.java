/*
 * Property reference that reads whether Ctrl is held in the KeyEvent wrapped by a KeyEventWrapper.
 * get casts its receiver to KeyEventWrapper, so any other receiver type throws ClassCastException.
 * invoke simply calls get, and getOwner returns the reference itself.
 */
package unnamed;

public final class CtrlPressedProperty extends PropertyReference implements PropertyInterface {
  public static final int PROPERTY_ID;

  static {
    PROPERTY_ID = 0;
    new CtrlPressedProperty(UnboundReceiver.INSTANCE, KeyEventProperties.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
  }

  @Override
  public final Object get(Object receiver) {
    return ((KeyEventWrapper) receiver).event.isCtrlPressed();
  }

  @Override
  public final Object invoke(Object receiver) {
    return this.get(receiver);
  }

  @Override
  public final PropertyOwner getOwner() {
    return this;
  }

  public CtrlPressedProperty(Object receiver, Class ownerClass, String name, String signature, int flags) {
    super(receiver, ownerClass, name, signature, flags);
  }
}
