/*
 * Holds a header row's layout, three text views and an icon, all read from its binding.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.HeaderItemBinding;

public class StatusHolder extends RecyclerView.ViewHolder{

    public ConstraintLayout layout;
    public TextView name;
    public TextView detail;
    public TextView count;
    public ImageView icon;

    public StatusHolder(HeaderItemBinding binding) {
        super(binding.getRoot());
        // layout is modeIndicator, name is title, detail is updateTime and count is price; icon
        // keeps its binding name.
        layout = binding.modeIndicator;
        name=binding.title;
        detail=binding.updateTime;
        count=binding.price;
        icon=binding.icon;

    }
}
