/*
 * Runs staggered property animations that fly each sub-item of the inherited menu between a tap
 * point and its own position while spinning, scaling and fading it. animateOpen and animateClose
 * each build one ObjectAnimator per sub-item and mark the animator busy through
 * setAnimating(true). Each of them attaches a FinishListener to item 0's animator alone, because
 * the stagger makes that one the last to end. Each item's own end or cancel is passed to
 * onItemAnimationEnd through AnimationEndListener, and the running flag is what isAnimating
 * reports to callers.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import app.menu.FloatingMenu.ExplodeItem;

public class ExplodeAnimator extends BaseAnimator {
    /**
     * Backs isAnimating and setAnimating; the constructor starts it at false.
     */
    private boolean running;

    public ExplodeAnimator(){
        super();
        setAnimating(false);
    }

    @Override
    public void animateClose(Point point) {
        super.animateOpen(point);
        setAnimating(true);
        Animator firstAnimator = null;
        for(int i =0 ;i < menu.getSubItems().size() ; i++ ){
        // Translation targets are the negated open offsets: for an item with x=300 and width=40
        // and a tap at point.x=100, the X target is -(300 - 100 + 20) = -220.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                -(menu.getSubItems().get(i).x - point.x +  menu.getSubItems().get(i).width /2));

        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                -( menu.getSubItems().get(i).y - point.y +  menu.getSubItems().get(i).height /2));

        // Rotation ends at -720 degrees, two full turns, while scale and alpha go to 0 so the item
        // shrinks out of sight.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION,  -720f);
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
        PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(menu.getSubItems().get(i).view, pvhX, pvhY, pvhRotation,pvhScaleX,
                        pvhScaleY, pvhAlpha);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.addListener(new AnimationEndListener( menu.getSubItems().get(i), Direction.CLOSING));
        // The first item starts last, so its animator ends the whole run
        if (i == 0) {
            firstAnimator = objectAnimator;
        }
        // Later items start earlier: with 3 items the delays are 60, 40 and 20 ms for items 0, 1
        // and 2.
        objectAnimator.setStartDelay((menu.getSubItems().size()-i)*20);

        objectAnimator.start();}

        // firstAnimator is null only when there are no sub-items; the listener is added after
        // start(), but item 0 still has a start delay of at least 20 ms ahead of it, so its end
        // has not fired yet.
        if (firstAnimator != null) {
            firstAnimator.addListener(new FinishListener());
        }
    }

    @Override
    public void animateOpen(Point point) {
        super.animateOpen(point);
        setAnimating(true);
        Animator firstAnimator = null;
        for(int i = 0 ;i < menu.getSubItems().size() ; i++ ){
            // Scale and alpha are reset to 0 first because each single-value holder below animates
            // from the view's current value, so every item grows out of nothing.
            menu.getSubItems().get(i).view.setScaleX(0f);
            menu.getSubItems().get(i).view.setScaleY(0f);
            menu.getSubItems().get(i).view.setAlpha(0f);
            // For an item with x=300 and width=40 and a tap at point.x=100, the X target is 300 -
            // 100 + 20 = 220; Y is built the same way from y and height.
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X,
                    menu.getSubItems().get(i).x - point.x + menu.getSubItems().get(i).width /2);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y,
                    menu.getSubItems().get(i).y - point.y + menu.getSubItems().get(i).height /2);
            PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION, 720f);
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
            PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
            PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
            ObjectAnimator objectAnimator = ObjectAnimator
                    .ofPropertyValuesHolder(menu.getSubItems().get(i).view, pvhX, pvhY, pvhRotation,pvhScaleX,
                            pvhScaleY, pvhAlpha);
            objectAnimator.setDuration(500);
            // A tension of 0.9 carries each item slightly past its target before it settles;
            // closing uses AccelerateDecelerateInterpolator instead.
            objectAnimator.setInterpolator(new OvershootInterpolator(0.9f));
            objectAnimator.addListener(new AnimationEndListener(menu.getSubItems().get(i),  Direction.OPENING));
            if (i == 0) {
                firstAnimator = objectAnimator;
            }
            // With 500 ms durations and 4 items, item 3 runs from 20 ms to 520 ms and item 0 from
            // 80 ms to 580 ms.
            objectAnimator.setStartDelay((menu.getSubItems().size()-i)*20);
            objectAnimator.start();
        }

        if (firstAnimator != null) {
            firstAnimator.addListener(new FinishListener());
        }
    }

    @Override
    public boolean isAnimating() {
        return running;
    }

    @Override
    protected void setAnimating(boolean isAnimating) {
        this.running = isAnimating;
    }

    /**
     * Reports one sub-item's finish to onItemAnimationEnd with the direction it was built for; a
     * cancel goes to the same handler as a normal end, and start and repeat are ignored.
     */
    protected class AnimationEndListener implements Animator.AnimatorListener {

        private Direction state;
        private ExplodeItem item;

        public AnimationEndListener( ExplodeItem item, Direction state) {
            this.item = item;
            this.state = state;
        }

        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {
            onItemAnimationEnd(item, state);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            onItemAnimationEnd(item, state);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }
}
