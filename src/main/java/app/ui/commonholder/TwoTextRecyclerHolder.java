/*
 * Wraps a row with two texts and a nested list that the caller has already found.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TwoTextRecyclerHolder extends RecyclerView.ViewHolder {
    public RecyclerView list;
    public TextView subtitleText;
    public TextView titleText;

    /**
     * Nothing here checks that the views sit inside root. A null root makes the superclass throw.
     */
    public TwoTextRecyclerHolder(View root, TextView titleText, TextView subtitleText, RecyclerView list) {
        super(root);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.list = list;
    }
}
