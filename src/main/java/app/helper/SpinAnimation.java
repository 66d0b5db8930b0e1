/*
 * A view Animation that turns its target once around the vertical axis through its centre, using a
 * Camera for the 3D turn. initialize records the centre from the view's size, and the framework
 * then calls applyTransformation on each frame with the elapsed fraction.
 */
package app.helper;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Turns a view once around its vertical axis, like a coin spinning on its edge (the red packet's
 * "open" button while it opens).
 */
public class SpinAnimation extends Animation {

    /**
     * One Camera is reused for every frame; save and restore around each use keep the rotations
     * from stacking up.
     */
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public SpinAnimation() {
        // One full turn in 800 ms at a constant speed.
        setDuration(800);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        // A fraction of 0.5 gives 180 degrees, showing the view from behind; 1 gives a full turn
        // back to the start.
        camera.rotateY(360f * interpolatedTime);
        camera.getMatrix(matrix);
        camera.restore();
        // The camera rotates about the origin, which is the view's top-left corner. Moving the
        // centre to the origin first and back afterwards turns the view about its centre.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
