/*
 * Holds a detail row with six text views, an icon and an extra row layout. All are read from the
 * binding, so adapters can fill them and show or hide them.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.DetailRowBinding;

public class DetailRowHolder extends RecyclerView.ViewHolder {


    public LinearLayout root;
    public TextView first;
    public TextView second;
    public TextView third;
    public TextView fourth;
    public ImageView icon;
    public TextView fifth;
    public TextView sixth;
    public LinearLayout extraRow;


    public DetailRowHolder(DetailRowBinding binding) {
        super(binding.getRoot());
        // root is the same view that was passed to super, but typed as LinearLayout so callers can
        // use layout methods on the whole row. The assignment compiles only because the binding's
        // getRoot returns a LinearLayout.
        root=binding.getRoot();
        first=binding.first;
        second=binding.second;
        third=binding.third;
        fourth=binding.fourth;
        icon=binding.icon;
        fifth=binding.fifth;
        sixth=binding.sixth;
        extraRow=binding.extraRow;
    }
}
