/*
 * Holds the caption TextView of a FrameImageTextBinding as label, with the binding's root as the
 * item view.
 */
package app.ui.commonholder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.FrameImageTextBinding;

public class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public TextViewHolder(FrameImageTextBinding b) {
        super(b.getRoot());
        label = b.caption;
    }
}
