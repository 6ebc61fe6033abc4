package unnamed;

import java.util.Arrays;

/** Piecewise linear lookup between two parallel tables. */
public final class Interpolation {
  private Interpolation() {}

  /**
   * Maps value from the ascending source table onto the target table. The sign is kept; below the
   * first entry it interpolates from 0, past the last one it scales by the last entries' ratio.
   */
  public static float interpolate(float value, float[] targetValues, float[] sourceValues) {
    float positive = Math.abs(value);
    float sign = Math.signum(value);
    int index = Arrays.binarySearch(sourceValues, positive);
    if (index >= 0) {
      return sign * targetValues[index];
    }
    int lower = -(index + 1) - 1;
    int last = sourceValues.length - 1;
    if (lower >= last) {
      float startSource = sourceValues[last];
      return startSource == 0f ? 0f : sign * positive * (targetValues[last] / startSource);
    }
    float startSource = lower == -1 ? 0f : sourceValues[lower];
    float startTarget = lower == -1 ? 0f : targetValues[lower];
    float endSource = sourceValues[lower + 1];
    float endTarget = targetValues[lower + 1];
    float fraction = (positive - startSource) / (endSource - startSource);
    return sign * (startTarget + (endTarget - startTarget) * fraction);
  }
}
