/*
 * Caches the child views of one inflated list row, so a RecyclerView adapter can bind data to them
 * without looking them up again. The constructor copies each view from the binding into a public
 * field.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.MarqueeItemBinding;

public class ArticleHolder extends RecyclerView.ViewHolder{

    public ImageView image;
    public TextView title;
    public TextView summary;
    public TextView date;
    public ImageView flag;


    public ArticleHolder(MarqueeItemBinding binding) {
        super(binding.getRoot());
        // Field names differ from the binding's names: image is rightIcon, flag is leftIcon,
        // summary is marqueeText, title is titleText and date is subtitleText.
        image=binding.rightIcon;
        title=binding.titleText;
        summary=binding.marqueeText;
        date=binding.subtitleText;
        flag=binding.leftIcon;

    }
}
