package unnamed;

/** Something that stands for a modifier node. */
public interface Owner {
  OwnerWrapper getNode();
}
