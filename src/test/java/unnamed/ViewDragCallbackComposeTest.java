/*
 * Checks the composable helpers of ViewDragCallback with UiComposer and OwnerView. bindComposable
 * provides a BindingHolder through LocalBinding and pins it in a shared ContentFactory list.
 * renderLayout and renderSheet emit UiNodes. collectSemanticsNodes walks a SemanticsElement tree
 * and gathers scrollable nodes with their depth and clipped bounds. execSql and throwSqlError run
 * SQL on an in-memory database and report its errors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Composables and semantics walk, SQL helpers of ViewDragCallback. */
@RunWith(RobolectricTestRunner.class)
public class ViewDragCallbackComposeTest {
  @Test
  public void boundItemIsProvidedHeldWithItsParentAndDroppedOnLeaving() {
    // The shared list into which retained holders are pinned, used by both bound composables.
    ContentFactory pinned = new ContentFactory();
    BindingHolder[] seen = new BindingHolder[2];
    boolean[] shown = {true};
    OwnerView owner = new OwnerView();
    UiComposer composer = new UiComposer(owner);
    composer.compose((c, changed) -> {
      if (shown[0]) {
        ViewDragCallback.bindComposable("outer", 3, pinned, (Content) (c1, f1) -> {
          seen[0] = (BindingHolder) ((UiComposer) c1).consume(LocalBinding.LOCAL);
          // The inner binding is made inside the outer one's content, so its holder records the
          // outer holder as its parent state.
          ViewDragCallback.bindComposable("inner", 0, pinned, (Content) (c2, f2) -> {
            seen[1] = (BindingHolder) ((UiComposer) c2).consume(LocalBinding.LOCAL);
            return Unit.INSTANCE;
          }, (UiComposer) c1, 0);
          return Unit.INSTANCE;
        }, (UiComposer) c, 0);
      }
      return Unit.INSTANCE;
    });
    assertEquals(3, seen[0].index);
    assertSame(seen[0], seen[1].state.getValue());
    seen[1].retain();
    assertEquals(List.of(seen[1], seen[0]), pinned); // holding the inner item holds the outer one
    shown[0] = false;
    // Recomposing without the bound content unpins both holders and drops the outer count to 0,
    // even though the inner one was retained.
    composer.compose((c, changed) -> Unit.INSTANCE);
    assertTrue(pinned.isEmpty());
    assertEquals(0, seen[0].refCount);
  }

  @Test
  public void layoutAndSheetEmitNodes() {
    OwnerView owner = new OwnerView();
    UiComposer composer = new UiComposer(owner);
    UiModifier modifier = new UiModifier() {};
    composer.compose((c, changed) -> {
      ViewDragCallback.renderLayout((UiComposer) c, modifier);
      return Unit.INSTANCE;
    });
    // renderLayout emits one child node with the empty measure policy and carries the given
    // modifier unchanged.
    UiNode spacer = owner.root.children.get(0);
    assertSame(BasicMeasurePolicy.EMPTY, spacer.measurePolicy);
    assertSame(modifier, spacer.modifier);

    boolean[] visible = {false};
    OwnerView sheetOwner = new OwnerView();
    UiComposer sheetComposer = new UiComposer(sheetOwner);
    Content body = (c, changed) -> {
      ViewDragCallback.renderLayout((UiComposer) c, modifier);
      return Unit.INSTANCE;
    };
    Invokable2 screen = (c, changed) -> {
      // visible[0] decides whether the sheet is emitted, and the predicate passed always returns
      // true.
      ViewDragCallback.renderSheet(visible[0], v -> true, body, ModifierRoot.INSTANCE, false, null, (UiComposer) c, 0);
      return Unit.INSTANCE;
    };
    sheetComposer.compose(screen);
    // A hidden sheet emits no node at all.
    assertTrue(sheetOwner.root.children.isEmpty());
    visible[0] = true;
    sheetComposer.compose(screen);
    UiNode sheet = sheetOwner.root.children.get(0);
    assertEquals(2, sheet.children.size()); // drag handle, then the body
    assertSame(modifier, sheet.children.get(1).modifier);
  }

