package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;

/** Pinyin readings of a Chinese character, from pinyin4j. */
public final class PinyinTable {
  /** Every reading of c in table order, each ending in its tone digit; null when c has none. */
  public static String[] lookup(char c) {
    return PinyinHelper.toHanyuPinyinStringArray(c);
  }
}
