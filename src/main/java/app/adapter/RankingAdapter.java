/*
 * Shows a ranking of chat members, each with an avatar, the user code, a label chosen by the rank
 * type, an amount, and a rank number. The first three positions get their own badge drawables and
 * white numbers. Every later position gets a generic badge, the rankText colour and the number
 * position + 1. The rank type comes from setRank and applies to every row.
 */
package app.adapter;

import com.alpha.book.R;

import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.base.BaseListAdapter;
import app.commonbinding.RelativeItemBinding;
import app.ui.commonholder.UserRowHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.chat.ChatMember;

public class RankingAdapter extends BaseListAdapter<ChatMember, UserRowHolder> {

    /**
     * Set through setRank and read on every bind; changing it does not refresh rows that are
     * already drawn.
     */
    private int rank;

    @Override
    public void onBindViewHolder(@NonNull UserRowHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatMember member = getItem(position);
        ImageLoader.loadImageNoPlaceholder(holder.avatarImage, member.getHeadImg(), context);

        holder.nameText.setText(member.getUserCode());
        holder.infoText.setText(getTypeLabel(rank));
        holder.levelText.setText(member.getMoney());

        // The rank shown is position + 1, so position 0 shows "1" and position 5 shows "6" with
        // the generic badge.
        switch (position) {
            case 0:
                holder.separator.setBackgroundResource(R.drawable.rank_first);
                holder.statusText.setText("1");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                break;

            case 1:
                holder.separator.setBackgroundResource(R.drawable.rank_second);
                holder.statusText.setText("2");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                break;

            case 2:
                holder.separator.setBackgroundResource(R.drawable.rank_third);
                holder.statusText.setText("3");
                holder.statusText.setTextColor(context.getResources().getColor(R.color.white));
                break;

            default:
                holder.separator.setBackgroundResource(R.drawable.rank_other);
                holder.statusText.setText(String.valueOf(position + 1));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.rankText));
                break;
        }
    }

    @Override
    @NonNull
    public UserRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserRowHolder(RelativeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Type 2 gives "Profit:", type 4 gives "Commission:", and every other value, including the
     * default 0, gives "Recharge:".
     */
    private String getTypeLabel(int type) {
        switch (type) {
            case 2:
                return "Profit:";

            case 4:
                return "Commission:";

            default:
                return "Recharge:";

        }
    }
}
