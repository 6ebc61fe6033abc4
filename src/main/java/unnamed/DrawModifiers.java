package unnamed;

import android.graphics.Canvas;

/** Modifiers that draw. */
public final class DrawModifiers {
  private DrawModifiers() {}

  /** Draws its content with onDraw, which gets the Canvas of the node. */
  public static final class DrawElement implements UiModifier {
    public final Callback1 onDraw;

    public DrawElement(Callback1 onDraw) {
      this.onDraw = onDraw;
    }

    public void draw(Canvas canvas) {
      onDraw.invoke(canvas);
    }
  }

  public static UiModifier drawWith(UiModifier modifier, Callback1 onDraw) {
    return modifier.then(new DrawElement(onDraw));
  }
}
