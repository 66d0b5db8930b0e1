/*
 * Lets the user drag the layout with a finger by calling layout() with shifted bounds on each
 * move. The top is kept between -75 and 0, and the bottom between 30 and its current value.
 */
package com.alpha.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SlideMenuView extends LinearLayout {

	private float touchDownX;
	private float touchDownY;
	
	public SlideMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super runs first, so press and click handling see every event. When the view is
		// disabled, the event is then reported as unhandled.
		super.onTouchEvent(event);
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Deltas are measured in view-local coordinates against the down point. Each move
			// shifts the view by the delta, so the finger stays over the same spot and each delta
			// acts as an increment.
			float deltaX = event.getX() - touchDownX;
			float deltaY = event.getY() - touchDownY;
			
            // A move with exactly zero change on either axis is ignored.
            if (deltaX == 0 || deltaY == 0) {  
                break;  
            }
            int l = (int) (getLeft() + deltaX);
            int r = (int) (getRight() + deltaX);
            int t = (int) (getTop() + deltaY);
            int b = (int) (getBottom() + deltaY);
            
            // The top is held in [-75, 0]: a top of -100 becomes -75, and any positive top becomes
            // 0. The bottom is clamped separately, so the height can change during a drag.
            if (t <= 0){
            	t = t < -75 ? -75 : t;
            }
            else{
            	t = 0;
            }
            
            if (b > getBottom()) {
            	b = getBottom();
            }
            else if (b < 30) {
            	b = 30;
            }
            
            layout(l, t, r, b);  
            
            break;
        case MotionEvent.ACTION_UP:
        	setPressed(false);
			break;
        case MotionEvent.ACTION_CANCEL:  
            setPressed(false);  
            break; 
		default:
			break;
		}
		
		// Returning true while enabled claims the whole gesture, so the following move events are
		// delivered here.
		return true;
	}

}
