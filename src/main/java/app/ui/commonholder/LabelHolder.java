/*
 * A plain holder, not a RecyclerView.ViewHolder, that keeps only the text view of a
 * CardPairBinding.
 */
package app.ui.commonholder;

import android.widget.TextView;

import app.commonbinding.CardPairBinding;

public class LabelHolder {

    public TextView label;

    public LabelHolder( CardPairBinding binding) {
        label=binding.textView;

    }
}
