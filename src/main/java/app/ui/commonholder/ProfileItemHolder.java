/*
 * Looks up a row's views by id in an already inflated item view, instead of using a binding.
 */
package app.ui.commonholder;

import com.alpha.book.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ProfileItemHolder extends RecyclerView.ViewHolder {


    public LinearLayout header;
    public ImageView avatar;
    public TextView nickname;
    public LinearLayout actions;
    public View divider;
    public ImageView thumbnail;
    public TextView caption;

    public ProfileItemHolder(View itemView) {
        super(itemView);

        // findViewById returns null when this item's layout has no view with the id, so such a
        // field stays null. The generic return type is inferred from the field's type, so a view
        // of a different class fails with a ClassCastException at this assignment.
        header = itemView.findViewById(R.id.headerLayout);
        avatar = itemView.findViewById(R.id.avatarImage);
        nickname =itemView.findViewById(R.id.nicknameText);
        actions = itemView.findViewById(R.id.actionsLayout);
        divider=itemView.findViewById(R.id.dividerView);
        thumbnail=itemView.findViewById(R.id.thumbnailImage);
        caption=itemView.findViewById(R.id.captionText);
    }
}
