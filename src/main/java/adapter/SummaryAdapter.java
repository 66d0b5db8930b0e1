/*
 * Lists `UserAgentSummary` items as single text rows styled as one grouped block. Position 0 is a
 * fixed "my team" header, the last row shows its user code in blue, and middle rows show their
 * user code in the normal colour. Tapping any row passes its position to `Listener.onUserRemoved`.
 */
package adapter;

import app.base.BaseListAdapter;
import app.commonbinding.SimpleTextBinding2;
import com.alpha.book.R;
import app.ui.commonholder.TextOnlyHolder2;

import com.alpha.origin.entity.agent.UserAgentSummary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class SummaryAdapter extends BaseListAdapter<UserAgentSummary, TextOnlyHolder2> {

    private final Context context;
    private Listener listener;

    public SummaryAdapter(Context context) {
        // Stable ids are turned on, but `getItemId` returns the position, so ids follow positions
        // rather than items.
        setHasStableIds(true);
        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public TextOnlyHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SimpleTextBinding2 binding = SimpleTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TextOnlyHolder2(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TextOnlyHolder2 holder, int position) {
        UserAgentSummary agent = getItem(position);
        // Position 0 is tested first and never shows the item's own code. In a one-item list, the
        // only row gets the header text and top background, not the bottom style.
        if (position == 0) {
            holder.text.setBackgroundResource(R.drawable.bg_list_top);
            holder.text.setText(R.string.agent_my_team);
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        } else if (position == getItemCount() - 1) {
            holder.text.setBackgroundResource(R.drawable.bg_list_bottom);
            holder.text.setText(agent.getUserCode());
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.color_blue));
        } else {
            holder.text.setBackgroundResource(R.drawable.bg_list_middle);
            holder.text.setText(agent.getUserCode());
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        }
        // Stored so that `onTagClick` can recover the row position from the clicked view.
        holder.text.setTag(position);
        holder.text.setOnClickListener(this::onTagClick);
    }

    private void onTagClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onUserRemoved((Integer) v.getTag());
        }
    }

    @Override
    public void onViewRecycled(@NonNull TextOnlyHolder2 holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onUserRemoved(int position);
    }
}
