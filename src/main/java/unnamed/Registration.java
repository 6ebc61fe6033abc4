package unnamed;

/** Undoes a registration. */
public interface Registration {
  void unregister();
}
