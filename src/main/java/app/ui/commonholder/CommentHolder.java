/*
 * Holds a chat row's avatar, username, timestamp, message and like count, copied from the binding.
 * During a bind pass the adapter then touches these fields only, with no view lookups.
 */
package app.ui.commonholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.ChatBinding;

public class CommentHolder extends RecyclerView.ViewHolder {


    public ImageView avatar;
    public TextView username;
    public TextView timestamp;
    public TextView message;
    public TextView likes;



    public CommentHolder(ChatBinding binding) {
        super(binding.getRoot());
        avatar=binding.avatar;
        username=binding.username;
        timestamp=binding.timestamp;
        message=binding.message;
        likes=binding.likes;
    }
}
