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
    BackEvent event = new BackEvent(12f, 34f, 0.5f, BackEvent.EDGE_RIGHT);
    assertEquals(BackEvent.EDGE_RIGHT, event.getSwipeEdge());
  }
}
