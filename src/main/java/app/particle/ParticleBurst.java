/*
 * Spawns one-off image particles at a view's centre and animates each one outward across the
 * window's decor view. The setters fill four {min, max} ranges and return the burst, so they can
 * be chained before oneShot. Each particle draws its values from those ranges once. A single
 * animation then moves, spins and fades it over timeToLive ms, and its end action removes the view
 * again.
 */
package app.particle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * A one-shot burst of small images flying out of a view's centre over the screen: each particle
 * gets a random scale, speed (px per ms), direction, start angle and spin (degrees per second)
 * from the given ranges, and is removed when its time to live is over.
 */
public class ParticleBurst {

    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    /** Each range as {min, max}. */
    private final float[] scaleRange = {1f, 1f};
    /**
     * Speed is in px per ms; the default {0, 0} leaves particles in place, so they only spin and
     * fade.
     */
    private final float[] speedRange = {0f, 0f};
    private final float[] rotationSpeedRange = {0f, 0f};
    private final float[] rotationRange = {0f, 0f};

    public ParticleBurst(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    public ParticleBurst setScaleRange(float min, float max) {
        return setRange(scaleRange, min, max);
    }

    public ParticleBurst setSpeedRange(float min, float max) {
        return setRange(speedRange, min, max);
    }

    public ParticleBurst setRotationSpeedRange(float min, float max) {
        return setRange(rotationSpeedRange, min, max);
    }

    public ParticleBurst setInitialRotationRange(int min, int max) {
        return setRange(rotationRange, min, max);
    }

    private ParticleBurst setRange(float[] range, float min, float max) {
        range[0] = min;
        range[1] = max;
        return this;
    }

    /**
     * Emits numParticles (at most maxParticles) at once from the centre of emitter.
     */
    public void oneShot(View emitter, int numParticles) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        int[] location = new int[2];
        emitter.getLocationInWindow(location);
        // Centre in window coordinates, which match the decor view's own coordinates because it
        // fills the window; each particle's top-left corner is put there.
        float centerX = location[0] + emitter.getWidth() / 2f;
        float centerY = location[1] + emitter.getHeight() / 2f;
        // A zero or negative request emits nothing.
        int count = Math.min(numParticles, maxParticles);
        for (int i = 0; i < count; i++) {
            final ImageView particle = new ImageView(activity);
            particle.setImageResource(drawableRes);
            root.addView(particle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            float scale = range(scaleRange);
            double angle = random.nextDouble() * 2 * Math.PI;
            // Travel distance is speed times lifetime: 0.5 px/ms over 800 ms moves the particle
            // 400 px along the random angle.
            float distance = range(speedRange) * timeToLive;
            particle.setX(centerX);
            particle.setY(centerY);
            particle.setScaleX(scale);
            particle.setScaleY(scale);
            // The start angle is a whole degree from min up to but not including max. Math.max
            // keeps nextInt's bound positive, so a range like {30, 30}, or max below min, always
            // gives min. Example: {0, 360} gives 0 to 359.
            particle.setRotation(rotationRange[0] + random.nextInt(Math.max(1, (int) (rotationRange[1] - rotationRange[0]))));
            // rotationBy turns degrees per second into total degrees: 90 deg/s over 800 ms adds 72
            // degrees. The end action detaches the view so finished particles do not pile up in
            // the decor view.
            particle.animate()
                    .translationXBy((float) (Math.cos(angle) * distance))
                    .translationYBy((float) (Math.sin(angle) * distance))
                    .rotationBy(range(rotationSpeedRange) * timeToLive / 1000f)
                    .alpha(0f)
                    .setDuration(timeToLive)
                    .withEndAction(() -> root.removeView(particle))
                    .start();
        }
    }

    private float range(float[] range) {
        // Uniform value in [min, max); with min equal to max it is always min.
        return range[0] + random.nextFloat() * (range[1] - range[0]);
    }
}
