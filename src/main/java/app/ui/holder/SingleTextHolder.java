/*
 * Wraps a lone TextView that is itself the item's root view and exposes it as title for the
 * adapter.
 */
package app.ui.holder;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SingleTextHolder extends RecyclerView.ViewHolder{
    public TextView title;

    public SingleTextHolder(@NonNull TextView title) {
        super(title);
        this.title = title;
    }
}
