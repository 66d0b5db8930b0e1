/*
 * Holds a progress row from ProgressBinding: a MaterialProgressBar, a DelayView, an icon, two
 * texts and a linear container.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.widget.DelayView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.commonbinding.ProgressBinding;

public class ProgressHolder extends RecyclerView.ViewHolder {
    public MaterialProgressBar progressBar;
    public DelayView delayView;
    public TextView textTwo;
    public TextView textOne;
    public LinearLayout container;
    public ImageView iconImage;

    /**
     * Each field reads the binding view of the same name. Only the superclass call has to come
     * first; the order of the assignments does not matter.
     */
    public ProgressHolder(ProgressBinding binding) {
        super(binding.getRoot());
        this.container = binding.container;
        this.iconImage = binding.iconImage;
        this.textOne = binding.textOne;
        this.textTwo = binding.textTwo;
        this.progressBar = binding.progressBar;
        this.delayView = binding.delayView;
    }
}
