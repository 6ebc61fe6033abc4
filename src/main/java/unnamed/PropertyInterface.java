package unnamed;

/** A property of one receiver, read by get or invoke. */
public interface PropertyInterface {
  Object get(Object receiver);

  Object invoke(Object receiver);

  PropertyOwner getOwner();
}
