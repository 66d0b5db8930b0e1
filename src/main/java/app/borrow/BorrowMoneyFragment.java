/*
 * Shows the user's borrowing limit on a dashboard, opens the borrow and repay screens, and keeps
 * the numbers current through a presenter. initView creates a BorrowPresenterImpl with this
 * fragment as its BorrowView. It starts an auth check unless the "type" argument is true, then
 * requests the borrow info; results come back through onBorrowInfoLoaded and onAuthStatusChanged.
 * Both launched screens use request code 7, and onActivityResult adjusts the cached BorrowInfo
 * locally and redraws it without a new request. The presenter lives with the view and is released
 * in onDestroyView.
 */
package app.borrow;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.borrow.BorrowMoneyActivity;
import com.alpha.common.ui.activity.borrow.ReturnPrincipalActivity;
import com.alpha.origin.entity.borrow.BorrowInfo;

import app.base.PrefKeys;
import app.commonbinding.DashboardBinding;
import app.helper.ViewAnimator;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BorrowMoneyFragment extends BaseBindingFragment<DashboardBinding> implements BorrowView, View.OnClickListener {

    private BorrowPresenter presenter;
    private OnBorrowChangedListener changeListener;
    private BorrowInfo borrowInfo;
    /**
     * Guards pull-to-refresh: set when a request starts and cleared in onBorrowInfoLoaded, so a
     * second swipe while one is pending sends nothing. The first load in initView calls the
     * presenter directly and leaves this flag false.
     */
    private boolean loading = false;

    /**
     * 加载借款信息
     */
    private void requestBorrowInfo() {
        if (!loading) {
            loading = true;
            presenter.loadBorrowInfo();
        }
    }

    private void onRefresh() {
        if (!loading) requestBorrowInfo();
    }

    /**
     * The click object is ignored; the cached borrowInfo, null before the first load, goes under
     * "data", and request code 7 routes the result to onActivityResult.
     */
    private void openBorrowMoney(Object obj) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", borrowInfo);
        startActivityForResultWithExtras(BorrowMoneyActivity.class, 7, bundle);
    }

    private void openReturnPrincipal(Object obj) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", borrowInfo);
        startActivityForResultWithExtras(ReturnPrincipalActivity.class, 7, bundle);
    }

    private void finishActivity() {
        requireActivity().finish();
    }

    /**
     * The guide flag is stored under "type"; when it is true, initView skips the auth check.
     */
    public static BorrowMoneyFragment newInstance(boolean guide) {
        Bundle args = new Bundle();
        args.putBoolean("type", guide);
        BorrowMoneyFragment fragment = new BorrowMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置借款额度为0
     */
    private void showEmptyBorrowInfo() {
        // Resets the gauge, the remaining amount and the rate line to zero; used before the first
        // response and whenever a response carries null.
        binding.dashboardView.setProgress(0, 0);
        binding.tag2.setText(String.valueOf(0));
        binding.tag5.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.borrowLimitRateFormat), "0", "0"));
    }

    @Override
    public void onBorrowInfoLoaded(BorrowInfo data) {
        loading = false;
        binding.root.setRefreshing(false);
        // The listener is told even when data is null, and before the view is redrawn.
        if (changeListener != null) changeListener.onBorrowChanged(data);
        if (data != null) {
            this.borrowInfo = data;
            // Gauge maximum is the limit and progress is the remaining amount, both truncated to
            // int; e.g. limit 5000 and borrowed amount 1200 give setProgress(5000, 3800), and tag2
            // shows the same 3800 difference as text.
            binding.dashboardView.setProgress((int) data.getJiebeiLimit(), (int) (data.getJiebeiLimit() - data.getJiebeiAmount()));
            binding.tag2.setText(String.valueOf(data.getJiebeiLimit() - data.getJiebeiAmount()));
            // The daily rate is multiplied by 10000 before formatting, so a rate of 0.0005 is
            // shown as about 5.
            binding.tag5.setText(String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.borrowLimitRateFormat), String.valueOf(data.getJiebeiLimit()), String.valueOf(data.getDailyInterestRate() * 10000.0F)));
        } else {
            showEmptyBorrowInfo();
        }
    }

    @Override
    public void onAuthStatusChanged(boolean authorized) {
        // The guide dialog appears whenever the stored borrowPermitted flag is false, whatever
        // value authorized has; the avatar, which also dials the service number, is shown only
        // when authorized is true.
        if (!PrefKeys.borrowPermitted.get(requireContext())) showGuideDialog();
        ViewAnimator.setVisibleOrGone(binding.avatarImage, authorized);
    }

    @Override
    public DashboardBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return DashboardBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setChangeListener(OnBorrowChangedListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface OnBorrowChangedListener {

        void onBorrowChanged(BorrowInfo data);

    }

    public void showGuideDialog() {
        ProductFragment dialog = new ProductFragment();
        // Closing the guide dialog finishes the host activity.
        dialog.setOnCloseListener(this::finishActivity);
        dialog.show(getChildFragmentManager(), "guide_borrow");
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        binding.tag3.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        showEmptyBorrowInfo();

        presenter = new BorrowPresenterImpl(requireContext(), this);
        binding.root.setOnRefreshListener(this::onRefresh);

        // throttleFirst keeps only the first click in each 2-second window, so a quick double tap
        // opens one screen.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tag)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(obj -> openBorrowMoney(obj));

        com.jakewharton.rxbinding2.view.RxView.clicks(binding.tag4)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(obj -> openReturnPrincipal(obj));

        // Missing arguments also skip the auth check.
        if (getArguments() != null && !getArguments().getBoolean("type", false)) {
            presenter.checkAuthStatus();
        }
        presenter.loadBorrowInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == 7 && data != null) {
            // type 0 adds the returned value to the borrowed amount, any other type subtracts it
            if (data.getIntExtra("type", 0) == 0) {
                // The returned "value" string is parsed as a double; e.g. amount 1200 with type 0
                // and value "300" becomes 1500, then onBorrowInfoLoaded redraws it as if freshly
                // loaded and notifies the listener.
                borrowInfo.setJiebeiAmount(borrowInfo.getJiebeiAmount() + Double.parseDouble(data.getStringExtra("value")));
            } else {
                borrowInfo.setJiebeiAmount(borrowInfo.getJiebeiAmount() - Double.parseDouble(data.getStringExtra("value")));
            }
            onBorrowInfoLoaded(borrowInfo);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is made with each view, so its requests end with the view.
        presenter.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Both tag3 and the avatar dial the number kept by the presenter's last failed auth check;
        // nothing happens until one is kept.
        if (v.getId() == binding.tag3.getId() || v.getId() == binding.avatarImage.getId()) {
            presenter.dialServicePhone();
        }
    }
}
