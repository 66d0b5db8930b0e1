/*
 * Builds a list row: a bounce_image ImageView sliding side to side forever, with view type 1, top
 * margin 10, bottom margin -10 and spacing 16. createView starts the animation before it returns
 * the view.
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

public class BounceImageItem implements ListItem {

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getTopMargin() {
        return 10;
    }

    @Override
    public int getBottomMargin() {
        return -10;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView iv = new ImageView(inflater.getContext());
        iv.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        iv.setImageResource(R.drawable.bounce_image);

        // translationX runs from -20 to 20 and back to -20 pixels over 1500 ms, so each sweep
        // takes about 750 ms. Because the animation ends where it starts, RESTART loops without a
        // visible jump.
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv, "translationX", -20, 20, -20);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();

        return iv;
    }

    @Override
    public int getSpacing() {
        return 16;
    }
}
