/*
 * Holds an item with two ExpandableTextView fields, three icons, a footer row and a frame, all
 * copied from the binding b when the holder is built.
 */
package app.ui.commonholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.ExpandableTextView;

import app.commonbinding.ExpandableItemBinding;

public class ExpandableHolder extends RecyclerView.ViewHolder {


    public TextView header;
    public ExpandableTextView expandable;
    public ImageView arrowIcon;
    public LinearLayout row;
    public  FrameLayout frame;
    public ImageView logo;
    public ExpandableTextView summaryExpandable;
    public ImageView badge;
    public TextView footer;

    public ExpandableHolder( ExpandableItemBinding b) {
        super(b.getRoot());


        // Several names differ from the binding's: header is commentCountText, footer is
        // shareCountText, expandable is summaryText, summaryExpandable is descriptionText, logo is
        // endIcon, arrowIcon is expandIcon and badge is collapseIcon.
        header=b.commentCountText;
        expandable=b.summaryText;
        arrowIcon=b.expandIcon;
        row=b.footerLayout;
        frame=b.frameContainer;
        logo=b.endIcon;
        summaryExpandable=b.descriptionText;
        badge=b.collapseIcon;
        footer=b.shareCountText;

    }
}
