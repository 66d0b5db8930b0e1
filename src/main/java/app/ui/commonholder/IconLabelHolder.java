/*
 * Keeps a row's content layout, label and icon from its binding: container comes from
 * contentLayout, label from textView and icon from iconView.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ImageTextBinding2;

public class IconLabelHolder extends RecyclerView.ViewHolder{

    public LinearLayout container;
    public TextView label;
    public ImageView icon;

    public IconLabelHolder(ImageTextBinding2 binding) {
        super(binding.getRoot());

        container = binding.contentLayout;
        label = binding.textView;
        icon = binding.iconView;

    }
}
