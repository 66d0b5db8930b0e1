/*
 * Shows one back-arrow image, vertically centred, inside a RelativeLayout padded 10dp on the left
 * and 16dp on the right, so the view extends past the arrow on both sides.
 */
package com.alpha.common.widget;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BackButton extends RelativeLayout {
    private ImageView imageView;
    private Context context;
    public BackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    private void initViews(){
        imageView = new ImageView(context);
        imageView.setBackgroundResource(R.drawable.back_arrow);
        // The same drawable is used both as the background and as the image content.
        imageView.setImageResource(R.drawable.back_arrow);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        setPadding(ViewAnimator.dpToPxRounded(10,context),0,ViewAnimator.dpToPxRounded(16,context),0);
        imageView.setLayoutParams(params);
        addView(imageView);

    }

}
