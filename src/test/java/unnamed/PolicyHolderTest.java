/*
 * Checks three parts of PolicyHolder: where each arrangement kind puts child sizes along a row or
 * column, how the two mutation policies compare values and name themselves, and how withBlock
 * chains a block after a modifier. The arrange helper runs one horizontal arrangement into a fresh
 * array that holds one position per size.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Arrangements, the mutation policies and withBlock of PolicyHolder. */
public class PolicyHolderTest {
  private static int[] arrange(int kind, int total, LayoutDirection direction, int... sizes) {
    int[] out = new int[sizes.length];
    // Positions are written into out in the same order as sizes.
    new PolicyHolder(kind).arrangeHorizontally(null, total, sizes, direction, out);
    return out;
  }

  @Test
  public void arrangementsPackByKindAndDirection() {
    // Kind 1 packs the children to the end. In Ltr, 100 - (20 + 30) = 50 places the first child at
    // 50 and the second at 50 + 20 = 70. In Rtl the order is mirrored: the second child sits at 0
    // and the first at 30.
    assertArrayEquals(new int[] {50, 70}, arrange(1, 100, LayoutDirection.Ltr, 20, 30));
    assertArrayEquals(new int[] {30, 0}, arrange(1, 100, LayoutDirection.Rtl, 20, 30));
    // The sizes overflow the total by 10, so the first child starts at 40 - 50 = -10. Positions
    // may go negative.
    assertArrayEquals(new int[] {-10, 10}, arrange(2, 40, LayoutDirection.Ltr, 20, 30));
    // Kind 27 packs to the start whatever the direction, yet vertically it gives the end-packed 50
    // and 70.
    assertArrayEquals(new int[] {0, 20}, arrange(27, 100, LayoutDirection.Ltr, 20, 30));
    assertArrayEquals(new int[] {0, 20}, arrange(27, 100, LayoutDirection.Rtl, 20, 30));
    int[] column = new int[2];
    new PolicyHolder(27).arrangeVertically(100, null, new int[] {20, 30}, column);
    assertArrayEquals(new int[] {50, 70}, column);
  }

  @Test
  public void mutationPoliciesCompareAndName() {
    // new String gives a separate object that equals "a". This separates comparing by equals from
    // comparing by identity, and NEVER_EQUAL_POLICY still answers false for the very same
    // reference.
    String a = new String("a");
    assertFalse(PolicyHolder.NEVER_EQUAL_POLICY.equivalent(a, a));
    assertTrue(PolicyHolder.STRUCTURAL_EQUALITY_POLICY.equivalent(a, "a"));
    assertFalse(PolicyHolder.STRUCTURAL_EQUALITY_POLICY.equals(a, "b"));
    assertEquals("NeverEqualPolicy", PolicyHolder.NEVER_EQUAL_POLICY.toString());
    assertEquals("StructuralEqualityPolicy", PolicyHolder.STRUCTURAL_EQUALITY_POLICY.toString());
    assertEquals("AbsoluteArrangement#Left", new PolicyHolder(27).toString());
  }

  @Test
  public void withBlockChainsTheBlockLast() {
    ModifierBlock block = scope -> Unit.INSTANCE;
    Modifier chained = PolicyHolder.withBlock(SizeModifiers.FILL_WIDTH, block);
    // The modifier passed in becomes the outer link of the chain, and the block is wrapped as the
    // inner element.
    assertSame(SizeModifiers.FILL_WIDTH, ((UiModifier.Chain) chained).outer);
    assertSame(block, ((BlockElement) ((UiModifier.Chain) chained).inner).block());
  }
}
