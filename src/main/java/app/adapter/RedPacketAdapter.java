/*
 * Lists red packet messages, each with a summary line and an action button in detailText. The
 * button's look, text and clickability come from the adapter-wide status set by setStatus. Under
 * mode "1", or when no mode is set, each item's own status decides instead. Accepted clicks report
 * the row's position to the listener, with a one-second guard kept in lastClickTime.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.commonbinding.TextImageCardBinding;
import app.helper.ContextUtils;
import app.helper.SpanUtils;
import app.listener.ItemClickListener;
import app.model.EnvelopeStyle;
import com.alpha.book.R;
import app.ui.commonholder.TwoTextViewHolder;
import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

import com.alpha.origin.entity.chat.RedPacketMessage2;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends BaseListAdapter<RedPacketMessage2, TwoTextViewHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;
  /**
   * Time in milliseconds of the last accepted click, where zero means none yet. One value serves
   * all rows, so a click on one row also blocks the other rows for a second.
   */
  private long lastClickTime;
  /**
   * Adapter-wide mode from setStatus. When it is null or empty, each row follows only its item's
   * status.
   */
  private String status;

  public RedPacketAdapter() {
    setHasStableIds(true);
  }

  /**
   * Builds three segments: str1, an empty gap segment colored redPacketGap, and str2. The colors
   * here are resource ids, passed with the strings to SpanUtils.buildSpannable.
   */
  private SpannableStringBuilder buildMessageText(Context context, String str1, String str2) {
    String[] strings = new String[] {
        str1,
        "",
        str2,
    };

    int[] colors = new int[] {
        R.color.redPacketText,
        R.color.redPacketGap,
        R.color.redPacketText,
    };

    List<EnvelopeStyle> styles = new ArrayList<>();
    for (int i = 0, j = strings.length; i < j; i++) {
      EnvelopeStyle style = new EnvelopeStyle();
      style.setStr(strings[i]);
      style.setTextColorId(colors[i]);
      styles.add(style);
    }
    return SpanUtils.buildSpannable(styles, context);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull TwoTextViewHolder holder, int position) {
    Context context = ContextUtils.getContext(holder);
    RedPacketMessage2 info = getItem(position);
    // The tag is set before the button state is chosen, so every row carries its position even
    // when no listener is attached.
    holder.detailText.setTag(position);
    if (!TextUtils.isEmpty(status)) {
      // Enabled cases pair button_enabled with this as the listener. Disabled cases pair
      // button_disabled with a null listener, so their taps never reach onClick.
      switch (status) {
        case "-1":
          holder.detailText.setBackgroundResource(R.drawable.button_disabled);
          holder.detailText.setText(R.string.redPacketClaim);
          holder.detailText.setOnClickListener(null);
          break;
        case "0":
          holder.detailText.setBackgroundResource(R.drawable.button_enabled);
          holder.detailText.setText(R.string.redPacketClaim);
          holder.detailText.setOnClickListener(this);
          break;
        // The item decides here: "0" and "1" stay claimable, "2" and any unlisted value show
        // redPacketUnavailable, and "3", "4" and "-1" each show their own disabled text.
        case "1":
         if ("0".equals(info.getStatus())){
           holder.detailText.setBackgroundResource(R.drawable.button_enabled);
           holder.detailText.setText(R.string.redPacketClaim);
           holder.detailText.setOnClickListener(this);
          } else if("1".equals(info.getStatus())) {
           holder.detailText.setBackgroundResource(R.drawable.button_enabled);
           holder.detailText.setText(R.string.redPacketClaim);
           holder.detailText.setOnClickListener(this);
          }else if("2".equals(info.getStatus())) {
           holder.detailText.setBackgroundResource(R.drawable.button_disabled);
           holder.detailText.setText(R.string.redPacketUnavailable);
           holder.detailText.setOnClickListener(null);
         }else if("3".equals(info.getStatus())) {
           holder.detailText.setBackgroundResource(R.drawable.button_disabled);
           holder.detailText.setText(R.string.redPacketStatusThree);
           holder.detailText.setOnClickListener(null);
         }else if("4".equals(info.getStatus())) {
           holder.detailText.setBackgroundResource(R.drawable.button_disabled);
           holder.detailText.setText(R.string.redPacketStatusFour);
           holder.detailText.setOnClickListener(null);
         }else if("-1".equals(info.getStatus())) {
           holder.detailText.setBackgroundResource(R.drawable.button_disabled);
           holder.detailText.setText(R.string.redPacketStatusMinusOne);
           holder.detailText.setOnClickListener(null);
         }else{
           holder.detailText.setBackgroundResource(R.drawable.button_disabled);
           holder.detailText.setText(R.string.redPacketUnavailable);
           holder.detailText.setOnClickListener(null);
         }
          break;
        // Modes "2" to "5" enable the button whatever the item's status, and "3" and "5" share the
        // redPacketTabThree text.
        case "2":
          holder.detailText.setBackgroundResource(R.drawable.button_enabled);
          holder.detailText.setText(R.string.redPacketTabTwo);
          holder.detailText.setOnClickListener(this);
          break;
        case "3":
          holder.detailText.setBackgroundResource(R.drawable.button_enabled);
          holder.detailText.setText(R.string.redPacketTabThree);
          holder.detailText.setOnClickListener(this);
          break;
        case"4":
          holder.detailText.setBackgroundResource(R.drawable.button_enabled);
          holder.detailText.setText(R.string.redPacketClaim);
          holder.detailText.setOnClickListener(this);
          break;
        case"5":
          holder.detailText.setBackgroundResource(R.drawable.button_enabled);
          holder.detailText.setText(R.string.redPacketTabThree);
          holder.detailText.setOnClickListener(this);
          break;
      }
    } else {
      // With no mode set, only item status "0" is claimable. Example: an item with status "1"
      // shows an enabled redPacketClaim button after setStatus("1"), but a disabled
      // redPacketStatusOne button while the mode is empty.
      if ("0".equals(info.getStatus())){
        holder.detailText.setBackgroundResource(R.drawable.button_enabled);
        holder.detailText.setText(R.string.redPacketClaim);
        holder.detailText.setOnClickListener(this);
      } else if ("1".equals(info.getStatus())) {
        holder.detailText.setBackgroundResource(R.drawable.button_disabled);
        holder.detailText.setText(R.string.redPacketStatusOne);
        holder.detailText.setOnClickListener(null);
      } else if ("4".equals(info.getStatus())) {
        holder.detailText.setBackgroundResource(R.drawable.button_disabled);
        holder.detailText.setText(R.string.redPacketStatusFour);
        holder.detailText.setOnClickListener(null);
      } else if ("-1".equals(info.getStatus())) {
        holder.detailText.setBackgroundResource(R.drawable.button_disabled);
        holder.detailText.setText(R.string.redPacketStatusMinusOne);
        holder.detailText.setOnClickListener(null);
      }else {
        holder.detailText.setBackgroundResource(R.drawable.button_disabled);
        holder.detailText.setText(R.string.redPacketUnavailable);
        holder.detailText.setOnClickListener(null);
      }
    }
    // Concatenates redPacketAmountPrefix, the formatted total, a unit and the description with no
    // separators. The unit is PrefKeys.vgMoneyUnit when DeviceUtils2.isVg is true, else
    // PrefKeys.MONEY_UNIT.
    if (DeviceUtils2.isVg(context)) {
      holder.summaryText.setText(buildMessageText(context, info.getCreateUserCode(), context.getString(R.string.redPacketAmountPrefix) + MoneyFormatter.format(info.getTotalMoney()) + PrefKeys.vgMoneyUnit.load(context) + info.getRedpacketDesc()));
    } else {
      holder.summaryText.setText(buildMessageText(context, info.getCreateUserCode(), context.getString(R.string.redPacketAmountPrefix) + MoneyFormatter.format(info.getTotalMoney()) + PrefKeys.MONEY_UNIT.load(context) + info.getRedpacketDesc()));
    }
  }

  @NonNull @Override public TwoTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new TwoTextViewHolder(TextImageCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onViewRecycled(@NonNull TwoTextViewHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Same effect as setListener, because both set the one listener field.
   */
  public void setClickListener(ItemClickListener listener) {
    setListener(listener);
  }

  /**
   * Only stores the mode, so rows already shown keep their button state until they are bound
   * again.
   */
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Example: after a click accepted at 5000 ms, a click at 5800 ms is ignored (800 is not over
   * 1000) and one at 6100 ms is accepted. Accepted clicks update lastClickTime even when no
   * listener is set.
   */
  @Override public void onClick(View v) {
    // ignore repeated clicks within one second
    if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000L) {
      lastClickTime = System.currentTimeMillis();
      if (listener != null) listener.onItemClick((int) v.getTag());
    }
  }
}
