package unnamed;

/** Attaches layout callbacks once their container is laid out in a parent. */
public class ViewPresenter {
  public LayoutCallback attached;

  public void attach(LayoutCallback callback) {
    attached = callback;
    callback.onAttached(this);
  }
}
