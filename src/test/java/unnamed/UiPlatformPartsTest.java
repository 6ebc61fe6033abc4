/*
 * Robolectric checks of several platform-facing pieces. ValueRoundingHandler is tested in two
 * roles: setting the stroke width before a geometry is drawn, and stepping an AnimationState frame
 * by frame. Also covered are SavedStateOwner's lazily or eagerly built saved-state registry and
 * lifecycle, ContainerLayoutListener's one-time attach callback, and AnchoredPopup dismissing
 * itself when its anchor hides.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UiPlatformPartsTest {
  @Test
  public void valueRoundingHandlerDrawsAndAnimates() {
    Painter painter = new Painter(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)), new Paint());
    Geometry geometry = new Geometry(new Path());
    // With no dimension in ShapeConfig, the passed width 2.7 is used as the whole number 2.
    new ValueRoundingHandler(geometry, new ShapeConfig(null), 2.7f).invoke(painter);
    assertEquals(2f, painter.paint.getStrokeWidth(), 0f);
    // When the config carries a dimension, its 5 is used in place of the passed width.
    new ValueRoundingHandler(geometry, new ShapeConfig(new Dimension(5f)), 2.7f).invoke(painter);
    assertEquals(5f, painter.paint.getStrokeWidth(), 0f);

    List<Object> deltas = new ArrayList<>();
    AnimationState state = new AnimationState(10f, new TweenSpec(100L));
    // Each frame's change in value is appended to deltas.
    ValueRoundingHandler frames = new ValueRoundingHandler(state, 2f, deltas::add);
    assertSame(Unit.INSTANCE, frames.invoke(1000L)); // first frame: no time has passed
    assertSame(Unit.INSTANCE, frames.invoke(1100L)); // 100 ns at scale 2: half way
    // The first frame records 0. The second frame records the 5 consumed as the value fell from 10
    // to 5, and the start time moves to that frame.
    assertEquals(List.of(0f, 5f), deltas);
    assertEquals(5f, state.value, 0f);
    assertEquals(1100L, state.startTime);

    AnimationState instant = new AnimationState(4f, new TweenSpec(100L));
    new ValueRoundingHandler(instant, 0f, deltas::add).invoke(50L); // scale 0 takes the whole duration
    assertEquals(0f, instant.value, 0f);
    // The instant run consumed all 4, which is recorded as the third delta.
    assertEquals(4f, deltas.get(2));

    AnimationState nan = new AnimationState(4f, new TweenSpec(100L));
    // A NaN scale makes invoke return null, leaves the value at 4 and records no delta.
    assertNull(new ValueRoundingHandler(nan, Float.NaN, deltas::add).invoke(50L));
    assertEquals(4f, nan.value, 0f);
    assertEquals(3, deltas.size());
  }

  @Test
  public void savedStateOwnerRestoresEagerlyOrBuildsOnAccess() {
    // With no saved map, no registry is built up front. The first get creates it, and later gets
    // return that same registry.
    SavedStateOwner fresh = new SavedStateOwner(new OwnerHandle(null));
    assertNull(fresh.savedStateRegistry);
    SavedStateRegistry registry = fresh.getSavedStateRegistry();
    assertSame(registry, fresh.getSavedStateRegistry());
    Bundle component = new Bundle();
    component.putString("name", "kept");
    registry.registerSavedStateProvider("component", () -> component);
    Map saved = fresh.getMap(); // what the owner handle saves, under the registry's key
    Bundle bundle = (Bundle) saved.get("androidx.savedstate.SavedStateRegistry");
    assertNotNull(bundle);

    // A handle that carries a saved map makes the constructor restore the registry immediately.
    SavedStateOwner restored = new SavedStateOwner(new OwnerHandle(saved));
    assertNotNull(restored.savedStateRegistry);
    // The bundle saved by the "component" provider comes back under the same key.
    Bundle back = restored.getSavedStateRegistry().impl.restoredState.getBundle("component");
    assertEquals("kept", back.getString("name"));
    // The lifecycle registry is also created once and then reused.
    assertSame(restored.getLifecycleRegistry(), restored.getLifecycleRegistry());
  }

  @Test
  public void containerAndPopupListeners() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout container = new FrameLayout(activity);
    ViewPresenter presenter = new ViewPresenter();
    int[] attached = {0};
    // Counts how many times the listener's callback runs.
    ContainerLayoutListener listener = new ContainerLayoutListener(presenter, container, p -> attached[0]++);
    container.addOnLayoutChangeListener(listener);
    container.layout(0, 0, 10, 10); // no parent yet
    assertEquals(0, attached[0]);
    FrameLayout root = new FrameLayout(activity);
    activity.setContentView(root);
    root.addView(container);
    container.layout(0, 0, 20, 20);
    container.layout(0, 0, 30, 30);
    // Two layouts while the container has a parent still produce a single call.
    assertEquals(1, attached[0]);

    View anchor = new View(activity);
    root.addView(anchor, 50, 50);
    // Runs pending main-thread work so the anchor is attached before the popup is shown.
    ShadowLooper.idleMainLooper();
    PopupWindow window = new PopupWindow(new View(activity), 40, 40);
    AnchoredPopup popup = new AnchoredPopup(anchor, window);
    popup.show();
    assertTrue(window.isShowing());
    window.dismiss(); // the dismiss listener removes the anchor's layout listener
    // Showing the window directly adds no anchor listener, so hiding the anchor leaves it open.
    window.showAsDropDown(anchor);
    anchor.setVisibility(View.GONE);
    anchor.getViewTreeObserver().dispatchOnGlobalLayout();
    assertTrue(window.isShowing());
    popup.show(); // while listened to, a hidden anchor dismisses the popup
    anchor.getViewTreeObserver().dispatchOnGlobalLayout();
    assertFalse(window.isShowing());
  }
}
