/*
 * Adapts a ProfileHeaderBinding3 row to generic text field names, plus a divider and a container.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ProfileHeaderBinding3;

public class ConstraintTextsHolder extends RecyclerView.ViewHolder {
    public TextView textTwo;
    public TextView textOne;
    public TextView textThree;
    public View view;
    public ConstraintLayout container;


    /**
     * The field names differ from the binding names: textOne is titleText, textTwo is detailText,
     * textThree is subtitleText, container is contentLayout and view is divider.
     */
    public ConstraintTextsHolder(ProfileHeaderBinding3 binding) {
        super(binding.getRoot());
        this.container = binding.contentLayout;
        this.textOne = binding.titleText;
        this.textTwo = binding.detailText;
        this.textThree = binding.subtitleText;
        this.view = binding.divider;
    }
}
