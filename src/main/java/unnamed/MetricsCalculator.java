package unnamed;

/** Window metrics and text measures; Companion holds the log tag of the bounds calculators. */
public interface MetricsCalculator {
  MetricsLog Companion = new MetricsLog();

  LayoutDirection getLayoutDirection();

  /** The packed (start, end) range of the paragraph around offset. */
  long getParagraphRange(TextLayoutState layoutState, int offset);
}
