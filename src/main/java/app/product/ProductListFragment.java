/*
 * Shows recently played products in a grid and routes taps by product type to a BetView presenter,
 * which answers through showLottery or showPayment. Type "2" items open a lottery and type "3"
 * items launch a payment prompt, both using fields parsed from the item's comma-separated link.
 * initView builds the presenter and recycler, and runs again on each visible resume. Taps are
 * throttled so only one per second is acted on.
 */
package app.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.LinkAdapter2;
import app.base.PrefKeys;
import app.bet.lottery.BetListView;
import app.bet.lottery.BetPresenter;
import app.bet.lottery.BetView;
import app.commonbinding.RecyclerContainerBinding;
import app.helper.WebNavigator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.BaseBindingFragment;
import app.util.DeviceUtils2;
import app.util.ToastUtils;
import com.alpha.common.ui.activity.betting.BettingActivity;
import com.alpha.origin.entity.betting.LotteryInfo;
import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import java.util.List;

public class ProductListFragment extends BaseBindingFragment<RecyclerContainerBinding> implements BetListView, ItemClickListener {

    /**
     * Null until setupRecycler runs, which is why each callback checks it first.
     */
    private LinkAdapter2 adapter;
    private BetView presenter;
    /**
     * Time of the last accepted tap in milliseconds; 0 means no tap yet.
     */
    private long lastClickTime;

    private void setupRecycler() {
        binding.list.setItemAnimator(new DefaultItemAnimator());
        // Those three device checks get 3 columns; all other devices get 4.
        if(DeviceUtils2.isVGolden(requireContext()) || DeviceUtils2.isVWhiteBlue(requireContext()) || DeviceUtils2.isDf(requireContext())){
            binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        }else{
            binding.list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        }
        adapter = new LinkAdapter2();
        adapter.setItemClickListener(this);
        binding.list.setAdapter(adapter);
    }

    @Override
    public void updateFavorite(int index) {
        // Ignores stale indexes: with 5 items, index 5 or -1 leaves the list untouched.
        if (adapter != null && index > -1 && adapter.getItemCount() > index) {
            adapter.removeItem(index);
        }
    }

    @Override
    public void showLotteries(List<PlayedRecentlyEntity> lotteries) {
        if (adapter != null) {
            adapter.clearItems();
            adapter.replaceItems(lotteries);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Taps within 1000 ms of the last accepted one are dropped: accepted at 10000, a tap at
        // 10800 is ignored and one at 11001 goes through. The time is stored before the position
        // check, so even an out-of-range tap restarts the window.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            if (adapter != null && position > -1 && adapter.getItemCount() > position) {
                // For type "2" the link needs at least three parts, though only the first two are
                // passed: "a,b,c" calls loadLottery("a", "b"). split drops trailing empty parts,
                // so "a,b," yields two parts and is ignored.
                if ("2".equals(adapter.getItem(position).getProductType())) {
                    String link = adapter.getItem(position).getLink();
                    if (!TextUtils.isEmpty(link)) {
                        String[] pars = link.split(",");
                        if (pars.length > 2) {
                            presenter.loadLottery(pars[0], pars[1]);
                        }
                    }
                } else if ("3".equals(adapter.getItem(position).getProductType())) {
                    // For type "3" the link needs at least five parts. They are passed out of
                    // order: for "p0,p1,p2,p3,p4" the call is openPayment(p3, p0, p1, linkName,
                    // p2, p4). Any other product type does nothing.
                    String link = adapter.getItem(position).getLink();
                    if (!TextUtils.isEmpty(link)) {
                        String[] pars = link.split(",");
                        if (pars.length > 4) {
                            presenter.openPayment(pars[3], pars[0], pars[1], adapter.getItem(position).getLinkName(), pars[2], pars[4]);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showLottery(LotteryInfo info) {
        // Status "0" means unavailable and only shows a toast; any other value opens the betting
        // screen with id, icon, code and status as extras.
        if ("0".equals(info.getStatus())) {
            ToastUtils.show(R.string.lottery_unavailable, requireContext());
        } else {
            Bundle extras = new Bundle();
            extras.putString("id", info.getLotteryId());
            extras.putString("pic", info.getLotteryIcon());
            extras.putString("code", info.getCode());
            extras.putString("status", info.getStatus());
            startActivityWithExtras(BettingActivity.class, extras);
        }
    }

    @Override
    public void showPayment(String balanceId, String id, String aid, String name, String platType, String gameType, String extra, String extraData) {
        WebNavigator.showLaunchPromptAlt(requireActivity(), balanceId, id, aid, name, platType, gameType, extra, extraData);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Each call builds a new presenter with bet type "0" (or the "type" argument). onResume calls this again, so the
        // presenter is replaced on every visible resume.
        presenter = new BetPresenter(requireContext(), this);
        presenter.setBetType(getArguments() != null ? getArguments().getString("type", "0") : "0");
        setupRecycler();
        // The initial refresh runs only when a login token is stored; otherwise the grid stays
        // empty.
        if (!TextUtils.isEmpty(PrefKeys.token.load(requireContext())))
            presenter.refresh(true);
    }

    @Override
    public RecyclerContainerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false leaves attaching the view to the fragment framework.
        return RecyclerContainerBinding.inflate(inflater, container, false);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own destroy so its work stops while the
        // view is still valid.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-running initView also installs a new layout manager and adapter, so the grid is
        // rebuilt on each visible resume.
        if (isVisible() && isResumed()) {
            initView();
        }
    }
}
