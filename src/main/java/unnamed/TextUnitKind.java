/*
 * Wraps a packed long naming a text unit type, with value equality and a name of Unspecified, Sp,
 * Em or Invalid.
 */
package unnamed;

public final class TextUnitKind {
   public final long packedValue;

   public TextUnitKind(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final boolean valuesEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof TextUnitKind) {
         long otherValue = ((TextUnitKind) other).packedValue;
         if (this.packedValue == otherValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      long value = this.packedValue;
      // Folds the high 32 bits into the low ones, matching Long.hashCode, so equal packed values
      // hash equally.
      return (int) (value ^ value >>> 32);
   }

   @Override
   public final String toString() {
      long value = this.packedValue;
      if (valuesEqual(value, 0L)) {
         return "Unspecified";
      }
      // 1L << 32
      if (valuesEqual(value, 4294967296L)) {
         return "Sp";
      }
      // 2L << 32
      if (valuesEqual(value, 8589934592L)) {
         return "Em";
      }
      // Any other value, including one with nonzero low bits, prints Invalid.
      return "Invalid";
   }
}