  // Puts child last under parent, which becomes its parent
  private static SemanticsElement addChild(SemanticsElement parent, SemanticsElement child) {
    // Sets the parent link before appending to the parent's child list, which getChildren(false,
    // false) returns for editing.
    child.parent = parent;
    parent.getChildren(false, false).add(child);
    return child;
  }

  @Test
  public void semanticsWalkCollectsScrollableNodesByDepth() {
    // Coordinators take left, top, width and height. The list at 10, 10 sized 200 by 50 spans 10
    // to 210 and 10 to 60, and the 100 by 100 root clips it to 10, 10, 100, 60.
    LayoutCoordinator rootBox = new LayoutCoordinator(null, 0f, 0f, 100f, 100f);
    SemanticsElement root = new SemanticsElement(rootBox);
    SemanticsElement list = addChild(root, new SemanticsElement(new LayoutCoordinator(rootBox, 10f, 10f, 200f, 50f)));
    // A scroll action plus a range mark the list as scrollable, and inner copies the same
    // properties.
    list.config.properties.put(SemanticsKeys.ScrollBy, (SuspendAction) (offset, cont) -> offset);
    list.config.properties.put(SemanticsPropertyKeys.ProgressBarRange, new RangeInfo(() -> 5f));
    SemanticsElement inner = addChild(list, new SemanticsElement(new LayoutCoordinator(list.coordinator, 0f, 0f, 20f, 20f)));
    inner.config.properties.putAll(list.config.properties);
    // Although it has no coordinator, this invisible node raises no error during the walk.
    SemanticsElement hidden = addChild(root, new SemanticsElement(null));
    hidden.config.properties.put(SemanticsPropertyKeys.Invisible, Unit.INSTANCE);
    // inner is also appended under a node of zero width, and its parent field now points there.
    addChild(addChild(root, new SemanticsElement(new LayoutCoordinator(rootBox, 0f, 0f, 0f, 10f))), inner);

    TargetCollector found = new TargetCollector();
    ViewDragCallback.collectSemanticsNodes(root, 0, found);
    // Only two entries come back: the list at depth 1 and one entry at depth 2.
    assertEquals(2, found.size());
    assertSame(list, found.get(0).node);
    assertEquals(1, found.get(0).depth);
    assertEquals(new Bounds(10, 10, 100, 60), found.get(0).bounds); // clipped to the root
    assertEquals(2, found.get(1).depth);

    // A visible node without a coordinator makes the walk throw.
    addChild(root, new SemanticsElement(null));
    try {
      ViewDragCallback.collectSemanticsNodes(root, 0, new TargetCollector());
      fail();
    } catch (IllegalStateException e) {
      assertEquals("Expected semantics node to have a coordinator.", e.getMessage());
    }
  }

  @Test
  public void sqlRunsOnARealStatement() {
    // Passing null creates an in-memory database.
    SQLiteDatabase db = SQLiteDatabase.create(null);
    SqlConnection connection = new SqlConnection(db);
    ViewDragCallback.execSql(connection, "CREATE TABLE t (x INTEGER NOT NULL)");
    ViewDragCallback.execSql(connection, "INSERT INTO t VALUES (1)");
    assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM t", null));
    try {
      // The NOT NULL column rejects the row with SQLException, and the count stays at 1, so the
      // failed insert leaves nothing behind.
      ViewDragCallback.execSql(connection, "INSERT INTO t VALUES (NULL)");
      fail();
    } catch (SQLException e) {
      assertEquals(1, android.database.DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM t", null));
    }
    try {
      // The code and message are folded into the exception text in the format asserted below.
      ViewDragCallback.throwSqlError("busy", 5);
      fail();
    } catch (SQLException e) {
      assertEquals("Error code: 5, message: busy", e.getMessage());
    }
    db.close();
  }
}
