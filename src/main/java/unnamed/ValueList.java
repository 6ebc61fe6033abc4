package unnamed;

/** The operands of one op: its ints and its objects, each read by index. */
public final class ValueList {
  public final int[] ints;
  public final Object[] objects;

  public ValueList(int[] ints, Object[] objects) {
    this.ints = ints;
    this.objects = objects;
  }

  public int getInt(int index) {
    return ints[index];
  }

  public Object getObject(int index) {
    return objects[index];
  }

  public Object get(int index) {
    return getObject(index);
  }
}
