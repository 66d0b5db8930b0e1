/*
 * Holds a message text view and its ConstraintLayout parent, taken from the binding's messageText
 * and contentLayout, for an adapter to style and fill.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.SimpleTextBinding;

public class SingleTextHolder2 extends RecyclerView.ViewHolder{

    public ConstraintLayout container;
    public TextView text;

    public SingleTextHolder2( SimpleTextBinding binding){
        super(binding.getRoot());

        container = binding.contentLayout;
        text = binding.messageText;

    }
}
