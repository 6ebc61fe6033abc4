package unnamed;

/** Told when a menu opens a sub-menu (true when handled) and when menus close. */
public interface MenuCallback {
  boolean onOpenSubMenu(MenuModel menu);

  void onCloseMenu(MenuModel menu, boolean allMenusClosing);
}
