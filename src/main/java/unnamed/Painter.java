package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Draws on a canvas with its paint. */
public final class Painter {
  public final Canvas canvas;
  public final Paint paint;

  public Painter(Canvas canvas, Paint paint) {
    this.canvas = canvas;
    this.paint = paint;
  }

  /** Draws geometry's outline with a stroke of width pixels (style 0), or filled (style 1). */
  public static void draw(Painter painter, Geometry geometry, int width, int style) {
    Paint paint = painter.paint;
    paint.setStrokeWidth(width);
    paint.setStyle(style == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
    painter.canvas.drawPath(geometry.path, paint);
  }
}
