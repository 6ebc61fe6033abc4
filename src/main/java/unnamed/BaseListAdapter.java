package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * An adapter for a platform list or grid over differ.currentList: each item view has its
 * ViewHolder, made by onCreateViewHolder and bound by onBindViewHolder. The views are rebound when
 * a submitted list is applied.
 */
public abstract class BaseListAdapter extends BaseAdapter implements DiffOutcome.Updates {
  public final ListDiffer differ;

  protected BaseListAdapter(AppDiffCallback diffCallback) {
    differ = new ListDiffer(this, diffCallback);
  }

  public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

  public abstract void onBindViewHolder(ViewHolder holder, int position);

  public void submitList(List list) {
    differ.submitList(list);
  }

  @Override
  public int getCount() {
    return differ.currentList.size();
  }

  @Override
  public Object getItem(int position) {
    return differ.currentList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = convertView == null ? onCreateViewHolder(parent) : (ViewHolder) convertView.getTag();
    onBindViewHolder(holder, position);
    return holder.itemView;
  }

  // A platform list view has no per-item updates: a changed list marks the data changed, and the
  // view rebinds on its next layout
  @Override
  public void onChanged() {
    notifyDataSetChanged();
  }
}
