package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a granularity spinner: lists the granularities that {@link #isItemSupported} keeps;
 * subclasses disable the rows that can't be chosen with {@link #isEnabled}.
 */
public abstract class ItemAdapter extends BaseAdapter {
    private final List<RevenueItem> items = new ArrayList<>();

    protected abstract boolean isItemSupported(RevenueItem item);

    /**
     * Lists the supported granularities again and shows them in the spinner, keeping its
     * selection when it is still listed.
     */
    public final void attachToSpinner(Spinner spinner) {
        Object selected = spinner.getSelectedItem();
        items.clear();
        for (RevenueItem item : RevenueItem.values()) {
            if (isItemSupported(item)) {
                items.add(item);
            }
        }
        if (spinner.getAdapter() == this) {
            notifyDataSetChanged();
        } else {
            spinner.setAdapter(this);
        }
        spinner.setSelection(Math.max(0, items.indexOf(selected)));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).ordinal();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) view).setText(parent.getResources()
                .getStringArray(R.array.granularity_names)[items.get(position).ordinal()]);
        view.setEnabled(isEnabled(position));
        return view;
    }
}
