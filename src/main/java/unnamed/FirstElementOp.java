/*
 * Operation that passes the first int of its value list to the sink and ignores its other
 * arguments; DEFAULT is a shared instance.
 */
package unnamed;

public final class FirstElementOp extends Op {
    public static final FirstElementOp DEFAULT = new FirstElementOp(1, 0, 2);

    public FirstElementOp(int ints, int objects, int extra) {
        super(ints, objects, extra);
    }

    @Override
    public final void apply(ValueList values, Frame frame, ValueSink sink, StackState state, UnusedContext context) {
        sink.accept(values.getInt(0));
    }
}
