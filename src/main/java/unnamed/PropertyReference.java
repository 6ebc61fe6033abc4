package unnamed;

/** A reference to a property: its bound receiver, owner class, name and JVM signature. */
public abstract class PropertyReference implements PropertyOwner {
  public final Object receiver;
  public final Class ownerClass;
  public final String name;
  public final String signature;
  public final int flags;

  public PropertyReference(Object receiver, Class ownerClass, String name, String signature, int flags) {
    this.receiver = receiver;
    this.ownerClass = ownerClass;
    this.name = name;
    this.signature = signature;
    this.flags = flags;
  }
}
