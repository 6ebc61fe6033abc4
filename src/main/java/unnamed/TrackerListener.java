package unnamed;

/** A tracker listener that sends the controller's verdict on each state to the producer. */
public final class TrackerListener {
  public final TrackerConstraint controller;
  public final Producer producer;

  public TrackerListener(TrackerConstraint controller, Producer producer) {
    this.controller = controller;
    this.producer = producer;
  }

  public void a(Object state) {
    producer.trySend(controller.e(state) ? new ConstraintsNotMet(controller.d()) : ConstraintsMet.INSTANCE);
  }
}
