/*
 * Base for constraints that accept an item when appliesTo passes and the source's current value
 * matches, and that expose a suspending buffered flow built around FilterFlow.
 */
package unnamed;

public abstract class FlowFilter implements StateConstraint {
   public final StateSource source;

   public FlowFilter(StateSource source) {
      this.source = source;
   }

   @Override
   public final boolean accepts(ItemSpec item) {
	  // The source is read on every call, so the answer follows its latest value.
	  return appliesTo(item) && this.matchesValue(this.source.getValue());
   }

   @Override
   public final BufferedFlow createFlow(ScopeLike scope) {
      FilterFlow block = new FilterFlow(this, null, 3);
      OverflowMode mode = OverflowMode.SUSPEND;
      EmptyContext context = EmptyContext.INSTANCE;
      // -2 selects the default buffered capacity
      return new BufferedFlow(block, context, -2, mode);
   }

   public abstract int getCapacity();

   public abstract boolean matchesValue(Object value);
}
