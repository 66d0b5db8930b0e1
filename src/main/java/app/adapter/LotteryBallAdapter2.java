/*
 * Lists bet orders, each showing its lottery number as a zodiac icon or as text, plus a line with
 * the play name, bet count, unit cost and total. The constructor loads the icon resource ids once
 * when LotteryUtils.isNonChineseLocale is true. For playType codes that LotteryUtils.is6hcCode
 * accepts, onBindViewHolder matches each order's number against LotteryUtils.zodiacNames to pick
 * an icon. Taps on a row's badge image report its position to the nested OnItemClickListener.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.ImageTextItemBinding;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.ui.commonholder.NewsViewHolder;

import com.alpha.origin.entity.betting.BetOrderEntity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.util.MoneyFormatter;

public class LotteryBallAdapter2 extends BaseListAdapter<BetOrderEntity, NewsViewHolder> implements View.OnClickListener {

    private OnItemClickListener listener;
    private final List<String> lotteryNumbers;
    /**
     * Icon ids indexed like lotteryNumbers; slots that are not filled stay 0.
     */
    private final int[] ballResIds;
    private final String playType;
    private final boolean hasIcons;

    public LotteryBallAdapter2(Context context, String playType) {
        lotteryNumbers = Arrays.asList(LotteryUtils.zodiacNames);
        ballResIds = new int[12];
        setHasStableIds(true);
        this.playType = playType;
        // Fixed at construction, so a later locale change is not seen by this adapter.
        this.hasIcons = LotteryUtils.isNonChineseLocale(context);
        if (hasIcons) {
            // Copies the resource ids out of the typed array so it can be recycled right away.
            // Entry i pairs with entry i of zodiacNames.
            TypedArray typedArray = context.getResources().obtainTypedArray(R.array.zodiacIcons);
            for (int i = 0; i < typedArray.length(); i++){
                ballResIds[i] = typedArray.getResourceId(i, 0);
            }
            typedArray.recycle();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        BetOrderEntity item = getItem(position);
        // Read from preferences on each bind, so a changed unit shows the next time a row is
        // bound.
        String currency = PrefKeys.betCurrencyUnit.load(context);
        if (hasIcons && LotteryUtils.is6hcCode(playType)) {
            // show the matching icon when the number has one
            int lotterySelection = lotteryNumbers.indexOf(item.getLotteryNumber());
            if (lotterySelection > -1 && lotterySelection < ballResIds.length) {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.GONE);
                holder.coverImage.setImageResource(ballResIds[lotterySelection]);
            } else {
                holder.coverImage.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(item.getLotteryNumber());
            }
        } else {
            holder.coverImage.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.getLotteryNumber());
        }
        // The total is betCount × costAmount × multi; for example, 3 bets at 2 with multiplier 5
        // gives 30. The unit cost and the total are each followed by the currency unit.
        holder.descText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s  %s×%s%s=%s%s", item.getPlayChildName(), String.format(Locale.SIMPLIFIED_CHINESE,context.getString(R.string.betCountFormat), item.getBetCount()), MoneyFormatter.formatMoney(item.getCostAmount()), currency, MoneyFormatter.formatMoney(item.getBetCount() * item.getCostAmount() * item.getMulti()), currency));
        // Only the badge image is clickable; onClick reads its tag back.
        holder.badgeImage.setTag(position);
        holder.badgeImage.setOnClickListener(this);
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewsViewHolder(ImageTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull NewsViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null){
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }

    /**
     * A separate callback type from the app.listener.ItemClickListener used by the other adapters.
     */
    public interface OnItemClickListener{void onItemClick(int position);}
}
