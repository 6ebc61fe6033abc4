package unnamed;

import android.view.View;

/** A home grid item (layout item_home). */
public final class HomeViewHolder extends ViewHolder {
  public HomeViewHolder(View itemView) {
    super(itemView);
  }
}
