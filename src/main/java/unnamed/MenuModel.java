package unnamed;

/** A menu as its presenter's callback is told about it. */
public class MenuModel {}
