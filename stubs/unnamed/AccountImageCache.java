package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the account switcher library's account adapter with its avatar cache (a bundled
 * copy): one row per account of its model, and a plain avatar per account (a disc in a colour
 * taken from the name, with the name's first letter), drawn after the next layout pass and kept
 * until released.
 */
public class AccountImageCache extends BaseAdapter {
  private static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFAD1457, 0xFFEF6C00, 0xFF6A1B9A};
  final Context context;
  public final AccountList model;
  public final Map<String, Bitmap> bitmaps = new HashMap<>();
  public final Set<ImageView> pendingRequests = new HashSet<>();
  public boolean released;

  public AccountImageCache(Context context, AccountList model) {
    this.context = context;
    this.model = model;
  }

  /** Shows the account's avatar in the view once it is drawn. */
  public void loadAvatar(final ImageView view, final Owner owner) {
    pendingRequests.add(view);
    view.post(() -> {
      if (!released && pendingRequests.remove(view)) {
        Bitmap bitmap = bitmaps.get(owner.getAccountName());
        if (bitmap == null) {
          bitmap = drawAvatar(owner.getAccountName(), view.getResources().getDisplayMetrics().density);
          bitmaps.put(owner.getAccountName(), bitmap);
        }
        view.setImageBitmap(bitmap);
      }
    });
  }

  private static Bitmap drawAvatar(String name, float density) {
    int size = (int) (40 * density);
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(COLORS[(name.hashCode() & Integer.MAX_VALUE) % COLORS.length]);
    canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
    paint.setColor(0xFFFFFFFF);
    paint.setTextSize(size / 2f);
    paint.setTextAlign(Paint.Align.CENTER);
    canvas.drawText(name.substring(0, 1).toUpperCase(), size / 2f, size * 0.68f, paint);
    return bitmap;
  }

  @Override
  public int getCount() {
    return model.size();
  }

  @Override
  public Object getItem(int position) {
    return model.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View row, ViewGroup parent) {
    if (row == null) {
      row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
    }
    ((TextView) row).setText(String.valueOf(getItem(position)));
    return row;
  }
}
