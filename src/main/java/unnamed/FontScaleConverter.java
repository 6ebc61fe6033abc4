/*
 * Converts between sp and dp by interpolating over two parallel lookup tables, with equality and
 * hashing based on table contents. The constructor rejects tables of unequal or zero length, so
 * both conversions have at least one point.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements Converter {
   public final float[] fromSpValues;
   public final float[] toDpValues;

   public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
      if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
         ErrorHelper.throwIllegalArgument("Array lengths must match and be nonzero");
         // If the helper ever returns, throw null raises NullPointerException, so construction
         // still cannot finish.
         throw null;
      }

      this.fromSpValues = fromSpValues;
      this.toDpValues = toDpValues;
   }

   @Override
   public final float spToDp(float value) {
      // spToDp passes toDpValues first and fromSpValues second; dpToSp swaps them, so both
      // directions share one interpolation routine.
      return Interpolation.interpolate(value, this.toDpValues, this.fromSpValues);
   }

   @Override
   public final float dpToSp(float value) {
      return Interpolation.interpolate(value, this.fromSpValues, this.toDpValues);
   }

   @Override
   public final boolean equals(Object other) {
	  if (this == other) {
		  return true;
	  } else if (!(other instanceof FontScaleConverter converter)) {
		  return false;
	  } else if (!Arrays.equals(this.fromSpValues, converter.fromSpValues)) {
		  return false;
	  } else {
		  return Arrays.equals(this.toDpValues, converter.toDpValues);
	  }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.fromSpValues) * 31 + Arrays.hashCode(this.toDpValues);
   }

   @Override
   public final String toString() {
      return "FontScaleConverter{fromSpValues=" + Arrays.toString(this.fromSpValues) + ", toDpValues=" + Arrays.toString(this.toDpValues) + "}";
   }
}
