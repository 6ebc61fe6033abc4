package unnamed;

/** The sink that ops are applied with. */
public interface ValueSink extends Sink {}
