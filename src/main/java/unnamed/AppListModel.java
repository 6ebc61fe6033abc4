package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The apps screen's state: the typed query and the apps the filter last returned. */
public final class AppListModel {
  public String query = "";
  public List apps = new ArrayList();
}
