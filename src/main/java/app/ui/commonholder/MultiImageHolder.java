/*
 * Maps a ProfileHeaderBinding row onto three images, four texts and two containers under generic
 * names.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ProfileHeaderBinding;

public class MultiImageHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    /**
     * secondIcon and secondaryIcon are separate fields that hold different binding views.
     */
    public ImageView secondIcon;
    public TextView textOne;
    public TextView textTwo;
    public TextView textThree;
    public TextView textFour;
    public LinearLayout container;
    public ConstraintLayout constraintContainer;
    public ImageView secondaryIcon;

    /**
     * The mapping is: iconImage is avatarImage, secondaryIcon is leftIcon, secondIcon is
     * rightIcon, textOne is valueText, textTwo is subtitleText, textThree is titleText, textFour
     * is nameText, container is footerLayout and constraintContainer is contentLayout.
     */
    public MultiImageHolder(ProfileHeaderBinding binding) {
        super(binding.getRoot());
        this.container = binding.footerLayout;
        this.iconImage = binding.avatarImage;
        this.secondaryIcon = binding.leftIcon;
        this.textOne = binding.valueText;
        this.textTwo = binding.subtitleText;
        this.constraintContainer = binding.contentLayout;
        this.secondIcon = binding.rightIcon;
        this.textThree = binding.titleText;
        this.textFour = binding.nameText;
    }
}
