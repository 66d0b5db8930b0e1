/*
 * Holds four text views and a photo from its binding. Each field is read from the matching binding
 * view: firstText becomes first, and so on through fourthText, while photoImage becomes photo.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.PhotoTextBinding;

public class PhotoTextHolder extends RecyclerView.ViewHolder{

    public TextView first;
    public TextView second;
    public TextView third;
    public ImageView photo;
    public TextView fourth;

    public PhotoTextHolder( PhotoTextBinding binding) {
        super(binding.getRoot());

        first=binding.firstText;
        second=binding.secondText;
        third=binding.thirdText;
        photo=binding.photoImage;
        fourth=binding.fourthText;
    }
}
