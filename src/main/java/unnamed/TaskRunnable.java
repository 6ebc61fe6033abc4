package unnamed;

/**
 * Runs on the main thread once a DiffCalculator is done (kind 4, the only kind created): the outcome
 * is applied only if no newer list was submitted meanwhile.
 */
public final class TaskRunnable implements Runnable {
  public final DiffCalculator calculator;
  public final int kind;
  public final DiffOutcome outcome;

  public TaskRunnable(DiffCalculator calculator, int kind, DiffOutcome outcome) {
    this.calculator = calculator;
    this.kind = kind;
    this.outcome = outcome;
  }

  @Override
  public void run() {
    ListDiffer differ = calculator.owner;
    // poolSize carries the generation that the calculation was started for
    if (differ.generation == calculator.poolSize) {
      differ.latchList(calculator.newList, outcome);
    }
  }
}
