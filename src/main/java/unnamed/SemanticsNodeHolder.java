package unnamed;

/** A modifier node that gives semantics; flush makes its owner read them again. */
public interface SemanticsNodeHolder extends Owner {
  void flush();
}
