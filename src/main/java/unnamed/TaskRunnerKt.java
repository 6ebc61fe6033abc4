package unnamed;

/** Reading a node's surroundings on its behalf. */
public final class TaskRunnerKt {
  private TaskRunnerKt() {}

  /** Runs block for node now; the values it reads here are plain fields, so nothing is re-run later. */
  public static void observe(OwnerWrapper node, Computable block) {
    block.compute();
  }
}
