/*
 * Holds a text card's wrapper layout and four text lines, all read from its binding.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.TextCardBinding;

public class MultiLineHolder extends RecyclerView.ViewHolder {


    public ConstraintLayout wrapper;
    public TextView line1;
    public TextView line2;
    public TextView line3;
    public TextView line4;

    public MultiLineHolder( TextCardBinding binding) {
        super(binding.getRoot());

        wrapper=binding.consChat;
        // line1 is footnote, line2 is subtitle, line3 is caption and line4 is label; wrapper is
        // the binding's consChat.
        line1=binding.footnote;
        line2=binding.subtitle;
        line3=binding.caption;
        line4=binding.label;
    }
}
