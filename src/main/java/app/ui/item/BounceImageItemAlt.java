/*
 * Builds a list row: a bounce_image_alt ImageView sliding side to side forever, with view type 3,
 * top margin -10, bottom margin 12 and spacing 48. createView starts the animation before it
 * returns the view.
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

public class BounceImageItemAlt implements ListItem {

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
        return 12;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView iv = new ImageView(inflater.getContext());
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        iv.setImageResource(R.drawable.bounce_image_alt);

        // The keyframes -20, 20 and -20 pixels over 1500 ms give two 750 ms sweeps. The end value
        // matches the start, so RESTART repeats seamlessly, and INFINITE means it never stops on
        // its own.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "translationX", -20, 20, -20);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

        return iv;
    }

    @Override
    public int getSpacing() {
        return 48;
    }
}
