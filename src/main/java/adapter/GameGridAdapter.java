/*
 * Shows games as a grid of icon-and-name cells, styling each name by the first device check in
 * `DeviceUtils2` that matches. `setGames` supplies the list and the two setters supply the
 * callbacks. `getView` stores each cell's position in its container's tag. A tap reports that
 * position to `OnItemSelectedListener`, and a long press reads it back from the tag and passes it
 * to `ItemLongClickListener`.
 */
package adapter;

import app.commonbinding.ImageConstraintBinding;
import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import com.alpha.book.R;
import app.ui.commonholder.ImageConstraintHolder;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.game.GameInfo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.listener.ItemLongClickListener;

/** Grid of game icons. */
public class GameGridAdapter extends BaseAdapter implements View.OnLongClickListener {

    /**
     * Used to inflate cells, resolve colours and run the device checks.
     */
    private final Context context;
    /**
     * Held exactly as passed to `setGames`; until then it is null.
     */
    private List<GameInfo> games;
    private OnItemSelectedListener listener;
    private ItemLongClickListener longPressListener;

    public interface OnItemSelectedListener {
        /** Called with the position of the tapped game. */
        void onGameClicked(int gameIndex);
    }

    public GameGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no cells before `setGames` is called.
        return games == null ? 0 : games.size();
    }

    @Override
    public GameInfo getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call and `convertView` is never reused, so each cell
        // is built from scratch.
        ImageConstraintBinding binding = ImageConstraintBinding.inflate(LayoutInflater.from(context), null, false);
        ImageConstraintHolder holder = new ImageConstraintHolder(binding);
        View root = binding.getRoot();
        root.setTag(holder);

        GameInfo game = getItem(position);
        BrowserLauncher.applyLayout(context, holder.container);

        // The checks run in order and the first match wins. The first three branches set 12sp
        // text, the `isVg` branch and the fallback set 10sp, and the branches also differ in
        // colour.
        if (DeviceUtils2.isVx(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorHighlight));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (DeviceUtils2.isVGolden(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (DeviceUtils2.isVWhiteBlue(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else if (DeviceUtils2.isVg(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorTextGray));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }

        // `onLongClick` reads this tag back as an `Integer` to learn which game was pressed.
        holder.container.setTag(position);
        // The lambda captures this call's position, so each tap reports the cell it was bound to.
        holder.container.setOnClickListener(v -> listener.onGameClicked(position));
        holder.container.setOnLongClickListener(this);

        ImageLoader.loadImage(holder.iconImage, game.getGameIcon(), R.drawable.placeholder_game_icon, context);
        holder.labelText.setText(game.getGameName());
        return root;
    }

    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    public void setItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        this.longPressListener = listener;
    }

    @Override
    public boolean onLongClick(View v) {
        if (longPressListener != null) {
            // The view here is always a cell container, because only containers register this
            // adapter, and each one carries a position tag.
            longPressListener.onItemLongClick((Integer) v.getTag());
            return true;
        }
        // Without a long-press listener the press stays unconsumed, so lifting the finger can
        // fire the tap and select the game.
        return false;
    }
}
