package unnamed;

/** kind 14: runs the Computable that holder holds at the time of the call. */
public final class HolderLambda implements Computable {
  public final int kind;
  public final ResultHolder holder;

  public HolderLambda(int kind, ResultHolder holder) {
    this.kind = kind;
    this.holder = holder;
  }

  @Override
  public Object compute() {
    return ((Computable) holder.element).compute();
  }
}
