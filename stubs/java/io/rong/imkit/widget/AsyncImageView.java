// Stand-in for RongCloud IMKit's AsyncImageView: a portrait image view; setAvatar loads the url
// with Glide, or shows the default drawable when there is none.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public class AsyncImageView extends AppCompatImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, int defaultResId) {
        if (url == null || url.isEmpty()) {
            setImageResource(defaultResId);
        } else {
            Glide.with(this).load(url).placeholder(defaultResId).error(defaultResId).into(this);
        }
    }
}
