/*
 * Gets the Context of a RecyclerView row from the view its holder wraps; contextOf and fromHolder
 * do the same lookup under other names.
 */
package app.helper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The context of a list row, taken from its item view.
 */
public class ContextUtils {

    public static Context getContext(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext();
    }

    public static Context contextOf(RecyclerView.ViewHolder holder) {
        return getContext(holder);
    }

    public static Context fromHolder(RecyclerView.ViewHolder holder) {
        return getContext(holder);
    }
}
