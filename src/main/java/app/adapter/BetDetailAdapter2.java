/*
 * Lists BetOrderEntity rows as four text columns (play name, lottery number, top odds and bet
 * amount) and reports taps on a row by its position. One number formatter, built once in the
 * constructor, formats both numeric columns.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.RelativeListBinding;
import app.listener.ItemClickListener;
import app.ui.commonholder.RelativeTextHolder;
import app.util.MoneyFormatter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.betting.BetOrderEntity;

import java.text.NumberFormat;

public class BetDetailAdapter2 extends BaseListAdapter<BetOrderEntity, RelativeTextHolder>
    implements View.OnClickListener {
  private final NumberFormat oddsFormat;

  private ItemClickListener listener;

  public BetDetailAdapter2() {
    // Ids are positions, so a row's id changes when items are inserted or removed ahead of it.
    setHasStableIds(true);
    oddsFormat = MoneyFormatter.createFormatter();
  }

  @Override
  public long getItemId(int p) {
    return p;
  }

  @Override
  public void onBindViewHolder(@NonNull RelativeTextHolder h, int p) {
    final BetOrderEntity en = getItem(p);
    h.textOne.setText(en.getPlayChildName());
    h.textTwo.setText(en.getLotteryNumber());
    // Uses only the first odds entry's maximum, so every bound order needs a non-empty odds list.
    h.textThree.setText(oddsFormat.format(en.getOddsList().get(0).getMaxOdds()));
    h.textFour.setText(oddsFormat.format(en.getBetAmount()));
    h.container.setTag(p);
    h.container.setOnClickListener(this);
  }


  @NonNull
  @Override
  public RelativeTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RelativeTextHolder(RelativeListBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  @Override
  public void onViewRecycled(@NonNull RelativeTextHolder helper) {
    super.onViewRecycled(helper);
  }

  public void setListener(ItemClickListener l) {
    listener = l;
  }


  @Override
  public void onClick(View s) {
    // The container's tag holds the row position stored during binding.
    if (listener != null) listener.onItemClick((int) s.getTag());
  }
}
