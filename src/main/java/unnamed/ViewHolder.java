package unnamed;

import android.view.View;

/** The view of one list item; it is kept as the view's tag so that a recycled view finds it. */
public class ViewHolder {
  public final View itemView;

  public ViewHolder(View itemView) {
    this.itemView = itemView;
    itemView.setTag(this);
  }
}
