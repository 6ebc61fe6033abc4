package unnamed;

/** Kind 12, the only kind created: puts the controller's container into holder.value. */
public final class RunnableAction implements Computable {
  public final ResultHolder holder;
  public final int kind;
  public final FreezeController controller;

  public RunnableAction(ResultHolder holder, int kind, FreezeController controller) {
    this.holder = holder;
    this.kind = kind;
    this.controller = controller;
  }

  @Override
  public Object compute() {
    holder.value = controller.container;
    return Unit.INSTANCE;
  }
}
