/*
 * Receives views the adapter created and handed in, instead of looking them up with findViewById,
 * so the cell needs no layout ids.
 */
package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for one lottery cell built in code by LotteryTicketAdapter: the icon, the name and
 * the prize interval.
 */
public class LotteryTicketHolder extends RecyclerView.ViewHolder {
    /**
     * Public, non-final fields that the binding code reads directly.
     */
    public ImageView icon;
    public TextView name;
    public TextView interval;

    public LotteryTicketHolder(View itemView, ImageView icon, TextView name, TextView interval) {
        super(itemView);
        this.icon = icon;
        this.name = name;
        this.interval = interval;
    }
}
