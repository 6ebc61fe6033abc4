/*
 * Checks two computed rules. ComputedBoolean takes a mode and an optional StateHolder and decides
 * whether the holder's identifier matches the id of the current state. TriStateToggle writes the
 * next ToggleValue into one slot of a list, based on that slot's current value and an option.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class StateRulesTest {
  @Test
  public void computedBooleanComparesTargetWithCurrentId() {
    Identifier id = new Identifier();
    Object[] current = {new StateValue(new StateInfo(id))};
    // The supplier reads current[0] on each compute, so replacing that element changes the answer
    // without building a new holder.
    StateHolder holder = new StateHolder(id, () -> current[0]);
    assertTrue((Boolean) new ComputedBoolean(holder, 0).compute());
    assertTrue((Boolean) new ComputedBoolean(holder, 1).compute());
    current[0] = new StateValue(new StateInfo(new Identifier()));
    // Mode 2 is false when the current state carries another id, and also when there is no current
    // state at all.
    assertFalse((Boolean) new ComputedBoolean(holder, 2).compute());
    current[0] = null;
    assertFalse((Boolean) new ComputedBoolean(holder, 2).compute());
    // A null identifier and a null current state count as a match.
    assertTrue((Boolean) new ComputedBoolean(new StateHolder(null, () -> null), 2).compute());

    // With no holder, modes 0 and 1 give false, while mode 2 dereferences the holder and throws.
    assertFalse((Boolean) new ComputedBoolean(null, 0).compute());
    assertFalse((Boolean) new ComputedBoolean(null, 1).compute());
    try {
      new ComputedBoolean(null, 2).compute();
      fail();
    } catch (NullPointerException expected) {
    }
  }

  /**
   * Toggles slot 1 of [Off, state] with the options {On, option}. Compute must return Unit and
   * must leave slot 0 alone.
   */
  private static List<ToggleValue> toggle(ToggleValue option, ToggleValue state) {
    List<ToggleValue> states = new ArrayList<>(Arrays.asList(ToggleValue.Off, state));
    assertSame(Unit.INSTANCE, new TriStateToggle(states, 1, new ToggleValue[] {ToggleValue.On, option}).compute());
    assertEquals(ToggleValue.Off, states.get(0));
    return states;
  }

  @Test
  public void triStateToggleCyclesIndeterminateAndFlipsOthers() {
    ToggleValue on = ToggleValue.On;
    ToggleValue off = ToggleValue.Off;
    ToggleValue mid = ToggleValue.Indeterminate;
    // With Indeterminate as the option, the slot cycles On to Off, Off to Indeterminate, and
    // Indeterminate to On.
    assertEquals(off, toggle(mid, on).get(1));
    assertEquals(mid, toggle(mid, off).get(1));
    assertEquals(on, toggle(mid, mid).get(1));
    // With On as the option there is no middle step: On flips to Off and Off flips to On. With Off
    // as the option, Indeterminate goes to On.
    assertEquals(off, toggle(on, on).get(1));
    assertEquals(on, toggle(on, off).get(1));
    assertEquals(on, toggle(off, mid).get(1));
  }
}
