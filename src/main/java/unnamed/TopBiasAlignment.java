/*
 * Places content in available space with a configurable horizontal bias and top vertical
 * placement, taking no notice of layout direction; equality and hashing cover the bias plus the
 * constant vertical value.
 */
package unnamed;

public final class TopBiasAlignment implements Aligner {
   public final float horizontalBias;

   public TopBiasAlignment(float horizontalBias) {
      this.horizontalBias = horizontalBias;
   }

   @Override
   public final long align(long size, long space, Direction direction) {
      // remaining space packed as (width << 32 | height)
      long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
              | (int) (space & 0xffffffffL) - (int) (size & 0xffffffffL) & 0xffffffffL;
      // Bias -1 places content at the left, 0 centres it and 1 puts it at the right: with 100
      // pixels to spare and bias 0, x = round(1 × 50) = 50. A larger child gives negative
      // remaining space and so a negative offset.
      int x = Math.round((1.0F + this.horizontalBias) * ((int) (remaining >> 32) / 2.0F));
      // the vertical bias is fixed at -1, so the vertical offset is always 0
      return Math.round((int) (remaining & 0xffffffffL) / 2.0F * 0.0F) & 0xffffffffL | (long) x << 32;
   }

   @Override
   public final boolean equals(Object other) {
	  if (this == other) {
		  return true;
	  } else if (!(other instanceof TopBiasAlignment alignment)) {
		  return false;
	  } else if (Float.compare(this.horizontalBias, alignment.horizontalBias) != 0) {
		  return false;
	  } else {
		  return Float.compare(-1.0F, -1.0F) == 0;
	  }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.horizontalBias) * 31 + Float.floatToIntBits(-1.0F);
   }

   @Override
   public final String toString() {
      return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
   }
}
