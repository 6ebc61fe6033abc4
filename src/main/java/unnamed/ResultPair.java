package unnamed;

/** Two values, such as a command's exit code and its output. */
public class ResultPair {
  public final Object first;
  public final Object second;

  public ResultPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }
}
