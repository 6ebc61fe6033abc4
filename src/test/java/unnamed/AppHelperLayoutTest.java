/*
 * Checks AppHelper on the plain JVM in three roles: as row and column arrangements, as bias
 * alignments and as a mutation policy.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.LayoutDirection.Ltr;
import static unnamed.LayoutDirection.Rtl;

import org.junit.Test;

public class AppHelperLayoutTest {
  /**
   * Places two children 20 and 30 wide in totalSize with UnitSize spacing and returns their start
   * offsets.
   */
  private static int[] row(AppHelper arrangement, int totalSize, LayoutDirection direction) {
    int[] out = new int[2];
    arrangement.arrangeHorizontally(AppHelper.UnitSize, totalSize, new int[] {20, 30}, direction, out);
    return out;
  }

  private static long pack(int x, int y) {
    // Packs x into the high 32 bits and y into the low ones; the mask keeps a negative y from
    // filling the high half.
    return (long) x << 32 | y & 0xffffffffL;
  }

  @Test
  public void arrangementsPackFromStartMirroredOrAgainstRightEdge() {
    assertArrayEquals(new int[] {0, 20}, row(AppHelper.Variant5, 100, Ltr));
    // In Rtl the order flips but the children stay at the left edge: the 30-wide child sits at 0
    // and the 20-wide one at 30.
    assertArrayEquals(new int[] {30, 0}, row(AppHelper.Variant5, 100, Rtl));
    int[] column = new int[2];
    AppHelper.Variant5.arrangeVertically(100, AppHelper.UnitSize, new int[] {20, 30}, column);
    assertArrayEquals(new int[] {0, 20}, column);

    AppHelper right = new AppHelper(28);
    assertEquals("AbsoluteArrangement#Right", right.toString());
    // Right packs against the far edge in either direction: 100 minus 50 is 50, then 50 plus 20 is
    // 70.
    assertArrayEquals(new int[] {50, 70}, row(right, 100, Ltr));
    assertArrayEquals(new int[] {50, 70}, row(right, 100, Rtl));
    // With 40 available the start is 40 minus 50, so -10.
    assertArrayEquals(new int[] {-10, 10}, row(right, 40, Ltr)); // overflow
  }

  @Test
  public void biasConstantsPlaceContentMirroringStartAndEndInRtl() {
    // A 20 by 10 box in 100 by 50. In Rtl the start is the right edge, so 100 minus 20 gives 80.
    // Center gives 40 and 20, and BottomEnd in Rtl gives x 0, y 40.
    long size = pack(20, 10);
    long space = pack(100, 50);
    assertEquals(pack(0, 0), AppHelper.TopStart.align(size, space, Ltr));
    assertEquals(pack(80, 0), AppHelper.TopStart.align(size, space, Rtl));
    assertEquals(pack(40, 20), AppHelper.Center.align(size, space, Rtl));
    assertEquals(pack(0, 40), AppHelper.BottomEnd.align(size, space, Rtl));
  }

  @Test
  public void referentialEqualityPolicyComparesIdentity() {
    MutationPolicy policy = AppHelper.ReferentialEqualityPolicy;
    // new String makes two equal strings that are distinct objects.
    String value = new String("a");
    assertTrue(policy.equivalent(value, value));
    assertFalse(policy.equivalent(value, new String("a")));
    assertEquals("ReferentialEqualityPolicy", policy.toString());
  }
}
