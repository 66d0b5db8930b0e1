/*
 * Row holder for three text views supplied by the caller, plus a slot for a CountDownTimer.
 */
package app.ui.commonholder;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CountdownViewHolder extends RecyclerView.ViewHolder {

    public TextView primaryText;

    public TextView secondaryText;

    public TextView tertiaryText;

    /**
     * The constructor leaves this null. A CountDownTimer keeps running until cancel() is called,
     * so a timer stored here keeps ticking across rebinds of this recycled holder.
     */
    public CountDownTimer countdownTimer;

    /**
     * Only the three text views are stored; the argument named text becomes tertiaryText.
     */
    public CountdownViewHolder(View itemView, TextView title, TextView subtitle, TextView text) {
        super(itemView);
        this.primaryText = title;
        this.secondaryText = subtitle;
        this.tertiaryText = text;
    }
}
