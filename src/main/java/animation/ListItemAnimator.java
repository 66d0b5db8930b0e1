/*
 * Replaces DefaultItemAnimator's add animation with a view slide, lasting getAddDuration, that
 * moves the row from one full width to the right back into place. Removes and moves keep the
 * default animations.
 */
package animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator of the home game list: an added row slides in from the end side; the listener
 * set through setClickListener follows each slide.
 */
public class ListItemAnimator extends DefaultItemAnimator {
    private Animation.AnimationListener listener;

    public void setClickListener(Animation.AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // RELATIVE_TO_SELF 1.0 starts the row offset by its own width along x and ends at 0; y
        // stays at 0 throughout.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F);
        animation.setDuration(getAddDuration());
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        holder.itemView.startAnimation(animation);
        // The view animation runs on its own, so the item animator is done with the row at once.
        dispatchAddFinished(holder);
        // Returning false tells RecyclerView that no later runPendingAnimations call is needed for
        // this add.
        return false;
    }
}
