/*
 * Static wrappers over the app's generated Glide API that load a URL into an ImageView with shared
 * defaults: animations off, RGB_565 decoding preferred and an optional placeholder. loadImage
 * sends URLs ending in .gif to a GIF request and all others to a normal request. The overloads
 * named load and loadWithPlaceholder, and the three-argument loadImage, only choose between the
 * placeholder path and the no-placeholder path. Two further methods add or clear a grayscale color
 * filter on the view itself.
 */
package app.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alpha.common.GlideApp;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {

    @SuppressLint("CheckResult")
    public static void loadCircleImage(ImageView view, String url, int placeholder, Context context) {
        RequestBuilder<Bitmap> builder = GlideApp.with(context).asBitmap().load(url)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(placeholder);

        RequestOptions options = new RequestOptions();
        // The circle crop runs after decoding. CircleCropTransform draws into an ARGB_8888 bitmap,
        // so the corners stay transparent even though RGB_565 is preferred for the decode.
        options.transform(new CircleCropTransform(context));

        builder.apply(options).into(view);
    }

    public static void loadGif(ImageView view, String url, int placeholder, Context context) {
        GlideApp.with(context).asGif().load(url).into(view);
    }

    public static void loadImage(ImageView view, String url, int placeholder, Context context) {
        // The suffix check is case-sensitive, so a URL ending in .GIF, or one with a query string
        // after .gif, takes the static path.
        if (!TextUtils.isEmpty(url) && url.endsWith(".gif")) {
            loadGif(view, url, placeholder, context);
        } else {
            GlideApp.with(context).load(url)
                .dontAnimate()
                .placeholder(placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(view);
        }
    }

    public static void loadImageResized(ImageView view, String url, int placeholder, Context context, int w, int h) {
        // override asks Glide to size the result to w by h pixels instead of the view's size.
        GlideApp.with(context).load(url)
            .dontAnimate()
            .placeholder(placeholder)
            .format(DecodeFormat.PREFER_RGB_565)
            .override(w, h)
            .into(view);
    }

    public static void loadImageNoPlaceholder(ImageView view, String url, Context context) {
        GlideApp.with(context).load(url)
            .dontAnimate()
            .format(DecodeFormat.PREFER_RGB_565)
            .into(view);
    }

    public static void setGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 reduces each pixel to its luminance, which gives a gray image.
        // clearColorFilter undoes this by removing any filter on the view.
        matrix.setSaturation(0);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        view.setColorFilter(filter);
    }

    public static void clearColorFilter(ImageView view) {
        view.setColorFilter(null);
    }

    public static void load(ImageView view, String url, int placeholder, Context context) {
        loadImage(view, url, placeholder, context);
    }

    public static void loadWithPlaceholder(ImageView view, String url, int placeholder, Context context) {
        loadImage(view, url, placeholder, context);
    }

    public static void load(ImageView view, String url, Context context) {
        loadImageNoPlaceholder(view, url, context);
    }

    public static void loadImage(ImageView view, String url, Context context) {
        loadImageNoPlaceholder(view, url, context);
    }
}
