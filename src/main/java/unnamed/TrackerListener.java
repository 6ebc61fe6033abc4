package unnamed;

/** A tracker listener that sends the controller's verdict on each state to the producer. */
public final class TrackerListener {
  public final TrackerConstraint controller;
  public final Producer producer;

  public TrackerListener(TrackerConstraint controller, Producer producer) {
    this.controller = controller;
    this.producer = producer;
  }

  public void onStateChanged(Object state) {
    producer.trySend(controller.isUnmet(state) ? new ConstraintsNotMet(controller.reason) : ConstraintsMet.INSTANCE);
  }
}
