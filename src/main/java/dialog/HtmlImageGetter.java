/*
 * Html.fromHtml calls getDrawable once for each img tag. Each call returns an empty
 * LevelListDrawable at once and starts an asynchronous Glide bitmap load. When the bitmap arrives,
 * the drawable gains a level that shows it and gets its bounds. Setting the TextView's text again
 * then makes the layout measure those new bounds.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text into its TextView: each image starts empty and, once loaded,
 * takes its own size (scaled down to the view's width) and the text is laid out again.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;

    public HtmlImageGetter(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Starts with no levels and zero bounds, so it takes no space until the load finishes.
        LevelListDrawable drawable = new LevelListDrawable();
        Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // This content width is zero before the view is laid out, and in that case the
                // image keeps its natural size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Keeps the aspect ratio using integer arithmetic: a 1200x800 bitmap in a
                    // 600px area becomes 600 wide and 800*600/1200 = 400 tall.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setBounds(0, 0, width, height);
                drawable.setLevel(1);
                // Setting the same Spanned again forces a relayout that reads the new bounds;
                // fromHtml does not run again, so no new load starts.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return drawable;
    }
}
