/*
 * Checks pure helpers on ViewDragCallback: keypad and pinyin matching with text normalization, 4x4
 * float matrices applied to packed points and rectangles, searches over TextLine lists, packed int
 * ranges, a max heap kept in an IntArrayBuffer, an insert-index search and unsigned long
 * conversion.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;

/** Matchers, matrix and packing, text searches and heaps of ViewDragCallback. */
public class ViewDragCallbackTest {
  @Test
  public void nineKeyAndPinyinMatch() {
    // On a phone keypad, B is 2 and O is 6, so "262" spells Bob and the empty first name doesn't
    // prevent the match. "263" fails on its last digit, and empty digits match anything.
    assertTrue(ViewDragCallback.matchesT9("262", "", "Bob"));
    assertFalse(ViewDragCallback.matchesT9("263", "Bob"));
    assertTrue(ViewDragCallback.matchesT9("", "Bob"));
    // Normalization drops the dash and the space but keeps letters and digits. Chinese characters
    // become pinyin with tone digits.
    assertEquals("Ab1", ViewDragCallback.normalizeText("A-b 1"));
    assertEquals("bei3jing1", ViewDragCallback.normalizeText("北京"));
    // The default locale is saved and restored in finally so the change doesn't leak into other
    // tests.
    Locale saved = Locale.getDefault();
    try {
      Locale.setDefault(Locale.CHINA);
      // Under a Chinese locale, the initials "bjdt" match, and so does the consecutive syllable
      // run "JingDi" regardless of case. Under the US locale the same initials no longer match.
      assertTrue(ViewDragCallback.matchesPinyin("北京地铁", "bjdt"));
      assertTrue(ViewDragCallback.matchesPinyin("北京地铁", "JingDi"));
      assertFalse(ViewDragCallback.matchesPinyin("北京地铁", "shanghai"));
      Locale.setDefault(Locale.US);
      assertFalse(ViewDragCallback.matchesPinyin("北京地铁", "bjdt"));
    } finally {
      Locale.setDefault(saved);
    }
  }

  @Test
  public void matricesMapPointsAndRects() {
    float[] m = new float[16];
    ViewDragCallback.setIdentity(m);
    assertArrayEquals(ViewDragCallback.identityMatrix(), m, 0f);
    ViewDragCallback.translateMatrix(m, 10f, 20f);
    long point = ViewDragCallback.packFloats(1f, -1f);
    // x's IEEE float bits fill the high 32 bits and y's fill the low: 1f is 0x3F800000 and -1f is
    // 0xBF800000.
    assertEquals(0x3F800000BF800000L, point);
    // Translating by (10, 20) maps (1, -1) to (11, 19).
    assertEquals(ViewDragCallback.packFloats(11f, 19f), ViewDragCallback.mapPoint(m, point));
    assertEquals(ViewDragCallback.packFloats(2f, -1f), ViewDragCallback.halvePackedFloats(ViewDragCallback.packFloats(4f, -2f)));
    // a 90 degree rotation then the translation: the rect's bounding box turns
    m[0] = 0f; m[1] = 1f; m[4] = -1f; m[5] = 0f;
    RectBox rect = new RectBox(0f, 0f, 4f, 2f);
    ViewDragCallback.transformRectBounds(m, rect);
    // The corners (0,0) to (4,2) map through x' = -y + 10 and y' = x + 20, giving x from 8 to 10
    // and y from 20 to 24.
    assertArrayEquals(new float[] {8f, 20f, 10f, 24f}, new float[] {rect.left, rect.top, rect.right, rect.bottom}, 0f);
    m[15] = 0f; // w of 0 maps to the origin
    assertEquals(ViewDragCallback.packFloats(0f, 0f), ViewDragCallback.mapPoint(m, ViewDragCallback.packFloats(0f, 0f)));
  }

  @Test
  public void paragraphsAreFoundByIndexLineAndOffset() {
    // The first two values are character ranges, 0 to 5 and 5 to 9. The next two are line ranges,
    // 0 to 2 and 2 to 3, and the last two are vertical spans, 0 to 10 and 10 to 20.
    ArrayList<TextLine> lines = new ArrayList<>(List.of(new TextLine(0, 5, 0, 2, 0f, 10f), new TextLine(5, 9, 2, 3, 10f, 20f)));
    assertEquals(0, ViewDragCallback.findParagraphIndex(4, lines));
    // An index on a boundary belongs to the paragraph that starts there.
    assertEquals(1, ViewDragCallback.findParagraphIndex(5, lines));
    // the end of the text lies in the last paragraph
    assertEquals(1, ViewDragCallback.findParagraphIndex(9, lines));
    try {
      ViewDragCallback.findParagraphIndex(10, lines);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("Index 10 should be less or equal than last line's end 9", e.getMessage());
    }
    assertEquals(1, ViewDragCallback.findRangeIndex(2, lines));
    assertEquals(-3, ViewDragCallback.findRangeIndex(3, lines));
    // Offsets outside the spans clamp: -1 goes to the first line and 99 to the last.
    assertEquals(0, ViewDragCallback.findOffsetIndex(lines, -1f));
    assertEquals(1, ViewDragCallback.findOffsetIndex(lines, 15f));
    assertEquals(1, ViewDragCallback.findOffsetIndex(lines, 99f));
    // The start fills the high 32 bits and the end fills the low ones.
    assertEquals(0x0000000200000005L, ViewDragCallback.packIntRange(2, 5));
    try {
      ViewDragCallback.packIntRange(-1, 5);
      fail();
    } catch (IllegalArgumentException e) {
      assertEquals("start and end cannot be negative. [start: -1, end: 5]", e.getMessage());
    }
  }

  @Test
  public void heapKeepsMaxAndSearchesFindEntries() {
    // It starts with room for 2 yet takes five values.
    IntArrayBuffer heap = new IntArrayBuffer(2);
    for (int v : new int[] {3, 9, 5, 9, 1, 1, 7}) {
      ViewDragCallback.pushInt(heap, v);
    }
    assertEquals(5, heap.size); // the second 9 (the root) and the second 1 (the last) are skipped
    assertEquals(9, ViewDragCallback.pollMax(heap));
    assertEquals(7, ViewDragCallback.pollMax(heap));
    assertEquals(5, ViewDragCallback.pollMax(heap));
    assertEquals(3, ViewDragCallback.pollMax(heap));
    assertEquals(1, ViewDragCallback.pollMax(heap));
    assertEquals(0, heap.size);

    NodeStack starts = new NodeStack(new Object[2]);
    starts.addAll(0, List.of(new RangeEntry(0), new RangeEntry(10), new RangeEntry(20)));
    // The result is the index of the last start at or below the key: 15 gives the entry at 10,
    // while 20 and 25 give the one at 20.
    assertEquals(1, ViewDragCallback.findInsertIndex(15, starts));
    assertEquals(2, ViewDragCallback.findInsertIndex(20, starts));
    assertEquals(2, ViewDragCallback.findInsertIndex(25, starts));
    // -1 read as unsigned is 2^64 - 1, whose nearest double is 2^64, or 1.8446744073709552E19.
    assertEquals(1.8446744073709552E19, ViewDragCallback.unsignedLongToDouble(-1L), 0.0);
    assertEquals(5.0, ViewDragCallback.unsignedLongToDouble(5L), 0.0);
  }
}
