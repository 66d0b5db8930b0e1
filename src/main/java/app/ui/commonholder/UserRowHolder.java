/*
 * Holds a user row's avatar, four text views and a separator view, all read from the binding b.
 */
package app.ui.commonholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.RelativeItemBinding;

public class UserRowHolder extends RecyclerView.ViewHolder {


    public ImageView avatarImage;
    public TextView nameText;
    public TextView infoText;
    public TextView levelText;
    public View separator;
    public TextView statusText;


    public UserRowHolder( RelativeItemBinding b) {
        super(b.getRoot());

        avatarImage =b.icon;
        nameText=b.relativeItemTitleText;
        infoText=b.relativeItemLabelTwo;
        levelText=b.labelThree;
        // separator is the binding's relativeItemContainer, typed only as View. statusText is
        // relativeItemLabelOne, infoText is relativeItemLabelTwo and levelText is labelThree.
        separator=b.relativeItemContainer;
        statusText=b.relativeItemLabelOne;
    }
}
