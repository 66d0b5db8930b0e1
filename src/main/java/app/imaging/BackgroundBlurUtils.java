/*
 * Draws the window's decor view into a bitmap one-eighth its size, then scales it back up with
 * filtering, which produces the blur.
 */
package app.imaging;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Builds a blurred copy of what an activity shows, for a full-screen dialog's background.
 */
public class BackgroundBlurUtils {

    /** The screen is drawn at 1/8 of its size; scaling it back up with filtering blurs it. */
    private static final int SCALE = 8;

    public static Bitmap createBackground(FragmentActivity activity) {
        View decorView = activity.getWindow().getDecorView();
        // A view with zero size before layout still yields a 1x1 bitmap, because createBitmap
        // rejects zero. A width of 1080 gives 1080 / 8 = 135.
        int width = Math.max(1, decorView.getWidth() / SCALE);
        int height = Math.max(1, decorView.getHeight() / SCALE);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / SCALE, 1f / SCALE);
        decorView.draw(canvas);
        // Integer division trims up to 7 pixels: a height of 2340 becomes 292 * 8 = 2336.
        return Bitmap.createScaledBitmap(small, width * SCALE, height * SCALE, true);
    }
}
