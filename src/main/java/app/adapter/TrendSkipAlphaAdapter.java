/*
 * Shows numeric items as stroked text cells, keeping picked cells at alpha 255 and dimming the
 * rest to 65. A non-empty betMap alone decides which cells are picked: those the map sends to
 * their own text. Otherwise mode picks a parity or threshold rule, applied to the cell's text
 * parsed as an integer. Each mode helper also excludes the number held in skipIndex.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.StrokeTextBinding;

import app.ui.commonholder.StrokeTextViewHolder;

import com.alpha.origin.entity.trend.ZodiacItem;

import java.util.HashMap;
import java.util.List;

public class TrendSkipAlphaAdapter extends RecyclerView.Adapter<StrokeTextViewHolder>{
    // This number is always dimmed, whatever the mode.
    private final int skipIndex = 11;
    private int mode;
    /**
     * Numbers at or above this value count as above the bound, and smaller ones count as below.
     */
    private final int threshold;
    private final List<ZodiacItem> items;
    private final HashMap<String, String> betMap;
    private final Context context;

    private void applyAlphaAboveThreshold(int position, StrokeTextViewHolder holder) {
        // skipIndex is tested by each mode helper for modes 0 to 7. With threshold 5, 11 stays
        // dimmed in mode 2 even though it is above the bound, while mode -1 and the betMap path
        // treat 11 like any other number.
        if (position >= threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaEvenAboveThreshold(int position, StrokeTextViewHolder holder) {
        if (position % 2 == 0 && position >= threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaEvenBelowThreshold(int position, StrokeTextViewHolder holder) {
        if (position % 2 == 0 && position < threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaEven(int position, StrokeTextViewHolder holder) {
        if (position % 2 == 0 && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaByMapping(String text, StrokeTextViewHolder holder) {
        // A missing key yields null, and a different value fails equals, so both are dimmed;
        // skipIndex is not consulted here.
        if (text.equals(betMap.get(text))) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaOddAboveThreshold(int position, StrokeTextViewHolder holder) {
        // All three tests must hold. With threshold 6, 7 and 13 are opaque, 8 fails the parity
        // test, 5 fails the bound, and 11 is dimmed by the skip test alone.
        if (position % 2 != 0 && position >= threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaOddBelowThreshold(int position, StrokeTextViewHolder holder) {
        if (position % 2 != 0 && position < threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaOdd(int position, StrokeTextViewHolder holder) {
        if (position % 2 != 0 && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    private void applyAlphaBelowThreshold(int position, StrokeTextViewHolder holder) {
        if (position < threshold && position != skipIndex) {
            holder.strokeText.onSetAlpha(255);
        } else {
            holder.strokeText.onSetAlpha(65);
        }
    }

    // The mode decides which numbers stay fully opaque; the rest are dimmed.
    private void applyAlphaByMode(String text, StrokeTextViewHolder holder) {
        // The text must parse as a decimal integer or parseInt throws; "11" becomes 11 and meets
        // skipIndex. Mode -1 makes every cell opaque, and a mode outside -1 to 7 sets no alpha, so
        // a recycled holder keeps its last value.
        int position = Integer.parseInt(text);
        switch (mode) {
            case -1:
                holder.strokeText.onSetAlpha(255);
                break;
            case 0:
                applyAlphaOdd(position, holder);
                break;
            case 1:
                applyAlphaEven(position, holder);
                break;
            case 2:
                applyAlphaAboveThreshold(position, holder);
                break;
            case 3:
                applyAlphaBelowThreshold(position, holder);
                break;
            case 4:
                applyAlphaOddAboveThreshold(position, holder);
                break;
            case 5:
                applyAlphaOddBelowThreshold(position, holder);
                break;
            case 6:
                applyAlphaEvenAboveThreshold(position, holder);
                break;
            case 7:
                applyAlphaEvenBelowThreshold(position, holder);
                break;
        }
    }

    /**
     * biggerThisNumber becomes threshold; the list and map references are stored as given.
     */
    public TrendSkipAlphaAdapter(Context context, int mode, List<ZodiacItem> items, HashMap<String, String> betMap, int biggerThisNumber) {
        this.context = context;
        this.mode = mode;
        this.items = items;
        this.betMap = betMap;
        this.threshold = biggerThisNumber;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StrokeTextViewHolder holder, int position) {
        ZodiacItem model = items.get(position);
        holder.strokeText.setText(model.getText());
        // Both resource ids are used without a check. ContextCompat.getColor needs an id that
        // resolves to a colour and throws otherwise, while a background id of 0 clears the
        // background.
        holder.strokeText.setTextColor(ContextCompat.getColor(context, model.getTextColorResId()));
        holder.strokeText.setBackgroundResource(model.getTextBgResId());
        // Any entry in betMap switches every cell to the mapping rule; only an empty map reaches
        // the mode rules.
        if(this.betMap.size() != 0){
            applyAlphaByMapping(model.getText(), holder);
        }else{
            applyAlphaByMode(model.getText(), holder);
        }
    }

    @Override
    public StrokeTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StrokeTextViewHolder(StrokeTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
