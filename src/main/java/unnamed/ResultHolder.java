package unnamed;

/** A variable that a lambda fills in for its caller: element where the view code keeps it, value where the focus code reads it. */
public final class ResultHolder {
  public Object element;
  public Object value;
}
