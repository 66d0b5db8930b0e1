/*
 * Lays out a grid of selectable bet options. Each option is a square label with an optional odds
 * line under it, and the adapter counts how many are picked in multi-select mode. Callers supply
 * the options with setItems, then set the mode, limit, odds flag and listener. getView styles each
 * cell from the entity's checked flag and the night-mode colour maps. A tap runs onItemClick,
 * which enforces maxSelect, adjusts selectedCount, restyles the tapped cell at once and passes the
 * position to the listener; in single-select mode a tap only reaches the listener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.PrefKeys;
import app.commonbinding.BadgeBinding;
import app.helper.BrowserLauncher;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.SquareTextViews;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import com.alpha.origin.entity.betting.BallEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// =============================================================  类  =============================================================
public class BetOptionAdapter2 extends BaseAdapter {

    /* ---------- 构造 & 基础 ---------- */
    private boolean singleSelect;
    /**
     * Odds need this flag in every case; getView also weighs the login token and the showOddsPref
     * preference.
     */
    private boolean showOdds = false;          // 控制赔率可见

    private ItemClickListener listener;
    /**
     * Keyed by option text and filled together with the two maps below by setNightMode. They are
     * read only on night-mode paths, so textColorMap must hold an entry for every option text
     * shown.
     */
    private HashMap<String, Integer> selectedBackgroundMap;
    private HashMap<String, Integer> unselectedBackgroundMap;
    private HashMap<String, Integer> textColorMap;
    private final Context context;
    /**
     * Resolved once at construction and used for the odds line in day mode.
     */
    private final int defaultTextColor;
    private List<BallEntity> items;
    /**
     * Running count of picked options in multi-select. setItems resets it to 0 and onItemClick
     * moves it; setSelectedCount overwrites it when the caller restores a selection.
     */
    private int selectedCount;
    /**
     * Zero or below means no upper limit, because the check in onItemClick requires maxSelect > 0.
     */
    private int maxSelect;
    private boolean nightMode;

    public BetOptionAdapter2(Context context) {
        this.context = context;
        this.defaultTextColor = BrowserLauncher.getSecondaryTextColor(context);
    }

    /* ---------- 公共数据访问 ---------- */
    public int getSelectedCount() {
        return selectedCount;
    }

    @Override
    public BallEntity getItem(int position) {
        return items.get(position);
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public void setItems(List<BallEntity> items) {
        // Replacing the list drops the count to 0, so options already checked in the new list must
        // be reported back through setSelectedCount. No redraw is requested here.
        selectedCount = 0;
        this.items = items;
    }

    public void setSingleSelect(boolean single) {
        this.singleSelect = single;
    }

    /* ---------- BaseAdapter 重写 ---------- */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SquareTextViews holder;
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the view's tag so that recycled
            // views skip inflation.
            BadgeBinding binding = BadgeBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new SquareTextViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (SquareTextViews) convertView.getTag();
        }
        BallEntity item = getItem(position);
        // The row's tag carries the position that onItemClick later reads back from the clicked
        // view.
        holder.rowLayout.setTag(position);
        holder.rowLayout.setOnClickListener(v -> onItemClick(item, holder, v));
        holder.squareText.setText(item.getText());

        if (nightMode) {
            holder.detailText.setTextColor(ContextCompat.getColor(context, R.color.COLOR_SUBTEXT));
            holder.squareText.setPadding(0, 0, 0, ViewAnimator.dpToPxRounded(4, context));
            holder.squareText.setTextColor(ContextCompat.getColor(context, textColorMap.get(item.getText())));
        } else {
            holder.detailText.setTextColor(defaultTextColor);
            holder.squareText.setPadding(0, 0, 0, 0);
            holder.squareText.setTextColor(ContextCompat.getColor(context, R.color.COLOR_UNCHECKED_TEXT));
        }
        // 赔率
        if (TextUtils.isEmpty(PrefKeys.token.load(context)) || !showOdds) {
            if (PrefKeys.showOddsPref.get(context) && showOdds) {
                ViewAnimator.setVisibleOrGone(holder.detailText, true);
                holder.detailText.setText(item.getOdds());
            } else {
                ViewAnimator.setVisibleOrGone(holder.detailText, false);
            }
        } else {
            ViewAnimator.setVisibleOrGone(holder.detailText, true);
            holder.detailText.setText(item.getOdds());
        }
        // Styling from the entity flag runs last, so a checked cell's background and colours
        // replace the ones set above.
        updateItemStyle(item.isChecked(), holder.squareText, item.getText());
        return convertView;
    }

    /* ---------- 事件 ---------- */
    private void onItemClick(BallEntity item, SquareTextViews holder, View view) {
        // The entity's checked flag is not changed here. getView restyles from item.isChecked(),
        // so the listener's handling decides what the cell shows after the next redraw.
        if (!singleSelect) {
            if (!item.isChecked()) {
                // Example: with maxSelect 3 and 3 already picked, the limit toast shows and the
                // method returns before counting, restyling or notifying.
                if (maxSelect > 0 && selectedCount >= maxSelect) {
                    ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.MAX_SELECT_MESSAGE), maxSelect), context);
                    return;
                }
                selectedCount++;
                updateItemStyle(true, holder.squareText, item.getText());
                if (listener != null) {
                    listener.onItemClick((Integer) view.getTag());
                }
            } else {
                // Unchecking frees one slot toward maxSelect.
                selectedCount--;
                updateItemStyle(false, holder.squareText, item.getText());
                if (listener != null) {
                    listener.onItemClick((Integer) view.getTag());
                }
            }
        } else {
            if (listener != null) {
                listener.onItemClick((Integer) view.getTag());
            }
        }
    }

    /* ---------- 样式 ---------- */
    private void updateItemStyle(boolean checked, @NonNull TextView text, @NonNull String keyName) {
        // Night mode prefers per-option backgrounds from the maps. With no map it falls back to
        // shared drawables, and DeviceUtils2.isVGolden picks the checked one. Unchecked night
        // cells are dimmed to 60% alpha; checked ones go back to full.
        if (nightMode) {
            if (checked) {
                text.setAlpha(1.0F);
                if (selectedBackgroundMap != null) {
                    text.setBackgroundResource(selectedBackgroundMap.get(keyName));
                    text.setTextColor(ContextCompat.getColor(context, R.color.COLOR_CHECKED_TEXT));
                } else {
                    if (DeviceUtils2.isVGolden(context)) {
                        text.setBackgroundResource(R.drawable.bg_checked_night);
                    } else {
                        text.setBackgroundResource(R.drawable.bg_checked_day);
                    }
                    text.setTextColor(ContextCompat.getColor(context, textColorMap.get(text.getText())));
                }
            } else {
                text.setAlpha(0.6F);
                if (unselectedBackgroundMap != null) {
                    text.setBackgroundResource(unselectedBackgroundMap.get(keyName));
                } else {
                    text.setBackgroundResource(R.drawable.bg_unchecked);
                }
                text.setTextColor(ContextCompat.getColor(context, textColorMap.get(text.getText())));
            }
        } else {
            // Day mode uses fixed drawables and colours and ignores the maps.
            if (checked) {
                text.setBackgroundResource(R.drawable.bg_checked_plain);
                text.setTextColor(ContextCompat.getColor(context, R.color.COLOR_CHECKED_PLAIN_TEXT));
            } else {
                text.setBackgroundResource(R.drawable.bg_unchecked);
                text.setTextColor(ContextCompat.getColor(context, R.color.COLOR_UNCHECKED_TEXT));
            }
        }
    }

    /* ---------- 公共设置 ---------- */
    public void setShowOdds(boolean showOdds) {
        this.showOdds = showOdds;
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    // 样式模式和颜色配置
    public void setNightMode(boolean nightMode) {
        // The maps are rebuilt on every call whatever the flag, so they are ready once this has
        // run with true. The method does not redraw by itself.
        this.nightMode = nightMode;
        HashMap<String, Integer>[] maps = LotteryUtils.buildColorMaps();
        this.selectedBackgroundMap = maps[0];
        this.unselectedBackgroundMap = maps[1];
        this.textColorMap = maps[2];
    }
}
