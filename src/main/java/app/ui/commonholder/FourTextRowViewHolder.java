/*
 * Exposes the four text views of a FourTextBinding row under their own names, in binding order
 * from first to fourth.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FourTextBinding;

public class FourTextRowViewHolder extends RecyclerView.ViewHolder {

    public TextView firstText;

    public TextView secondText;

    public TextView thirdText;

    public TextView fourthText;

    /**
     * FourTextViewHolder uses the same binding type with a different field order, so the two
     * holders give the same views different names.
     */
    public FourTextRowViewHolder(FourTextBinding binding) {
        super(binding.getRoot());
        this.firstText = binding.firstText;
        this.secondText = binding.secondText;
        this.thirdText = binding.thirdText;
        this.fourthText = binding.fourthText;
    }
}
