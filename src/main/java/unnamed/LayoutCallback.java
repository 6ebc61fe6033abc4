package unnamed;

/** Told when a presenter has attached it. */
public interface LayoutCallback {
  void onAttached(ViewPresenter presenter);
}
