package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.apps.playconsole.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's list: the user's developer accounts first, then the screens of the selected one.
 * The selected entry shows activated.
 */
public final class DrawerAdapter extends BaseAdapter {
    public final List<DrawerItem> items = new ArrayList<>();
    /** The user whose developer accounts are listed. */
    public GaiaUser itemSource;
    /** How many entries, from the first, are developer accounts. */
    public int developerItemCount;
    /** The selected entry, or Integer.MIN_VALUE when none is. */
    public int selectedPosition = Integer.MIN_VALUE;
    private final Context context;

    public DrawerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Lists the user's developer accounts in place of the ones listed; the other entries stay. A
     * selected entry stays selected while it is listed.
     */
    public void setAccounts(GaiaUser user, DeveloperEntry[] developers) {
        DrawerItem selected = selectedPosition >= 0 ? items.get(selectedPosition) : null;
        items.subList(0, developerItemCount).clear();
        for (int i = 0; i < developers.length; i++) {
            items.add(i, new DrawerItem(developers[i], null));
        }
        itemSource = user;
        developerItemCount = developers.length;
        selectedPosition = Integer.MIN_VALUE;
        for (int i = 0; selected != null && i < items.size(); i++) {
            DrawerItem item = items.get(i);
            if (item == selected || item.developer != null && selected.developer != null
                    && item.developer.id == selected.developer.id) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    public void setSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Keeps the entry of the selected developer's notification settings just before the entry of
     * its app list, the last, which the presenter replaces when another developer is picked.
     */
    @Override
    public void notifyDataSetChanged() {
        int last = items.size() - 1;
        if (last >= 0 && items.get(last).screenArgs instanceof DeveloperNavigation) {
            NavigationTarget apps = (NavigationTarget) items.get(last).screenArgs;
            DrawerItem settings = new DrawerItem(null, new SettingsScreenArgs(apps.user, apps.developerId));
            if (last > 0 && items.get(last - 1).screenArgs instanceof SettingsScreenArgs) {
                items.set(last - 1, settings);
            } else {
                items.add(last, settings);
            }
        }
        super.notifyDataSetChanged();
    }

    public DrawerItem itemAt(int position) {
        return items.get(position);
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
        return position;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_activated_1, parent, false);
        }
        DeveloperEntry developer = items.get(position).developer;
        ((TextView) row).setText(developer != null ? developer.title : context.getString(
                items.get(position).screenArgs instanceof SettingsScreenArgs ? R.string.drawer_notification_settings
                        : R.string.drawer_apps));
        row.setActivated(position == selectedPosition);
        return row;
    }
}
