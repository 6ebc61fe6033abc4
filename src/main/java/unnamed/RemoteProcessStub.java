package unnamed;

/** The descriptor and stream transaction codes of a remote process, as RemoteProcess sends them. */
public final class RemoteProcessStub {
  public static final String DESCRIPTOR = "moe.shizuku.server.IRemoteProcess";
  public static final int TRANSACTION_getOutputStream = 1;
  public static final int TRANSACTION_getInputStream = 2;
  public static final int TRANSACTION_getErrorStream = 3;

  /** Read where a proxy finds a transaction unanswered; no default implementation is set here. */
  public static int initMarker;

  private RemoteProcessStub() {}
}
