/*
 * Keeps DefaultItemAnimator's add, remove and move animations but turns off change animations, so
 * notifyItemChanged rebinds a row in place.
 */
package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the home game grid: rows fade in when added and no change cross-fade is run,
 * so a rebound row does not flash.
 */
public class FadeItemAnimator extends DefaultItemAnimator {

    public FadeItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
