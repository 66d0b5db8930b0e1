/*
 * Caches a record row's title, subtitle, date, bar layout and four text lines, each taken from the
 * binding field of the same name. An adapter fills these for each item. Any field it leaves
 * untouched keeps the text of the item that last used the recycled holder.
 */
package app.ui.commonholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.commonbinding.BetRecordItemBinding;

public class ListRowHolder extends RecyclerView.ViewHolder{

    public TextView titleView;
    public TextView subtitleView;
    public TextView dateView;
    public LinearLayout bar;
    public TextView firstLine;
    public TextView secondLine;
    public TextView thirdLine;
    public TextView fourthLine;

    public ListRowHolder(BetRecordItemBinding binding) {
        super(binding.getRoot());
        titleView=binding.titleView;
        subtitleView=binding.subtitleView;
        dateView=binding.dateView;
        bar=binding.bar;
        firstLine=binding.firstLine;
        secondLine=binding.secondLine;
        thirdLine=binding.thirdLine;
        fourthLine=binding.fourthLine;
    }
}
