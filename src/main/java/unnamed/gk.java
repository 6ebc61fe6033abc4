package unnamed;

/** A tracker listener that sends the controller's verdict on each state to the producer. */
public final class gk {
  public final hk controller;
  public final it1 producer;

  public gk(hk controller, it1 producer) {
    this.controller = controller;
    this.producer = producer;
  }

  public void a(Object state) {
    producer.t(controller.e(state) ? new z00(controller.d()) : y00.a);
  }
}
