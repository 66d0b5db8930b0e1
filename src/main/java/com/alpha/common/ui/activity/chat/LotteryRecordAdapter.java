/*
 * Supplies marquee item views for lottery win records, each a row with a styled detail line, an
 * icon and a close button. generateMarqueeItemView builds the row and hands the text parts to
 * buildDetailText, which assembles four colored segments through SpanUtils. Tapping close opens a
 * confirm dialog. Confirming clears the showLotteryNotice preference and then calls the optional
 * OnConfirmListener.
 */
package com.alpha.common.ui.activity.chat;

import app.helper.SpanUtils;

import com.alpha.book.R;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alpha.origin.entity.chat.LotteryRecord;

import app.base.PrefKeys;

import app.model.EnvelopeStyle;

import com.gongwen.marqueen.MarqueeFactory;

import java.util.ArrayList;
import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;

public class LotteryRecordAdapter extends MarqueeFactory<ConstraintLayout,LotteryRecord>{
    /**
     * Used to inflate views, read strings and preferences, and build dialogs. The same context is
     * also passed to the superclass.
     */
    private final Context context;
    public LotteryRecordAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ConstraintLayout generateMarqueeItemView(LotteryRecord entity) {
        // Each record gets a freshly inflated row with no parent, so no row is shared between
        // records.
        ConstraintLayout view = (ConstraintLayout)View.inflate(context, R.layout.item_lottery_record,null);
        TextView detailView = (TextView)view.findViewById(R.id.tvRecordDetail);
        // The middle argument is "lotteryName-playName" followed by the suffix string. The prize
        // is already formatted before it reaches buildDetailText.
        detailView.setText(buildDetailText(entity.getUserCode(),entity.getLotteryName()+"-"+entity.getPlayName()+context.getString(R.string.recordPlaySuffix),MoneyFormatter.formatMoney(entity.getPrize())));
        if(DeviceUtils2.isVg(context)) {
            ((ImageView) view.findViewById(R.id.ivRecordIcon)).setImageResource(R.drawable.ic_record_vg);
        }else{
            ((ImageView) view.findViewById(R.id.ivRecordIcon)).setImageResource(R.drawable.ic_record);
        }
        view.findViewById(R.id.ivClose).setOnClickListener(this::showConfirmDialog);
        return view;
    }

    /**
     * Pairs strings[i] with colors[i] for i from 0 to 3, so both arrays must keep exactly
     * NUMBER_OF_STYLE entries. In the isVg branch the award text is parsed back to a double and
     * divided by the exchange rate. For example, "100" at a rate of 4 becomes formatMoney(25.0)
     * followed by the currency name.
     */
    private SpannableStringBuilder buildDetailText(String account,String game,String award){
        final int NUMBER_OF_STYLE = 4;
        String[] strings;
        if(DeviceUtils2.isVg(context)) {
            try {
                String strY = MoneyFormatter.formatMoney(Double.parseDouble(award) / PrefKeys.exchangeRate.get(context));
                strings = new String[]{context.getString(R.string.recordPrefix), account, String.format(Locale.SIMPLIFIED_CHINESE,context.getString(R.string.recordGameFormat), game), strY + PrefKeys.currencyName.load(context)};
            } catch (Exception e) {
                e.fillInStackTrace();
                // If the conversion fails, for example when the award text does not parse, the
                // result is the spannable built from an empty list rather than an exception.
                return SpanUtils.buildSpannable(new ArrayList<>(), context);
            }
        }else {
            strings = new String[]{context.getString(R.string.recordPrefix), account, String.format(Locale.SIMPLIFIED_CHINESE,context.getString(R.string.recordGameFormat), game), award + PrefKeys.prizeUnit.load(context)};
        }
        int[] colors = new int[]{R.color.recordText, R.color.recordHighlight, R.color.recordText, R.color.recordAmount};
        ArrayList<EnvelopeStyle> styles = new ArrayList<>();
        for (int i=0;i<NUMBER_OF_STYLE;i++){
            EnvelopeStyle style = new EnvelopeStyle();
            style.setStr(strings[i]);
            style.setTextColorId(colors[i]);
            styles.add(style);
        }
        return SpanUtils.buildSpannable(styles,context);
    }

    /**
     * Read only when confirm is clicked, so setListener may be called any time before that. A null
     * listener means no callback.
     */
    private OnConfirmListener listener;

    private void showConfirmDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.confirmDialogTitle);
        builder.setMessage(R.string.confirmDialogMessage);
        builder.setPositiveButton(R.string.confirm, (dialog, which) -> onConfirmClicked(dialog, which));
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        builder.setCancelable(true);
        builder.show();
    }
    private void onConfirmClicked(DialogInterface dialog, int which) {
        // The preference is written before the listener runs, so the listener already sees the
        // notice turned off.
        PrefKeys.showLotteryNotice.set(false, context);
        if(listener!=null) {
            listener.onConfirm();
        }
        dialog.dismiss();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    public void setListener(OnConfirmListener listener){
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onConfirm();
    }
}
