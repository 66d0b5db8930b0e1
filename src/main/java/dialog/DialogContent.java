/*
 * Holds one layout id; CustomDialog.Builder reads the package-private field directly.
 */
package dialog;

/**
 * The layout a CustomDialog shows.
 */
public class DialogContent {

    final int layoutId;

    public DialogContent(int layoutId) {
        this.layoutId = layoutId;
    }
}
