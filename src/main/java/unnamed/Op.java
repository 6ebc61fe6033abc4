package unnamed;

/**
 * One recorded change: how many int and object operands it reads from its ValueList, and what it
 * does when applied. A subclass overrides the apply that names the sink type it uses.
 */
public abstract class Op {
  public final int ints;
  public final int objects;
  public final int extra;

  public Op(int ints, int objects, int extra) {
    this.ints = ints;
    this.objects = objects;
    this.extra = extra;
  }

  public void apply(ValueList values, Frame frame, ValueSink sink, StackState state, UnusedContext context) {
    apply(values, frame, (Sink) sink, state, context);
  }

  public void apply(ValueList values, Frame frame, Sink sink, StackState state, UnusedContext context) {
    throw new IllegalStateException(getClass().getName() + " has no apply");
  }
}
