/*
 * Wraps a platform BackEvent and checks that BackEventCompat copies its four values and prints
 * them, with the swipe edge as a number.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.window.BackEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackEventCompatTest {
  @Test
  public void readsPlatformBackEvent() {
    // Each field gets a distinct value, so a swapped field would not pass.
    BackEventCompat compat = new BackEventCompat(new BackEvent(12f, 34f, 0.5f, BackEvent.EDGE_RIGHT));

    assertEquals(12f, compat.touchX, 0f);
    assertEquals(34f, compat.touchY, 0f);
    assertEquals(0.5f, compat.progress, 0f);
    assertEquals(BackEvent.EDGE_RIGHT, compat.swipeEdge);
    assertEquals("BackEventCompat{touchX=12.0, touchY=34.0, progress=0.5, swipeEdge=1}", compat.toString());
  }
}
