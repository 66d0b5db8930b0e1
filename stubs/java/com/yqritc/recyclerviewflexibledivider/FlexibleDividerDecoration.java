package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

// Stand-in for recyclerview-flexibledivider's common base (not served by any registry): a solid
// divider of one colour (or one drawable), size and margins after every item but the last.
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected final Paint paint = new Paint();
    protected final int size;
    protected final int marginStart;
    protected final int marginEnd;
    protected final Drawable drawable;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        drawable = builder.drawable;
        size = builder.size;
        marginStart = builder.marginStart;
        marginEnd = builder.marginEnd;
    }

    /** Sets the space after the child's bounds where its divider goes. */
    protected abstract void setOffset(Rect outRect);

    /** The rectangle of the divider after this child. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isLast(parent, view)) {
            setOffset(outRect);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(parent, child)) {
                if (drawable != null) {
                    drawable.setBounds(getDividerBound(parent, child));
                    drawable.draw(c);
                } else {
                    c.drawRect(getDividerBound(parent, child), paint);
                }
            }
        }
    }

    private boolean isLast(RecyclerView parent, View child) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private int color = Color.parseColor("#dddddd");
        private int size = 1;
        private int marginStart;
        private int marginEnd;
        private Drawable drawable;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T drawable(int drawableId) {
            this.drawable = ContextCompat.getDrawable(context, drawableId);
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T margin(int margin) {
            return margin(margin, margin);
        }

        public T margin(int startMargin, int endMargin) {
            this.marginStart = startMargin;
            this.marginEnd = endMargin;
            return (T) this;
        }

        public T marginResId(int marginId) {
            return marginResId(marginId, marginId);
        }

        public T marginResId(int startMarginId, int endMarginId) {
            return margin(context.getResources().getDimensionPixelSize(startMarginId),
                    context.getResources().getDimensionPixelSize(endMarginId));
        }
    }
}
