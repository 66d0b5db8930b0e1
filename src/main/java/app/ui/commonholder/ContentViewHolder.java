/*
 * Minimal row holder whose only field, contentView, is the same object as itemView.
 */
package app.ui.commonholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContentViewHolder extends RecyclerView.ViewHolder {

    public View contentView;

    public ContentViewHolder(View itemView) {
        super(itemView);
        this.contentView = itemView;
    }
}
