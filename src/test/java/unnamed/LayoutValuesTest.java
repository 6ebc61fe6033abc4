/*
 * Checks several small layout value types by feeding them numbers and comparing worked results: a
 * table-driven sp to dp converter, a top-anchored horizontal bias alignment over packed sizes, a
 * power curve, an insets consumer that routes slots to callbacks, and the naming of text unit
 * kinds. pack builds the packed width and height longs that the alignment reads and returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LayoutValuesTest {
  private static long pack(int width, int height) {
    // Width goes in the high 32 bits and height in the low 32; masking the height keeps a negative
    // value from sign-extending over the width.
    return (long) width << 32 | (height & 0xffffffffL);
  }

  @Test
  public void fontScaleConverterMapsThroughItsTables() {
    // Two table points: 10 sp maps to 15 dp and 20 sp maps to 40 dp.
    FontScaleConverter converter = new FontScaleConverter(new float[] {10f, 20f}, new float[] {15f, 40f});

    assertEquals(15f, converter.spToDp(10f), 0.001f);
    // Between the points it interpolates: 15 + (15 - 10) / (20 - 10) × (40 - 15) = 27.5.
    assertEquals(27.5f, converter.spToDp(15f), 0.001f);
    // Below the first point the first ratio applies: 5 × 15 / 10 = 7.5.
    assertEquals(7.5f, converter.spToDp(5f), 0.001f);
    // Above the last point the last ratio applies: 30 × 40 / 20 = 60, not the 65 that extending
    // the line would give.
    assertEquals(60f, converter.spToDp(30f), 0.001f);
    // Negative sizes mirror the positive mapping: -10 gives -15.
    assertEquals(-15f, converter.spToDp(-10f), 0.001f);
    // dpToSp inverts the mapping, taking 27.5 dp back to 15 sp.
    assertEquals(15f, converter.dpToSp(27.5f), 0.001f);
    // Equality compares table contents, not array identity.
    assertEquals(converter, new FontScaleConverter(new float[] {10f, 20f}, new float[] {15f, 40f}));
    // Tables of different lengths, or empty tables, are rejected.
    assertThrows(IllegalArgumentException.class, () -> new FontScaleConverter(new float[] {1f}, new float[] {1f, 2f}));
    assertThrows(IllegalArgumentException.class, () -> new FontScaleConverter(new float[0], new float[0]));
  }

  @Test
  public void topBiasAlignmentPlacesByItsBias() {
    long size = pack(20, 10);
    long space = pack(120, 50);

    // Free width is 120 - 20 = 100, and the results match (1 + bias) / 2 × 100: bias -1 gives 0
    // and bias 0 gives 50; y is 0 in each case.
    assertEquals(pack(0, 0), new TopBiasAlignment(-1f).align(size, space, LayoutDirection.Ltr));
    assertEquals(pack(50, 0), new TopBiasAlignment(0f).align(size, space, LayoutDirection.Ltr));
    // In right-to-left layout bias 1 still gives 100, the unmirrored offset.
    assertEquals(pack(100, 0), new TopBiasAlignment(1f).align(size, space, LayoutDirection.Rtl));
  }

  @Test
  public void powerCurveRootsOrRaises() {
    // Mode 0 takes the root, the square root of 4 being 2; mode 1 raises, 4 squared being 16.
    assertEquals(2.0, new PowerCurve(2.0, 0).apply(4.0), 1e-9);
    assertEquals(16.0, new PowerCurve(2.0, 1).apply(4.0), 1e-9);
    // A negative input yields 0 here, not (-3)² = 9.
    assertEquals(0.0, new PowerCurve(2.0, 1).apply(-3.0), 1e-9);
  }

  @Test
  public void insetsConsumerHandsSlotsToCallbacksAndFallsBack() {
    List<String> calls = new ArrayList<>();
    InsetsConsumer consumer = new InsetsConsumer() {
      @Override
      public void onHorizontalInset(Inset inset) {
        calls.add("horizontal " + inset.left + "," + inset.top + "," + inset.right + "," + inset.bottom);
      }

      @Override
      public void onVerticalInset(Inset inset) {
        calls.add("vertical");
      }

      @Override
      public InsetsFallback getBase() {
        return fallback;
      }

      @Override
      public void onTopInset(Inset inset) {
        calls.add("top " + inset.top);
      }

      @Override
      public void onBottomInset(Inset inset) {
        calls.add("bottom " + inset.bottom);
      }
    };
    // With no slots set, applying insets calls nothing.
    consumer.applyInsets();
    assertEquals(List.of(), calls);

    // Slot flag 2 reaches onHorizontalInset with the whole inset; flags 16 and 32 reach onTopInset
    // and onBottomInset, called in that order after it; onVerticalInset is not called here.
    consumer.setSlots(2, new Inset(5, 0, 7, 0));
    consumer.setSlots(16 | 32, new Inset(0, 3, 0, 4));
    consumer.applyInsets();

    assertEquals(List.of("horizontal 5,0,7,0", "top 3", "bottom 4"), calls);
  }

  @Test
  public void textUnitKindNamesItsKinds() {
    assertEquals("Unspecified", new TextUnitKind(0L).toString());
    // The kind sits in the high 32 bits: 0 names Unspecified, 1 Sp, 2 Em and 3 Invalid.
    assertEquals("Sp", new TextUnitKind(1L << 32).toString());
    assertEquals("Em", new TextUnitKind(2L << 32).toString());
    assertEquals("Invalid", new TextUnitKind(3L << 32).toString());
  }
}
