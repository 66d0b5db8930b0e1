/*
 * Draws lottery numbers as balls in a ListView. An entry of "+" becomes a grey separator cell.
 * Every other entry gets a background from the tail colour map and, under it, either a zodiac
 * image or a zodiac name, depending on LotteryUtils.isNonChineseLocale. Both zodiac lookups take
 * the date stored through setDate or setTime. setNumbers and setItems only store the list and do
 * not notify the view, so the caller must refresh it.
 */
package app.adapter;

import com.alpha.book.R;

import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import app.commonbinding.LinearTextImageBinding;
import app.ui.commonholder.InfoViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.Date;
import java.util.List;
import java.util.Map;

import app.util.Logger;

public class LotteryNumberAdapter extends BaseAdapter {

    private final Context context;
    private final Map<String, Integer> backgroundMap;
    private final boolean useImages;
    /**
     * Filled from R.array.ballImages in the constructor and passed to getZodiacValueAt, which
     * picks the image for a number.
     */
    private final int[] ballImageIds = new int[12];

    private List<String> numbers;
    private Date date;
    private boolean highlighted;

    public LotteryNumberAdapter(Context context) {
        this.context = context;
        this.backgroundMap = LotteryUtils.buildTailColorMap();
        this.useImages = LotteryUtils.isNonChineseLocale(context);

        // A missing array entry yields 0 through the default argument, and the TypedArray is
        // recycled once all twelve entries have been read.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.ballImages);
        for (int i = 0; i < 12; i++) {
            ballImageIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
    }

    /**
     * Same setup as the other constructor, but it also sets highlighted, which turns the separator
     * text and the zodiac-name text white.
     */
    public LotteryNumberAdapter(Context context, boolean highlighted) {
        this.context = context;
        this.backgroundMap = LotteryUtils.buildTailColorMap();
        this.highlighted = highlighted;
        this.useImages = LotteryUtils.isNonChineseLocale(context);

        TypedArray ta = context.getResources().obtainTypedArray(R.array.ballImages);
        for (int i = 0; i < 12; i++) {
            ballImageIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
    }

    @Override
    public String getItem(int position) {
        return numbers.get(position);
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public void setDate(long timestamp) {
        // A timestamp of 0 means "now", so the zodiac lookups then use the current date.
        if (timestamp == 0) {
            this.date = new Date();
        } else {
            this.date = new Date(timestamp);
        }
    }

    /**
     * setTime and setItems are plain aliases for setDate and setNumbers.
     */
    public void setTime(long timestamp) {
        setDate(timestamp);
    }

    public void setItems(List<String> numbers) {
        setNumbers(numbers);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never called before setNumbers.
        return numbers == null ? 0 : numbers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfoViews holder;
        // The holder travels in the view's tag, so a recycled convertView reuses its child views
        // without inflating again.
        if (convertView == null) {
            LinearTextImageBinding binding = LinearTextImageBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new InfoViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (InfoViews) convertView.getTag();
        }

        if ("+".equals(getItem(position))) {
            ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
            ViewAnimator.setVisibleOrGone(holder.iconImage, false);
            holder.titleText.setBackgroundResource(R.color.separatorBg);

            if (highlighted) {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
            }
        } else {
            if (useImages) {
                /**
                 * 顯示號碼對應的圖片
                 */
                ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
                ViewAnimator.setVisibleOrGone(holder.iconImage, true);
                // Integer.parseInt throws on a non-numeric entry, and in image mode this call is
                // not wrapped in a try block, so every entry other than "+" must be an integer.
                int imageRes = LotteryUtils.getZodiacValueAt(Integer.parseInt(getItem(position)), date, ballImageIds);
                holder.iconImage.setImageResource(imageRes);
            } else {
                /**
                 * 顯示號碼對應的文字
                 */
                ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
                ViewAnimator.setVisibleOrGone(holder.iconImage, false);

                if (highlighted) {
                    holder.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                }

                // If the name lookup fails, the exception is only logged and the subtitle keeps
                // whatever text it had before.
                try {
                    String zodiacName = LotteryUtils.getZodiacNameAt(Integer.parseInt(getItem(position)), date);
                    holder.subtitleText.setText(zodiacName);
                } catch (Exception e) {
                    Logger.log(e.toString());
                }
            }

            // A number with no mapping, or one mapped to 0, gets the fallback ball drawable.
            if (backgroundMap.get(getItem(position)) == null || backgroundMap.get(getItem(position)) == 0) {
                holder.titleText.setBackgroundResource(R.drawable.ball_bg_fallback);
            } else {
                holder.titleText.setBackgroundResource(backgroundMap.get(getItem(position)));
            }
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // The number text is set for every entry, including the "+" separator.
        holder.titleText.setText(getItem(position));
        return convertView;
    }
}
