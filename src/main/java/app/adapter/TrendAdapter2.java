/*
 * Shows zodiac items as labels whose text, colour and background come from each item, and then
 * sets the label's alpha to 255 (bright) or 65 (dim). While selectedMap has entries, selection
 * alone decides the alpha. Otherwise the mode filters numbers by parity and by where they fall
 * relative to splitIndex. The number 11 (specialIndex) is dimmed in every mode from 0 to 7. The
 * list and the map are kept as the references passed in, so changes the caller makes show up on
 * the next bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.AlphaTextBinding;
import app.ui.commonholder.AlphaTextViewHolder;

import com.alpha.origin.entity.trend.ZodiacItem;

import java.util.HashMap;
import java.util.List;

/**
 * 依選中狀態或模式設定號碼透明度的適配器
 */
public class TrendAdapter2 extends RecyclerView.Adapter<AlphaTextViewHolder> {

    private final Context context;
    private final List<ZodiacItem> items;
    private final HashMap<String, String> selectedMap;
    /**
     * The value 11 is left out of the bright set by every parity and split rule below.
     */
    private final int specialIndex = 11;
    /**
     * The boundary for the split rules: SPLIT modes brighten values at or above it, and CUT modes
     * brighten values below it.
     */
    private final int splitIndex;

    /**
     * Takes values -1 to 7; any other value matches no case, so the label keeps the alpha it had
     * before.
     */
    private int mode;

    public TrendAdapter2(Context context, int mode, List<ZodiacItem> items, HashMap<String, String> selectedMap, int splitIndex) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        this.selectedMap = selectedMap;
        this.splitIndex = splitIndex;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlphaTextViewHolder holder, int position) {
        ZodiacItem item = items.get(position);
        holder.alphaText.setText(item.getText());
        holder.alphaText.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        holder.alphaText.setBackgroundResource(item.getTextBgResId());

        if (selectedMap.size() != 0) {
            /**
             * 有選中項目時：選中 255，其餘 65
             */
            setAlphaSelected(item.getText(), holder);
        } else {
            /**
             * 無選中項目時依模式設定透明度
             */
            applyAlphaMode(item.getText(), holder);
        }
    }

    @Override
    public AlphaTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlphaTextViewHolder(AlphaTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private void setAlphaSelected(String value, AlphaTextViewHolder holder) {
        // An item counts as selected only when the map maps its text to that same text. With key
        // "05" mapped to "05" the label is bright; a missing key, or a key mapped to another
        // value, leaves it dim.
        if (value.equals(selectedMap.get(value))) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaMode(String value, AlphaTextViewHolder holder) {
        // The item text must be numeric; "05" parses to 5, and a non-numeric text throws
        // NumberFormatException.
        int number = Integer.parseInt(value);
        switch (mode) {
            case -1: // ALL
                holder.alphaText.onSetAlpha(255);
                break;

            case 0: // ODD
                setAlphaOdd(number, holder);
                break;

            case 1: // EVEN
                setAlphaEven(number, holder);
                break;

            case 2: // SPLIT
                setAlphaAtOrAfterSplit(number, holder);
                break;

            case 3: // CUT
                setAlphaBeforeSplit(number, holder);
                break;

            case 4: // ODD_SPLIT
                setAlphaOddAfterSplit(number, holder);
                break;

            case 5: // ODD_CUT
                setAlphaOddBeforeSplit(number, holder);
                break;

            case 6: // EVEN_SPLIT
                setAlphaEvenAfterSplit(number, holder);
                break;

            case 7: // EVEN_CUT
                setAlphaEvenBeforeSplit(number, holder);
                break;
        }
    }

    /**
     * For example, 7 is bright, while 8 (even) and 11 (special) are dim.
     */
    private void setAlphaOdd(int value, AlphaTextViewHolder holder) {
        if (value % 2 != 0 && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void setAlphaEven(int value, AlphaTextViewHolder holder) {
        if (value % 2 == 0 && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    /**
     * With splitIndex 25, 25 and 30 are bright and 24 is dim.
     */
    private void setAlphaAtOrAfterSplit(int value, AlphaTextViewHolder holder) {
        if (value >= splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void setAlphaBeforeSplit(int value, AlphaTextViewHolder holder) {
        if (value < splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    /**
     * With splitIndex 25, 27 is bright, 26 is dim (even) and 23 is dim (below the split).
     */
    private void setAlphaOddAfterSplit(int value, AlphaTextViewHolder holder) {
        if (value % 2 != 0 && value >= splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    /**
     * With splitIndex 25, 23 is bright, 27 is dim (at or above the split) and 11 is dim (special).
     */
    private void setAlphaOddBeforeSplit(int value, AlphaTextViewHolder holder) {
        if (value % 2 != 0 && value < splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void setAlphaEvenAfterSplit(int value, AlphaTextViewHolder holder) {
        if (value % 2 == 0 && value >= splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    /**
     * With splitIndex 25, 24 is bright and 26 is dim; 11 is odd, so it is dim on both counts.
     */
    private void setAlphaEvenBeforeSplit(int value, AlphaTextViewHolder holder) {
        if (value % 2 == 0 && value < splitIndex && value != specialIndex) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }
}
