/*
 * A Glide transformation that cuts the middle square out of a bitmap and paints it as an
 * anti-aliased circle on a pool bitmap, leaving the corners transparent.
 */
package app.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransform extends BitmapTransformation {
    public CircleCropTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not consulted; the side of the result is the source's shorter
        // side.
        return cropCircle(pool, toTransform);
    }

    private static Bitmap cropCircle(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // For a 200x100 source, size is 100, x is 50 and y is 0, so equal strips are dropped from
        // the left and right.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap output = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float radius = size / 2f;
        // The shader maps the square's pixels one to one onto the output, so a circle of radius
        // size/2 centred in it shows the square's inscribed disc.
        canvas.drawCircle(radius, radius, radius, paint);
        return output;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

}
