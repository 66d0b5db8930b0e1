/*
 * Holds a row's label and two cards, which are passed in as separate views instead of being read
 * from a binding.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class CardTextHolder extends RecyclerView.ViewHolder {
    public TextView labelText;
    public CardView leftCard;
    public CardView rightCard;

    /**
     * Nothing here checks that the label and cards sit inside root. A null root makes the
     * ViewHolder constructor throw.
     */
    public CardTextHolder(View root, TextView labelText, CardView leftCard, CardView rightCard) {
        super(root);
        this.labelText = labelText;
        this.leftCard = leftCard;
        this.rightCard = rightCard;
    }
}
