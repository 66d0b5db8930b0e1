/*
 * Lists grab records for a red-envelope room: avatar, nickname, formatted creation time and amount
 * with a prefix from PrefKeys. The type field chooses the extra decorations. "01" shows a rank
 * icon looked up from cattleNumber, plus a byline on banker rows. "02" hides the rank icon and
 * shows a thunder image whose drawable depends on whether the record's userId matches
 * currentUserId. Drawables here resolve through io.rong.imkit.R, not the app's own R.
 */
package app.adapter;

import app.helper.ViewAnimator;

import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.ui.commonholder.ArticleViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.ControlBarBinding;
import app.util.DateUtils;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeGrabRecord;

import java.util.Date;
import java.util.Locale;

import io.rong.imkit.R;

public class RedEnvelopeRecordAdapter extends BaseListAdapter<RedEnvelopeGrabRecord, ArticleViewHolder> {
    /**
     * Maps cattleNumber 0 to 9 onto rank drawables; any other number finds no entry.
     */
    private final SparseIntArray rankIcons;
    private String type;
    private String currentUserId;

    public RedEnvelopeRecordAdapter() {
        setHasStableIds(true);
        rankIcons = new SparseIntArray();
        rankIcons.put(0, R.drawable.cattle_0);
        rankIcons.put(1, R.drawable.cattle_1);
        rankIcons.put(2, R.drawable.cattle_2);
        rankIcons.put(3, R.drawable.cattle_3);
        rankIcons.put(4, R.drawable.cattle_4);
        rankIcons.put(5, R.drawable.cattle_5);
        rankIcons.put(6, R.drawable.cattle_6);
        rankIcons.put(7, R.drawable.cattle_7);
        rankIcons.put(8, R.drawable.cattle_8);
        rankIcons.put(9, R.drawable.cattle_9);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        RedEnvelopeGrabRecord item = getItem(position);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // The placeholder passed here is a colour resource, not a drawable.
            ImageLoader.loadCircleImage(holder.heroImage, item.getImgUrl(), R.color.avatar_placeholder, context);
        } else {
            // With no image URL, only banker rows get the default portrait. Other rows have the
            // image cleared.
            if ("1".equals(item.getBankerFlag())) {
                holder.heroImage.setImageResource(R.drawable.rc_ic_def_msg_portrait);
            } else {
                holder.heroImage.setImageDrawable(null);
            }
        }
        holder.headlineText.setText(item.getNickName());
        // new Date(long) reads createTime as milliseconds since the epoch, and the pattern yields
        // a 24-hour date-time string.
        holder.dateText.setText(DateUtils.format(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm:ss"));
        holder.excerptText.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                "%s%s", PrefKeys.MONEY_PREFIX.getValue(context), item.getMoney()));
        if ("01".equals(type)) {
            ViewAnimator.setVisibleOrGone(holder.shareIcon, true);
            // The get default of 0 marks a missing entry. For cattleNumber 12 the lookup gives 0,
            // so no image is set and the view keeps whatever it showed before.
            int iconId = rankIcons.get(item.getCattleNumber(), 0);
            if (iconId > 0) {
                holder.shareIcon.setImageResource(iconId);
            }
        } else if ("02".equals(type)) {//雷包
            ViewAnimator.setVisibleOrGone(holder.shareIcon, false);
            // Only thunder rows show thumbImage, although the code below still sets an image for
            // the hidden ones.
            ViewAnimator.setVisibleOrGone(holder.thumbImage, "1".equals(item.getThunderFlag()));//是否是雷包
            if ("1".equals(item.getThunderFlag())) {//是雷包，判断是否是自己的
                // With a null or empty currentUserId, no row counts as the current user's own.
                if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(item.getUserId())) {
                    holder.thumbImage.setImageResource(R.drawable.thunder_mine);//我的雷包
                } else {
                    holder.thumbImage.setImageResource(R.drawable.thunder_other);//其他雷包
                }
            } else {
                holder.thumbImage.setImageResource(R.drawable.thunder_other);
            }
        } else {
            ViewAnimator.setVisibleOrGone(holder.shareIcon, false);
        }
        // The byline appears only on banker rows of type "01" and is hidden for every other
        // combination.
        ViewAnimator.setVisibleOrGone(holder.bylineText, "01".equals(type) && "1".equals(item.getBankerFlag()));
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(ControlBarBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ArticleViewHolder holder) {
        // Cleared so a row with no URL and no banker flag does not keep the previous record's
        // avatar.
        holder.heroImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Compared against each record's userId in the "02" branch; changing it affects only rows
     * bound afterwards.
     */
    public void setCurrentUserId(String currentUserId) {
        this.currentUserId = currentUserId;
    }
}
