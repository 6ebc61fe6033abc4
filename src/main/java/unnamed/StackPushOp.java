/*
 * Operation that, when the key in its first object slot maps to an element, pushes the state's
 * current value onto a lazily created saved stack and makes the element's value current.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPushOp extends Op {
   public static final StackPushOp DEFAULT = new StackPushOp(0, 1, 1);

   public StackPushOp(int ints, int objects, int extra) {
      super(ints, objects, extra);
   }

   @Override
   public final void apply(ValueList values, Frame frame, ValueSink sink, StackState state, UnusedContext context) {
	   ItemKey key = (ItemKey)values.getObject(0);
      ElementMap elements = state.elementMap;
      ElementInfo info;
      // A missing map or an unknown key leaves the state untouched.
      if (elements != null) {
         info = (ElementInfo)elements.get(key);
      } else {
         info = null;
      }

	   if (info != null) {
		  ArrayList stack = state.savedStack;
		  if (stack == null) {
			 stack = new ArrayList<>();
			 state.savedStack = stack;
		  }

		  stack.add(state.current);
		  state.current = info.value;
	   }

   }
}
