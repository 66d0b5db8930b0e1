/*
 * Feeds an endlessly scrolling list of prize winners. getItemCount reports Integer.MAX_VALUE, and
 * every bind folds the position back onto the fixed list with position % size. Each row shows the
 * user code, the prize total placed into a string resource, and a label string joined with the
 * lottery name, all formatted with the Simplified Chinese locale. Ids equal positions and are
 * declared stable, so RecyclerView can track every slot of the endless range.
 */
package adapter;

import app.binding.ItemTextTripleBinding;
import app.helper.ContextUtils;
import app.ui.holder.TextTripleHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.origin.R;
import com.alpha.origin.entity.homepage.PrizeRankingItem;

import java.util.List;
import java.util.Locale;

public class PrizeRankingAdapter extends RecyclerView.Adapter<TextTripleHolder> {

    /**
     * Held by reference, and only indexes below size are ever read from it.
     */
    private final List<PrizeRankingItem> users;

    private final int size;

    /**
     * size is fixed here, so later changes to the list are not seen. The list must be non-empty,
     * or position % size divides by zero.
     */
    public PrizeRankingAdapter(List<PrizeRankingItem> users) {
        // Must run before the adapter is attached to a RecyclerView, because the framework rejects
        // the change once the adapter has observers.
        setHasStableIds(true);
        this.users = users;
        size = users.size();
    }


    @Override
    public void onBindViewHolder(@NonNull TextTripleHolder holder, int position) {
        final Context context = ContextUtils.contextOf(holder);
        // position % size maps the endless position onto the list. With 5 users, position 12 shows
        // user 2.
        holder.title.setText(users.get(position % size).getUserCode());
        if (!TextUtils.isEmpty(users.get(position % size).getPrizeTotal())) {
            // Empty values clear the text, so recycled rows don't keep text from an earlier user.
            holder.subtitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.scroll_item_prize), users.get(position % size).getPrizeTotal()));
        } else {
            holder.subtitle.setText("");
        }
        if (!TextUtils.isEmpty(users.get(position % size).getLotteryName())) {
            // The %s%s format joins the label string and the lottery name with nothing between
            // them.
            holder.badge.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.scroll_item_title), users.get(position % size).getLotteryName()));
        } else {
            holder.badge.setText("");
        }
    }

    @NonNull
    @Override
    public TextTripleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new TextTripleHolder(ItemTextTripleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

    }


    @Override
    public void onViewRecycled(@NonNull TextTripleHolder holder) {
        super.onViewRecycled(holder);
    }

    // Effectively endless list; positions wrap around the user list
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public long getItemId(int position) {
        // Each endless position gets its own id, so two slots that show the same user still have
        // different ids.
        return position;
    }
}
