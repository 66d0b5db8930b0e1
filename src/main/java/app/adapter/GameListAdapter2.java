/*
 * Shows a list of GameInfo entries as tiles in an AdapterView, each with an icon loaded at 150 by
 * 150 and the game name. The caller supplies the list through setGames, and getCount treats a null
 * list as empty. A tap on a tile's container goes to GameSelectListener.onItemSelected, and a tap
 * on its badge goes to onDetailSelected. A long press on the container goes through this adapter's
 * own onLongClick to the ItemLongClickListener, using the position stored in the container's tag.
 * The select listener must be set before any tile is tapped, because both tap handlers call it
 * without a null check.
 */
package app.adapter;

import app.commonbinding.ImageConstraintBinding;
import app.helper.BrowserLauncher;
import app.helper.ImageLoader;
import app.listener.ItemLongClickListener;
import app.ui.commonholder.ImageConstraintHolder;
import app.util.DeviceUtils2;

import com.alpha.book.R;

import com.alpha.origin.entity.game.GameInfo;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

public class GameListAdapter2
        extends BaseAdapter
        implements View.OnLongClickListener {

    private final Context context;
    /**
     * Held by reference as given, so later changes by the caller show up on the next getCount or
     * getView; null means no rows.
     */
    private List<GameInfo> games;
    private GameSelectListener listener;
    private ItemLongClickListener longClickListener;

    public GameListAdapter2(Context context) {
        this.context = context;
    }

    /**
     * Runs from the container's click lambda with the position captured when the row was built;
     * source is not used.
     */
    private void onGameSelected(int position, View source) {
        this.listener.onItemSelected(position);
    }

    /**
     * Runs from the badge's click lambda, so a badge tap reports the detail action rather than the
     * plain selection.
     */
    private void onGameDetailClick(int position, View source) {
        this.listener.onDetailSelected(position);
    }

    @Override
    public GameInfo getItem(int position) {
        return this.games.get(position);
    }

    /**
     * Nothing is refreshed here, so after replacing the list the caller must call
     * notifyDataSetChanged for the view to update.
     */
    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * The long press (favourite) action.
     */
    public void setActionListener(ItemLongClickListener longClickListener) {
        setLongClickListener(longClickListener);
    }

    @Override
    public int getCount() {
        return this.games == null ? 0 : this.games.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new binding is inflated on every call with no parent attached, and convertView is not
        // consulted, so each row gets fresh views and fresh listeners.
        ImageConstraintBinding binding = ImageConstraintBinding.inflate(LayoutInflater.from(this.context), null, false);
        ImageConstraintHolder holder = new ImageConstraintHolder(binding);
        View view = binding.getRoot();
        view.setTag(holder);

        GameInfo item = getItem(position);

        BrowserLauncher.bind(context, holder.container);

        // The first DeviceUtils2 check that matches picks the label colour and its size in dip,
        // and the later checks are skipped. For example, if isVx is false and isVGolden is true,
        // the label gets game_name_light at 14dip; if no check matches, it falls back to
        // game_name_default at 10dip.
        if (DeviceUtils2.isVx(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.game_name_vx));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else if (DeviceUtils2.isVGolden(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.game_name_light));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (DeviceUtils2.isVWhiteBlue(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.game_name_default));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        } else if (DeviceUtils2.isVg(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.game_name_light));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.game_name_default));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }

        // onLongClick reads this tag back with an int cast, so it must stay an Integer position.
        holder.container.setTag(position);
        holder.container.setOnClickListener(v -> onGameSelected(position, v));

        holder.badgeImage.setOnClickListener(v -> onGameDetailClick(position, v));

        // One listener, this adapter, serves every row, so the tag set above is the only way it
        // can tell the rows apart.
        holder.container.setOnLongClickListener(this);

        ImageLoader.loadImageResized(holder.iconImage, item.getGameIcon(), R.drawable.ic_game_placeholder, context, 150, 150);

        holder.labelText.setText(item.getGameName());

        return view;
    }

    public void setListener(GameSelectListener listener) {
        this.listener = listener;
    }

    public void setClickListener(GameSelectListener listener) {
        setListener(listener);
    }

    @Override
    public boolean onLongClick(View v) {
        ItemLongClickListener longClickListener = this.longClickListener;
        if (longClickListener != null) {
            // The tag holds the position that getView stored on the container, so the position
            // reported is the one the row was built with.
            longClickListener.onItemLongClick((int) (v.getTag()));
            return true;
        }
        // Without a long-press listener the press is left unconsumed, so the normal click can still fire
        // afterwards.
        return false;
    }

    public interface GameSelectListener {
        void onItemSelected(int position);

        void onDetailSelected(int position);
    }

}
