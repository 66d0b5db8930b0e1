/*
 * Marquee view that tells a listener when it flips forward, at most once per second.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CallMarqueeView extends com.gongwen.marqueen.MarqueeView {

	public interface MarqueeFlippingListener {
		void onFlipped();
	}

	private long lastFlipTime;
	private MarqueeFlippingListener flippingListener;

	public CallMarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMarqueeFlippingListener(MarqueeFlippingListener flippingListener) {
		this.flippingListener = flippingListener;
	}

	@Override
	public void showNext() {
		super.showNext();
		// The first flip always notifies; later flips notify only if more than 1000 ms have passed
		// since the last notification, and skipped flips leave that time unchanged. showPrevious
		// never notifies.
		if (lastFlipTime == 0 || System.currentTimeMillis() - lastFlipTime > 1000) {
			lastFlipTime = System.currentTimeMillis();
			if (flippingListener != null) {
				flippingListener.onFlipped();
			}
		}
	}

	@Override
	public void showPrevious() {
		super.showPrevious();
	}
}
