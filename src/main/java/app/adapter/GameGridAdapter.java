/*
 * Builds a grid of game tiles in code, each a vertical column with a 75dp square icon above a
 * single-line name. onCreateViewHolder creates the view tree once per holder. onBindViewHolder
 * loads the icon and name of a GameInfo and tags the tile with its position. onViewRecycled drops
 * the icon so a reused tile does not show the old picture. The adapter itself handles tile clicks
 * and passes the tagged position to the ItemClickListener, if one is set.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.ui.commonholder.ContainerHolder;

import com.alpha.origin.entity.game.GameInfo;

import app.listener.ItemClickListener;

/*
   遊戲選單
*/

public class GameGridAdapter extends BaseListAdapter<GameInfo, ContainerHolder> implements View.OnClickListener {

    // Listener

    private ItemClickListener clickListener;

    /**
     * Stable ids are turned on, but getItemId returns the position, so an item keeps its id only
     * while the list order stays the same.
     */
    public GameGridAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ContainerHolder holder, int position) {
        Context context = ContextUtils.contextOf(holder);
        GameInfo game = getItem(position);

        // onClick reads this tag back; it is reset on every bind because a recycled tile may have
        // held another position.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);

        // Loads the icon URL into the 75dp image view with R.drawable.placeholder, asking for the
        // image resized to 150 by 150.
        ImageLoader.loadImageResized(holder.image, game.getGameIcon(), R.drawable.placeholder, context, 150, 150);

        // 设置游戏名称
        holder.text.setText(game.getGameName());

    }

    @NonNull
    @Override
    public ContainerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout container = new LinearLayout(context);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Each tile gets only a 5dp top margin; no side margins are set here.
        containerParams.setMargins(0, ViewAnimator.dpToPxRounded(5, context), 0, 0);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);

        BrowserLauncher.applyClickEffect(context, container);

        // 设置图片
        ImageView image = new ImageView(context);
        image.setContentDescription(context.getString(R.string.GAME_ICON));
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(75, context),
                ViewAnimator.dpToPxRounded(75, context)
        );
        image.setLayoutParams(imageParams);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(image);

        // 設置文字
        TextView text = new TextView(context);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        textParams.setMargins(
                ViewAnimator.dpToPxRounded(8, context),
                ViewAnimator.dpToPxRounded(4, context),
                ViewAnimator.dpToPxRounded(8, context),
                ViewAnimator.dpToPxRounded(10, context)
        );
        text.setLayoutParams(textParams);
        // A long name is held to one line, so every tile's text takes the same height.
        text.setMaxLines(1);
        text.setTextColor(ContextCompat.getColor(context, R.color.GAME_NAME));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
        container.addView(text);

        return new ContainerHolder(container, image, text);
    }

    @Override
    public void onViewRecycled(@NonNull ContainerHolder holder) {
        // Clearing the drawable before recycling keeps the next bind from showing this tile's old
        // icon while the new one loads.
        holder.image.setImageDrawable(null);

        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onItemClick((int) v.getTag());
    }

}
