/*
 * Adapts PopupBuilder to a fluent API: the Companion factory builds through the private
 * constructor, setSize and build return this for chaining, and showAtAnchorView forwards to showAt
 * with zero offsets.
 */
package popup;

import android.app.Activity;
import android.view.View;

import app.popup.PopupBuilder;

/**
 * A window shown beside an anchor view: Companion.create(activity, view).setSize(w, h).build(),
 * then showAtAnchorView(anchor, yGravity, xGravity) with PopupBuilder.showAt's gravities.
 */
public class PopupDialog extends PopupBuilder {

    public static final class Companion {
        public static PopupDialog create(Activity activity, View contentView) {
            return new PopupDialog(activity, contentView);
        }
    }

    private PopupDialog(Activity activity, View contentView) {
        super(activity, contentView);
    }

    public PopupDialog setSize(int width, int height) {
        size(width, height);
        return this;
    }

    @Override
    public PopupDialog build() {
        // super.build runs before returning this, so the builder's setup happens and the chain
        // keeps the PopupDialog type.
        super.build();
        return this;
    }

    public void showAtAnchorView(View anchor, int yGravity, int xGravity) {
        showAt(anchor, yGravity, xGravity, 0, 0);
    }
}
