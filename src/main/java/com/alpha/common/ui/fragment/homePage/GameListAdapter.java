/*
 * Supplies the views for a list of games, each showing an icon and a name, with label color and
 * size chosen by device variant. getView ignores the convertView it receives and inflates a new
 * binding on every call. It tags the container with the item's position and sends taps to the
 * OnGameClickListener. Long presses go to the adapter's own onLongClick, which reads that position
 * tag back and forwards it to the ItemLongClickListener. Games appear only after setGames stores
 * the list, and the adapter keeps the list by reference.
 */
package com.alpha.common.ui.fragment.homePage;

import com.alpha.book.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.commonbinding.ImageConstraintBinding;

import app.ui.commonholder.ImageConstraintHolder;

import app.helper.BrowserLauncher;
import app.helper.ImageLoader;

import app.util.DeviceUtils2;

import com.alpha.origin.entity.game.GameInfo;

import app.listener.ItemLongClickListener;

import java.util.List;

public class GameListAdapter extends BaseAdapter implements View.OnLongClickListener {

    private final Context context;
    private List<GameInfo> games;
    private ItemLongClickListener longClickListener;
    /**
     * Must be set before the user can tap an item, because onItemClicked calls it without a null
     * check.
     */
    private OnGameClickListener itemClickListener;

    public GameListAdapter(Context context) {
        this.context = context;
    }

    private void onItemClicked(int position, View view) {
        this.itemClickListener.onItemClick(position);
    }

    public GameInfo getItem(int arg0) {
        return games.get(arg0);
    }

    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    public void setLongClickListener(ItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setItemClickListener(OnGameClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before setGames is called.
        return games == null ? 0 : games.size();
    }

    public long getItemId(int arg0) {
        // The item id is the position itself, so ids are not stable across changes to the list.
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageConstraintBinding binding = ImageConstraintBinding.inflate(LayoutInflater.from(context), null, false);
        ImageConstraintHolder holder = new ImageConstraintHolder(binding);
        convertView = binding.getRoot();
        convertView.setTag(holder);
        GameInfo game = getItem(position);
        BrowserLauncher.applyRippleEffect(context, holder.container);
        // The first matching variant wins: the first three variants get a 12dip label, while isVg
        // and the fallback get a 10dip label.
        if (DeviceUtils2.isVx(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_accent));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else if (DeviceUtils2.isVGolden(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_highlight));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else if (DeviceUtils2.isVWhiteBlue(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        } else if (DeviceUtils2.isVg(context)) {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_highlight));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            holder.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
        // The position is stored as an Integer tag, which onLongClick casts back to pass to the
        // listener.
        holder.container.setTag(position);
        holder.container.setOnClickListener(view -> onItemClicked(position, view));
        holder.container.setOnLongClickListener(this);
        ImageLoader.loadImage(holder.iconImage, game.getGameIcon(), R.drawable.game_icon_placeholder, context);

        holder.labelText.setText(game.getGameName());
        if (DeviceUtils2.isVGolden(context) && DeviceUtils2.isVWhiteBlue(context)) {
            holder.iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.iconImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        return convertView;
    }

    /**
     * Consumes the long press and returns true only when a listener is set; without one it returns
     * false and leaves the press unhandled.
     */
    public boolean onLongClick(View arg0) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick((Integer) arg0.getTag());
            return true;
        }
        return false;
    }

    /**
     * Receives only the position of the tapped item; the caller looks up the game through getItem.
     */
    public interface OnGameClickListener {
        public void onItemClick(int position);
    }

}
