package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the gongwen marquee library's MarqueeFactory (not served by any registry): turns
// each data item into a view for a MarqueeView.
public abstract class MarqueeFactory<T extends View, E> {

    protected Context mContext;
    private final List<T> marqueeViews = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    /** Makes one view per item and shows them in the attached marquee, if any. */
    public void setData(List<E> datas) {
        marqueeViews.clear();
        if (datas != null) {
            for (E data : datas) {
                marqueeViews.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews(marqueeViews);
        }
    }

    void attachedToMarqueeView(MarqueeView<T, E> marqueeView) {
        this.marqueeView = marqueeView;
        marqueeView.showViews(marqueeViews);
    }
}
