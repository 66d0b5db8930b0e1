/*
 * Displays games as icon-and-label tiles built in code, and passes a throttled tile tap to a
 * GameSelectListener with six fields of that game. onCreateViewHolder builds a vertical
 * LinearLayout holding a sized container with the icon, then a one-line label. layoutMode, fixed
 * at construction, chooses the container class. onBindViewHolder loads the icon, sets the name and
 * subscribes to taps on the whole tile.
 */
package app.adapter;

import app.dialog.AspectLinearLayout;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.base.BaseListAdapter;
import app.ui.commonholder.LabelIconViewHolder;

import com.alpha.book.R;

import com.alpha.common.widget.SquareLinearLayout;
import com.alpha.origin.entity.game.GameSummary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.concurrent.TimeUnit;

public class GameListAdapter extends BaseListAdapter<GameSummary, LabelIconViewHolder> {

    /**
     * 1 and 2 wrap the icon in an AspectLinearLayout, any other value in a SquareLinearLayout.
     */
    private final int layoutMode;

    /**
     * Read when a tap arrives, so a listener set after binding still receives taps. While it is
     * null, taps are dropped.
     */
    private GameSelectListener listener;

    public GameListAdapter(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * The Object is the click event from RxView and is not read. The throws clause lets the call
     * sit inside an RxJava Consumer.
     */
    private void onGameTapped(GameSummary item, Object obj) throws Exception {
        if (listener != null) {
            listener.onGameSelected(item.getGameTerminal(),
                    item.getPlatformId(), item.getGameId(),
                    item.getGameName(), item.getPlatformCode(),
                    item.getTypeCode());
        }
    }

    /**
     * Suppresses the lint warning about ignoring the Disposable that subscribe returns.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull LabelIconViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        GameSummary item = getItem(position);

        // throttleFirst passes the first tap and drops the rest within the next 1000 ms. This
        // window belongs to this tile's stream, not to the whole list. The item is captured when
        // the row is bound.
        com.jakewharton.rxbinding2.view.RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(
                        o -> onGameTapped(item, o)
                );

        ImageLoader.loadImageNoPlaceholder(holder.iconImage, item.getGameIcon(), context);
        holder.labelText.setText(item.getGameName());
    }

    @NonNull
    @Override
    public LabelIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout rootView = new LinearLayout(context);
        // Full width, content height.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Adds 4 dp of padding on every side, converted to whole pixels.
        rootView.setPadding(ViewAnimator.dpToPxRounded(4, context), ViewAnimator.dpToPxRounded(4, context), ViewAnimator.dpToPxRounded(4, context), ViewAnimator.dpToPxRounded(4, context));
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        rootView.setOrientation(LinearLayout.VERTICAL);
        BrowserLauncher.applyStyle(context, rootView);

        ImageView imageView = new ImageView(context);
        // The icon fills its container. CENTER_INSIDE shrinks a larger image to fit whole and
        // never enlarges a smaller one.
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Both branches build the same vertical, full-width wrapper around the icon. Only the
        // wrapper class differs.
        if (1 == layoutMode || 2 == layoutMode) {
            AspectLinearLayout linearLayout = new AspectLinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(imageView);
            rootView.addView(linearLayout);
        } else {
            SquareLinearLayout linearLayout = new SquareLinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(imageView);
            rootView.addView(linearLayout);
        }

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 5 dp top margin separates the label from the icon. With one line and an end ellipsis,
        // long names cannot grow the tile's height.
        linearParams.setMargins(0, ViewAnimator.dpToPxRounded(5, context), 0, 0);
        textView.setLayoutParams(linearParams);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);
        rootView.addView(textView);

        // The holder keeps direct references to the icon and label, since the tree has no ids for
        // lookups.
        return new LabelIconViewHolder(rootView, imageView, textView);
    }

    public void setListener(GameSelectListener listener) {
        this.listener = listener;
    }

    public interface GameSelectListener {
        /**
         * onGameTapped fills brandName with the game's name, keeping this argument order.
         */
        void onGameSelected(String terminal, String platformId, String gameId, String brandName, String platformCode, String typeCode);
    }
}
