/*
 * Binds bet records to list rows showing the period, the drawn number or a not-drawn note, one
 * small view per number in the bet plan, the current and total cost, a win/loss amount coloured by
 * its sign, and the lottery time. Plan numbers equal to the drawn number get a ball background and
 * the winMark string. When any plan number matches, the drawn-number badge also gets the ball
 * background and the date view appears. Sizes, backgrounds and visibility are rewritten in every
 * branch because holders are recycled between records.
 */
package app.adapter;

import app.helper.ViewAnimator;

import com.alpha.book.R;



import app.helper.ContextUtils;

import app.util.DeviceUtils2;

import app.util.DateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;

import com.alpha.origin.entity.chat.BetRecord;

import app.commonbinding.BetRecordItemBinding;

import app.ui.commonholder.ListRowHolder;

import java.util.Date;

public class BetRecordAdapter4 extends BaseListAdapter<BetRecord, ListRowHolder> {

    public BetRecordAdapter4() {
        super();
        // Item ids are the positions returned by getItemId, so a record keeps its id only while it
        // stays at the same position.
        this.setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the view for one plan number. On a match with winNumber it returns a 30dp box holding
     * a centred 21dp ball label and a small winMark label at the right edge; otherwise it returns
     * a plain label with 4dp margins. A null winNumber, as for an undrawn record, never matches
     * because String.equals returns false for null.
     */
    private View createHtmlTextView(Context context, int position, String number, String winNumber) {
        if (number.equals(winNumber)) {
            RelativeLayout root = new RelativeLayout(context);
            root.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewAnimator.dpToPxRounded(30, context),
                    ViewAnimator.dpToPxRounded(30, context)
            ));

            TextView loseLabel = new TextView(context);
            RelativeLayout.LayoutParams loseParams = new RelativeLayout.LayoutParams(
                    ViewAnimator.dpToPxRounded(21, context),
                    ViewAnimator.dpToPxRounded(21, context)
            );
            loseParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            loseLabel.setLayoutParams(loseParams);
            loseLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            loseLabel.setTextColor(ContextCompat.getColor(context, R.color.ballText));
            loseLabel.setGravity(Gravity.CENTER);
            loseLabel.setText(number);
            loseLabel.setBackgroundResource(R.drawable.win_ball);
            root.addView(loseLabel);

            TextView currentLabel = new TextView(context);
            RelativeLayout.LayoutParams currentParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            currentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            currentLabel.setLayoutParams(currentParams);
            currentLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            currentLabel.setTextColor(ContextCompat.getColor(context, R.color.winText));
            currentLabel.setText(R.string.winMark);
            root.addView(currentLabel);

            return root;
        } else {
            TextView label = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // position is the token index from the split, with empty tokens counted. Only index 0
            // also gets a left margin, so the row starts 4dp in and each label keeps a 4dp gap
            // after it.
            if (position == 0) {
                params.setMargins(
                        ViewAnimator.dpToPxRounded(4, context),
                        0,
                        ViewAnimator.dpToPxRounded(4, context),
                        0);
            } else {
                params.setMargins(
                        0,
                        0,
                        ViewAnimator.dpToPxRounded(4, context),
                        0);
            }

            params.gravity = Gravity.CENTER_VERTICAL;
            label.setLayoutParams(params);
            label.setGravity(Gravity.CENTER_VERTICAL);
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            label.setTextColor(ContextCompat.getColor(context, R.color.ballText));
            label.setText(number);
            return label;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ListRowHolder holder, final int index) {
        final Context context = ContextUtils.getContext(holder);
        BetRecord r = getItem(index);
        // Removes the number views left by the record this recycled holder showed before; without
        // this, a row would collect numbers from several records.
        holder.bar.removeAllViews();
        holder.titleView.setText(r.getPeriodNo());

        RelativeLayout.LayoutParams subLay = (RelativeLayout.LayoutParams) holder.subtitleView.getLayoutParams();
        // With a drawn number the badge is fixed at 21dp square to fit a ball; without one it
        // widens to hold the not-drawn text. The size is therefore rewritten on each bind.
        if (!TextUtils.isEmpty(r.getLotteryNumber())) {
            subLay.width = ViewAnimator.dpToPxRounded(21, context);
            subLay.height = ViewAnimator.dpToPxRounded(21, context);
            holder.subtitleView.setLayoutParams(subLay);
            holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.ballText));
            holder.subtitleView.setText(r.getLotteryNumber());
        } else {
            subLay.width = ViewGroup.LayoutParams.MATCH_PARENT;
            subLay.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.subtitleView.setLayoutParams(subLay);
            holder.subtitleView.setTextColor(ContextCompat.getColor(context, R.color.winText));
            holder.subtitleView.setText(R.string.notDrawn);
        }

        if(!TextUtils.isEmpty(r.getBetplanNumber())){
            boolean isWin = false;
            int number = 0;
            // Splitting on single spaces yields empty tokens wherever spaces repeat. These add no
            // view but still advance number: for "01  05" the tokens are "01", "" and "05", so
            // "05" is built with position 2.
            for(String v: r.getBetplanNumber().split(" ")){
                if(!TextUtils.isEmpty(v)) {
                    holder.bar.addView(createHtmlTextView(context, number, v, r.getLotteryNumber()));
                    if(v.equals(r.getLotteryNumber())){
                        isWin = true;
                    }
                }
                number++;
            }

            if(isWin){
                holder.subtitleView.setBackgroundResource(R.drawable.win_ball);
                ViewAnimator.setVisibleOrGone(holder.dateView, true);
            }else{
                holder.subtitleView.setBackgroundResource(R.color.neutral);
                ViewAnimator.setVisibleOrGone(holder.dateView, false);
            }
        }else{
            holder.subtitleView.setBackgroundResource(R.color.neutral);
            ViewAnimator.setVisibleOrGone(holder.dateView, false);
        }

        holder.firstLine.setText(r.getCurrentCost());
        holder.secondLine.setText(r.getTotalCost());

        if (!TextUtils.isEmpty(r.getWinLost())) {
            // Amounts longer than five characters get the smaller size: "-123.5" has six
            // characters and gets 11dip, while "88.5" gets 13dip.
            if (r.getWinLost().length() > 5) {
                holder.thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            } else {
                holder.thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            }
            holder.thirdLine.setText(r.getWinLost());
            // Zero or more is coloured as a win and anything below zero as a loss. Text that does
            // not parse as a double only prints a stack trace and leaves the colour from the
            // previous bind.
            try {
                if(Double.parseDouble(r.getWinLost()) >= 0){
                    holder.thirdLine.setTextColor(ContextCompat.getColor(context, R.color.winText));
                }else{
                    holder.thirdLine.setTextColor(ContextCompat.getColor(context, R.color.loseText));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            holder.thirdLine.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            holder.thirdLine.setText("");
        }

        // When isVg holds and a timestamp is present, the timestamp is read as milliseconds since
        // the epoch and shown as HH:mm. It must be a decimal long, because Long.parseLong throws
        // otherwise and nothing here catches it. In every other case getLotteryTime() is shown as
        // it is.
        if (DeviceUtils2.isVg(context)) {
            if (!TextUtils.isEmpty(r.getLotteryTimeTs())) {
                holder.fourthLine.setText(DateUtils.format(new Date(Long.parseLong(r.getLotteryTimeTs())), "HH:mm"));
            } else {
                holder.fourthLine.setText(r.getLotteryTime());
            }
        } else {
            holder.fourthLine.setText(r.getLotteryTime());
        }
    }

    @Override
    public void onViewRecycled(@NonNull ListRowHolder holder) {
        super.onViewRecycled(holder);
    }

    @NonNull
    @Override
    public ListRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against parent without being attached, so it gets layout params
        // suited to the list while the list itself adds it.
        return new ListRowHolder(BetRecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
