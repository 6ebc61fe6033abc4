package unnamed;

/** A mutable reference that lambdas share: element is read and replaced after capture. */
public final class ResultHolder {
  public Object element;
}
