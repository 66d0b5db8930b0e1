/*
 * Shows a list of bet orders, each row titled with colored text built from play names, bet count
 * and amount, with the order's lottery number below it. onBindViewHolder passes each item's fields
 * to buildDetailText. That method pairs six strings with six colors and hands them to
 * SpanUtils.buildSpannableAlt. A row click reports the bound position to the listener set through
 * setListener, and is dropped when no listener is set.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.BetDetailBinding;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.SpanUtils;
import app.listener.ItemClickListener;
import app.model.EnvelopeStyle;
import com.alpha.book.R;
import app.ui.commonholder.RelativeTextsHolder;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.betting.BetOrderEntity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BetDetailAdapter extends BaseListAdapter<BetOrderEntity, RelativeTextsHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;
  /**
   * Built once in the constructor and reused to format every bound row's bet amount.
   */
  private final NumberFormat numberFormat;

  public BetDetailAdapter() {
    // Ids are the adapter position itself (see getItemId), so an id belongs to the slot rather
    // than to the order shown in it.
    setHasStableIds(true);
    this.numberFormat = MoneyFormatter.createNumberFormat();
  }

  private SpannableStringBuilder buildDetailText(Context context, String str1, String str2,
      String str3, String str4) {

    // Strings and colors are paired by index, so both arrays must keep six entries in the same
    // order. str2 is inserted into the playChildFormat resource using Locale.SIMPLIFIED_CHINESE.
    // The last entry is the money unit, read from preferences on each call.
    String[] strings = new String[] {
        str1,
        String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.playChildFormat), str2),
        str3,
        context.getString(R.string.betAmountLabel),
        str4,
        PrefKeys.MONEY_UNIT.load(context),
    };

    int linkColor = BrowserLauncher.getLinkColor(context);
    // These are resolved color ints from ContextCompat.getColor, not resource ids. The bet count
    // and amount segments take the link color, and the label segments between them take
    // secondaryText.
    int[] colors = new int[] {
        ContextCompat.getColor(context, R.color.playName),
        ContextCompat.getColor(context, R.color.secondaryText),
        linkColor,
        ContextCompat.getColor(context, R.color.secondaryText),
        linkColor,
        ContextCompat.getColor(context, R.color.secondaryText),
    };

    List<EnvelopeStyle> styles = new ArrayList<>();
    for (int i = 0, j = strings.length; i < j; i++) {
      EnvelopeStyle style = new EnvelopeStyle();
      style.setStr(strings[i]);
      style.setTextColorId(colors[i]);
      styles.add(style);
    }
    return SpanUtils.buildSpannableAlt(styles, context);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull RelativeTextsHolder holder, int position) {
    Context context = ContextUtils.getContext(holder);
    BetOrderEntity item = getItem(position);
    // Arguments map in order: parent play name, child play name, bet count as plain decimal text,
    // and the amount formatted by numberFormat.
    holder.titleText.setText(buildDetailText(context, item.getPlayParentName(), item.getPlayChildName(), String.valueOf(item.getBetCount()),
        numberFormat.format(item.getBetAmount())));

    holder.subtitleText.setText(item.getLotteryNumber());
    // The position stored on the clicked view is what the shared onClick reads back and reports.
    holder.container.setTag(position);
    holder.container.setOnClickListener(this);
  }

  @NonNull @Override
  public RelativeTextsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RelativeTextsHolder(BetDetailBinding.inflate(LayoutInflater.from(parent.getContext()),
        parent, false));
  }

  @Override public void onViewRecycled(@NonNull RelativeTextsHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
