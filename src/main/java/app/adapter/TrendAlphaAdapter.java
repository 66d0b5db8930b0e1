/*
 * Shows a list of numeric items as text cells, keeping picked cells at alpha 255 and dimming the
 * rest to 65. A non-empty betMap takes priority: a cell is picked when the map sends its text to
 * the same text. Otherwise mode chooses a rule based on parity and on comparison with threshold.
 * Each rule applies to the cell's text parsed as an integer, not to its place in the list.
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

public class TrendAlphaAdapter extends RecyclerView.Adapter<AlphaTextViewHolder>{
    private int mode;
    /**
     * Boundary for the threshold rules: numbers at or above it count as above, and numbers below
     * it count as below.
     */
    private final int threshold;
    private final List<ZodiacItem> items;
    private final HashMap<String, String> betMap;
    private final Context context;

    /**
     * Each helper receives the parsed number under the name position. With threshold 25, 30 is
     * opaque here and 24 is dimmed.
     */
    private void applyAlphaAboveThreshold(int position, AlphaTextViewHolder holder) {
        if (position >= threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaEvenAboveThreshold(int position, AlphaTextViewHolder holder) {
        // Both conditions must hold: with threshold 25, 26 is opaque, 27 fails the parity test and
        // 24 fails the bound.
        if (position % 2 == 0 && position >= threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaEvenBelowThreshold(int position, AlphaTextViewHolder holder) {
        if (position % 2 == 0 && position < threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaEven(int position, AlphaTextViewHolder holder) {
        if (position % 2 == 0) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaByMapping(String text, AlphaTextViewHolder holder) {
        // A text missing from the map gives null, which never equals the text, so that cell is
        // dimmed. A text mapped to a different value is dimmed as well.
        if (text.equals(betMap.get(text))) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaOddAboveThreshold(int position, AlphaTextViewHolder holder) {
        if (position % 2 != 0 && position >= threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaOddBelowThreshold(int position, AlphaTextViewHolder holder) {
        if (position % 2 != 0 && position < threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaOdd(int position, AlphaTextViewHolder holder) {
        if (position % 2 != 0) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    private void applyAlphaBelowThreshold(int position, AlphaTextViewHolder holder) {
        if (position < threshold) {
            holder.alphaText.onSetAlpha(255);
        } else {
            holder.alphaText.onSetAlpha(65);
        }
    }

    // The mode decides which numbers stay fully opaque; the rest are dimmed.
    private void applyAlphaByMode(String text, AlphaTextViewHolder holder) {
        // The text must be a decimal integer or parseInt throws. "07" becomes 7, so leading zeros
        // do not affect the parity or threshold tests. Mode -1 leaves every cell opaque, and a
        // mode outside -1 to 7 sets no alpha, leaving whatever value the holder last had.
        int position = Integer.parseInt(text);
        switch (mode) {
            case -1:
                holder.alphaText.onSetAlpha(255);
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
     * biggerThisNumber becomes threshold. The list and map references are stored as given, so
     * changes made to them later are seen on the next bind.
     */
    public TrendAlphaAdapter(Context context, int mode, List<ZodiacItem> items, HashMap<String, String> betMap, int biggerThisNumber) {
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
    public void onBindViewHolder(@NonNull AlphaTextViewHolder holder, int position) {
        ZodiacItem model = items.get(position);
        holder.alphaText.setText(model.getText());

        // Colour and background are applied only for positive resource ids; otherwise the holder
        // keeps what an earlier bind set.
        if (model.getTextColorResId() > 0) {
            holder.alphaText.setTextColor(ContextCompat.getColor(context, model.getTextColorResId()));
        }

        if (model.getTextBgResId() > 0) {
            holder.alphaText.setBackgroundResource(model.getTextBgResId());
        }

        // Only an empty betMap reaches the mode rules; any entry at all switches every cell to the
        // mapping rule.
        if(this.betMap.size() != 0){
            applyAlphaByMapping(model.getText(), holder);
        }else{
            applyAlphaByMode(model.getText(), holder);
        }
    }

    @Override
    public AlphaTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlphaTextViewHolder(AlphaTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

}
