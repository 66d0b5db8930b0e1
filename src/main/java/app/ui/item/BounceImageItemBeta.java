/*
 * Builds the same sliding bounce_image_alt row as BounceImageItemAlt, under the same view type 3
 * and top margin -10, but with bottom margin -25 and spacing 32. The animation starts inside
 * createView.
 */
package app.ui.item;

import component.ListItem;
import com.alpha.book.R;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BounceImageItemBeta implements ListItem {

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getTopMargin() {
        return -10;
    }

    @Override
    public int getBottomMargin() {
        return -25;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView iv = new ImageView(inflater.getContext());
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        iv.setImageResource(R.drawable.bounce_image_alt);

        // The view moves from -20 to 20 and back to -20 pixels in 1500 ms, about 750 ms each way.
        // It restarts from the same -20 position, so the loop never jumps.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "translationX", -20, 20, -20);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

        return iv;
    }

    @Override
    public int getSpacing() {
        return 32;
    }
}
