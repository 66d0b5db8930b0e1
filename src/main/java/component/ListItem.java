/*
 * Leaves each row to report its view type, margins and spacing as ints, and to build its own view
 * from a given inflater.
 */
package component;

import android.view.LayoutInflater;
import android.view.View;

/**
 * One row of a list built from items: its view type, the margins and spacing around it, and its view.
 */
public interface ListItem {

    int getViewType();

    int getTopMargin();

    int getBottomMargin();

    View createView(LayoutInflater inflater);

    int getSpacing();
}
