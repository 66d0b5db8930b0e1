/*
 * Binds each game type group as a card with a round icon, a title and a nested grid of its
 * platforms, showing at most spanCount of them until the group is expanded. The subtitle text acts
 * as the expand/collapse button: it is visible only when a group has more platforms than
 * spanCount, and its clicks are throttled before toggleExpand edits the nested adapter. The expand
 * flag lives on each GameTypeGroup, so a rebind restores the state. This adapter listens to each
 * nested GameListAdapter and passes picks on to its own listener.
 */
package app.adapter;

import app.helper.ViewAnimator;

import app.helper.ContextUtils;
import app.helper.ImageLoader;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.entity.game.GameTypeGroup;

import app.commonbinding.ItemCardBinding2;

import app.ui.commonholder.ListViewHolder;

import app.base.BaseListAdapter;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 游戏类型适配器
 */
public class GameTypeAdapter extends BaseListAdapter<GameTypeGroup, ListViewHolder> implements GameListAdapter.GameSelectListener {

    /**
     * 最多显示的游戏数量
     */
    private int spanCount;

    private GameSelectListener listener;

    /**
     * 设置网格布局
     */
    private void setupLayoutManager(Context context, RecyclerView recyclerView) {
        // spanCount is read when the holder is created, so setSpanCount must run before
        // onCreateViewHolder; GridLayoutManager rejects a span count below 1, and 0 is the field's
        // default.
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 展开/收缩
     */

    private void toggleExpand(GameTypeGroup group, GameListAdapter gameAdapter, Context context, ListViewHolder holder, Object obj) throws Exception {
        // Collapse swaps the list for the first spanCount platforms; expand appends the rest. With
        // 10 platforms and spanCount 4, collapse leaves indices 0 to 3 and expand adds 4 to 9. The
        // throws clause fits the RxJava consumer that calls this, which may throw.
        if (group.isExpand()) {
            if (group.getPlatformsRsps().size() > spanCount) {
                gameAdapter.replaceItems(group.getPlatformsRsps().subList(0, spanCount));
            }
            group.setExpand(false);
        } else {
            if (group.getPlatformsRsps().size() > spanCount) {
                gameAdapter.addAll(group.getPlatformsRsps().subList(spanCount, group.getPlatformsRsps().size()));
            }
            group.setExpand(true);
        }
        updateExpandButton(context, holder.subtitleText, group.isExpand());
    }


    /**
     * 更新展开按钮样式
     */
    private void updateExpandButton(Context context, TextView button, boolean isExpanded) {
        Drawable drawable = ContextCompat.getDrawable(context, isExpanded ? R.drawable.j3 : R.drawable.l3);
        if (drawable != null) {
            // setCompoundDrawables draws nothing until the drawable has bounds, so they are set
            // from its minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            button.setCompoundDrawables(drawable, null, null, null);
        }
        button.setText(isExpanded ? R.string.r5 : R.string.j5);
    }

    public interface GameSelectListener {
        void onPlatformPicked(String brandId, String chainId, String platId, String platformId, String platCode, String gameId);
    }

    @Override
    public void onGameSelected(String brandId, String chainId, String platId, String platformId, String platCode, String gameId) {
        // Forwards every id unchanged; picks are dropped while no listener is set.
        if (listener != null) {
            listener.onPlatformPicked(brandId, chainId, platId, platformId, platCode, gameId);
        }
    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {

        Context context = ContextUtils.getContext(holder);
        GameTypeGroup group = getItem(position);

        ImageLoader.loadCircleImage(
                holder.iconImage,
                group.getIcon(),
                R.drawable.k3,
                context
        );

        holder.titleText.setText(group.getTypeName());

        // A new nested adapter per bind, filled from the group's expand flag: the full list when
        // expanded, else the first spanCount items.
        GameListAdapter gameAdapter = new GameListAdapter(spanCount);
        if (group.getPlatformsRsps() != null) {
            if (group.getPlatformsRsps().size() > spanCount) {
                ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
                updateExpandButton(context, holder.subtitleText, group.isExpand());
                if (group.isExpand()) {
                    gameAdapter.replaceItems(group.getPlatformsRsps());
                } else {
                    gameAdapter.replaceItems(group.getPlatformsRsps().subList(0, spanCount));
                }
            } else {
                ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
                gameAdapter.replaceItems(group.getPlatformsRsps());
            }
        } else {
            // With no platform list the nested grid stays empty and the toggle is hidden.
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
        }
        gameAdapter.setListener(this);
        holder.itemList.setAdapter(gameAdapter);

        // throttleFirst passes the first click and drops the others for 1000 ms, so a double tap
        // cannot expand and collapse in one go.
        RxView.clicks(holder.subtitleText)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(obj -> toggleExpand(group, gameAdapter, context, holder, obj));
    }


    @Override
    @NonNull
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListViewHolder holder = new ListViewHolder(ItemCardBinding2.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        ));
        setupLayoutManager(parent.getContext(), holder.itemList);
        return holder;
    }


    public void setListener(GameSelectListener listener) {
        this.listener = listener;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
