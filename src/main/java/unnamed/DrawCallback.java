package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Draws a drawable over the whole canvas it is given; kind 2 is the drawable painter of AppHelper. */
public final class DrawCallback implements Callback1 {
  public final int kind;
  public final Drawable drawable;

  public DrawCallback(int kind, Drawable drawable) {
    this.kind = kind;
    this.drawable = drawable;
  }

  @Override
  public Object invoke(Object value) {
    Canvas canvas = (Canvas) value;
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return Unit.INSTANCE;
  }
}
