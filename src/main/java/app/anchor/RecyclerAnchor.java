/*
 * Narrows PopupAnchor to a RecyclerView, which it passes up unchanged as the popup's view.
 */
package app.anchor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Popup content that is a list.
 */
public class RecyclerAnchor extends PopupAnchor {

    public RecyclerAnchor(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
