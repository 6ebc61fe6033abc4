package unnamed;

/**
 * The latest state of a rendered item, as its callbacks read it when they fire: written on every
 * run of ContentRenderer.render.
 */
public final class CallbackHolder {
  public ContentScope scope;
  public ElementContainer source;
  public boolean enabled;
  public boolean selected;
}
