/*
 * Copies the touch x and y, progress and swipe edge of a platform BackEvent into final fields
 * through BackEventAccessor at construction, so later reads never go back to the event; toString
 * lists the four values in a BackEventCompat{...} form.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventCompat {
   public final float touchX;
   public final float touchY;
   public final float progress;
   public final int swipeEdge;

   public BackEventCompat(BackEvent backEvent) {
      BackEventAccessor accessor = BackEventAccessor.INSTANCE;
      float x = accessor.getTouchX(backEvent);
      float y = accessor.getTouchY(backEvent);
      float currentProgress = accessor.getProgress(backEvent);
      int edge = accessor.getSwipeEdge(backEvent);
      this.touchX = x;
      this.touchY = y;
      this.progress = currentProgress;
      this.swipeEdge = edge;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackEventCompat{touchX=");
      builder.append(this.touchX);
      builder.append(", touchY=");
      builder.append(this.touchY);
      builder.append(", progress=");
      builder.append(this.progress);
      builder.append(", swipeEdge=");
      return StringUtils.appendAndBuild(builder, this.swipeEdge, '}');
   }
}
