/*
 * Lists bet details as image-and-text rows. The title is the lottery number, and the description
 * sums up the play name, bet count, cost per bet and total cost in the saved currency unit. The
 * badge image is hidden on every row.
 */
package app.adapter;

import app.helper.ViewAnimator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.ImageTextItemBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.NewsViewHolder;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.betting.BetDetail;

import com.alpha.book.R;

import java.util.Locale;

public class BetRecordAdapter5 extends BaseListAdapter<BetDetail, NewsViewHolder> {

    public BetRecordAdapter5() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(ImageTextItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull NewsViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {

        Context context = ContextUtils.getContext(holder);

        BetDetail entity = getItem(position);
        holder.titleText.setText(entity.getLotteryNumber());
        // The text reads "<play>  <bet count text>×<per-bet><unit>=<total><unit>". Per-bet is
        // costAmount × multi × trackMulti, and the total multiplies that by betCount. For example,
        // cost 2, multi 3, trackMulti 1 and 5 bets give a per-bet of 6 and a total of 30. The bet
        // count text is betCountFormat filled with the count.
        holder.descText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s  %s×%s%s=%s%s",
                entity.getPlayChildName(),
                String.format(Locale.SIMPLIFIED_CHINESE, context.getString(
                        R.string.betCountFormat), entity.getBetCount()),
                MoneyFormatter.format(entity.getCostAmount() * entity.getMulti() * entity.getTrackMulti()), PrefKeys.currencyUnit.load(context),
                MoneyFormatter.format((entity.getBetCount() * entity.getCostAmount() * entity.getMulti() * entity.getTrackMulti())),
                PrefKeys.currencyUnit.load(context)
        ));
        ViewAnimator.setVisibleOrGone(holder.badgeImage, false);
    }
}
