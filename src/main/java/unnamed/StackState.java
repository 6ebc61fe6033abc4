package unnamed;

import java.util.ArrayList;

/**
 * What the scope ops change: the placeholders per scope, the current value with the stack of
 * values it replaced, and the active vector with the stack of vectors to restore.
 */
public final class StackState {
  public ElementMap elementMap;
  public ArrayList savedStack;
  public Object current;
  public ArrayList vectorStack;
  public ObjectVector activeVector;
}
