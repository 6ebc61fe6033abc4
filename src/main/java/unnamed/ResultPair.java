package unnamed;

import java.util.Objects;

/** Two values as one result: a shell run's exit code and output text. */
public class ResultPair {
  public final Object first;
  public final Object second;

  public ResultPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ResultPair && Objects.equals(first, ((ResultPair) other).first)
        && Objects.equals(second, ((ResultPair) other).second);
  }

  @Override
  public int hashCode() {
    return Objects.hash(first, second);
  }

  @Override
  public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
