package unnamed;

/** A context a job is made in; its Job element, if any, is the parent. */
public interface JobContext extends CoroutineContext {}
