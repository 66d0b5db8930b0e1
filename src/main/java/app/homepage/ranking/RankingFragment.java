/*
 * Home page screen that shows a grid of feature entry buttons and a prize ranking list kept in a
 * child fragment. initView wires every button to onClick, starts the RankingPresenter polling
 * loop, and places the title bar below the status bar. Each poll result arrives through
 * showRanking, which either updates the existing child fragment or creates and adds it. Taps on
 * account features check the stored user token and account flags first, and show a toast instead
 * of navigating when a check fails. The two enabled flags set by setIconColors are shared with
 * onClick and decide whether the VelneLin and borrow buttons do anything.
 */
package app.homepage.ranking;

import databinding.RankingFragmentBinding;

import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentTransaction;

import app.ui.BaseBindingFragment;

import com.alpha.book.ui.activity.live.LiveMenuActivity;
import com.alpha.book.ui.activity.personalCenter.betSet.BetSetActivity;
import com.alpha.book.ui.fragment.homepagev2.HomeV2Fragment;
import com.alpha.common.ui.activity.ContainerActivity;
import com.alpha.common.ui.activity.agentCenter.agent.AgentCenterActivity;
import com.alpha.common.ui.activity.borrow.BorrowActivity;
import com.alpha.common.ui.activity.helpCenter.help.HelpCenterActivity;
import com.alpha.common.ui.activity.infoCenter.InfoCenterActivity;
import com.alpha.common.ui.activity.personalCenter.gameRule.GameRuleActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.homepage.PrizeRankingItem;

import app.base.PrefKeys;

import java.util.ArrayList;

import app.util.ToastUtils;

public class RankingFragment extends BaseBindingFragment<RankingFragmentBinding> implements RankingView, View.OnClickListener {
    /**
     * Cached child fragment that shows the ranking, so each poll result updates it instead of
     * adding a new one.
     */
    private HomeV2Fragment rankingChild;

    /**
     * Created in initView and released in onDestroyView.
     */
    private RankingRefresher presenter;

    /**
     * Set only by setIconColors and read by onClick; both stay false until setIconColors is
     * called, so those two buttons do nothing before then.
     */
    private boolean velneLinEnabled;
    private boolean borrowEnabled;

    @Override
    public RankingFragmentBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return RankingFragmentBinding.inflate(inflater,container,false);
    }



    /**
     * Stores the two flags for onClick and tints each button, fully desaturated when disabled and
     * in normal color when enabled.
     */
    public void setIconColors(boolean velneLinEnabled, boolean borrowEnabled) {
        this.velneLinEnabled = velneLinEnabled;
        this.borrowEnabled = borrowEnabled;
        // One matrix is shared by both buttons, but each branch sets its saturation again before
        // building a filter, so the borrow button's tint does not depend on the VelneLin branch.
        final ColorMatrix matrix = new ColorMatrix();

        // Nothing is tinted unless the binding holds both buttons, although the flags are stored
        // either way.
        if(binding.velneLinButton!=null && binding.borrowButton!=null){

            // 余额宝入口
            if(!velneLinEnabled){
                matrix.setSaturation(0); // 0 表示灰色, 1 表示正常颜色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.velneLinButton.setColorFilter(filter);
            } else {
                matrix.setSaturation(1); // 0 表示灰色, 1 表示正常颜色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.velneLinButton.setColorFilter(filter);
            }

            // 借款入口
            if(!borrowEnabled) {
                matrix.setSaturation(0); // 0 表示灰色, 1 表示正常颜色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.borrowButton.setColorFilter(filter);
            } else {
                matrix.setSaturation(1); // 0 表示灰色, 1 表示正常颜色
                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                binding.borrowButton.setColorFilter(filter);
            }

        }
    }

    /**
     * Uses isGrey directly as the visibility flag for both views, so the indicator and the live
     * menu button show together and hide together; a view missing from the binding is skipped.
     */
    public void applyGrayState(boolean isGrey){
        if (binding.stateIndicator!=null){
            ViewAnimator.setVisibleOrGone(binding.stateIndicator, isGrey);
        }
        if (binding.liveMenuButton!=null){
            ViewAnimator.setVisibleOrGone(binding.liveMenuButton, isGrey);

        }
    }

    public void onRechargeClick(){

    }

    @Override
    public void showRanking(ArrayList<PrizeRankingItem> list) {
        if (rankingChild == null) {
            // Looks for a child fragment already in the ranking container, for example one
            // restored by the fragment manager after recreation, before deciding to create one.
            rankingChild = (HomeV2Fragment) getChildFragmentManager().findFragmentById(2131298057);
        }
        if (rankingChild != null) {
            rankingChild.updateData(list);
        } else {
            // On first data the child is created with the list in its arguments under "data" and
            // added to the same container that the lookup above searches.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            rankingChild = new HomeV2Fragment();
            final Bundle args = new Bundle();
            args.putParcelableArrayList("data",list);
            rankingChild.setArguments(args);
            transaction.add(2131298057, rankingChild);
            // A poll result can arrive after the fragment's state has been saved, when a plain
            // commit would throw; this commit goes ahead and may be lost on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initView() {

        binding.rechargeButton.setOnClickListener(this);
        binding.firstContainerEntry.setOnClickListener(this);
        binding.secondContainerEntry.setOnClickListener(this);
        binding.agentCenterButton.setOnClickListener(this);
        binding.velneLinButton.setOnClickListener(this);
        binding.borrowButton.setOnClickListener(this);
        binding.infoCenterButton.setOnClickListener(this);
        binding.helpCenterButton.setOnClickListener(this);
        binding.liveMenuButton.setOnClickListener(this);
        binding.gameRuleButton.setOnClickListener(this);
        binding.betSetButton.setOnClickListener(this);

        // Polling starts here, and the first fetch is made at once rather than after the first
        // interval.
        presenter = new RankingPresenter(requireContext(), this);
        presenter.startPolling();

        // New layout params replace the title bar's existing ones: a 44dp height at full width,
        // pinned to the parent's top.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44, requireContext())
        );
        params.topToTop = ConstraintSet.PARENT_ID;
        // The top margin equals the status bar height, so the title bar sits just below the status
        // bar.
        params.setMargins(0, StatusBarHelper.getStatusBarHeight(requireContext()), 0, 0);
        binding.titleBar.setLayoutParams(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so only a confirmed result leads to navigation.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 5 opens the VelneLin info screen after a successful result.
            case 5: {
                startActivityClassWithTransition(VelneLinInfoActivity.class);
            }
            break;


            // Request code 6 opens the borrow screen with the same "type" flag that a direct tap
            // on the borrow button sends.
            case 6:{
                Bundle bundle = new Bundle();
                bundle.putBoolean("type", PrefKeys.borrowType.get(requireContext()));
                startActivityWithExtras(BorrowActivity.class, bundle);
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by comparing IDs with the bound buttons; an ID that matches none of
        // them does nothing.
        if (v.getId() == binding.rechargeButton.getId()) {
            onRechargeClick();
        } else if (v.getId() == binding.firstContainerEntry.getId()) {
            Bundle data = new Bundle();
            // The two container entries open the same activity and differ only in the "code"
            // extra, 0 or 1.
            data.putInt("code", 0);
            startActivityWithExtras(ContainerActivity.class, data);
        } else if (v.getId() == binding.secondContainerEntry.getId()) {
            Bundle data = new Bundle();
            data.putInt("code", 1);
            startActivityWithExtras(ContainerActivity.class, data);
        } else if (v.getId() == binding.agentCenterButton.getId()) {
            // 代理中心
            if(TextUtils.isEmpty(PrefKeys.userToken.get(requireContext()))){
                ToastUtils.show(2131821819,requireContext());
            }else {
                // Only a stored user type of exactly "10" opens the agent center; a null value
                // also fails this check, because equals is called on the literal.
                if ("10".equals(PrefKeys.userType.get(requireContext()))) {
                    startActivityClassWithTransition(AgentCenterActivity.class);
                } else {
                    ToastUtils.show(2131821820,requireContext());
                }
            }

        } else if (v.getId() == binding.velneLinButton.getId()) {
            // 余额宝
            if(TextUtils.isEmpty(PrefKeys.userToken.get(requireContext()))){
                ToastUtils.show(2131821819,requireContext());
            }else {
                // A restricted account is refused before the enabled flag is checked, so it gets a
                // toast even when the feature is enabled.
                if (PrefKeys.restrictedAccount.get(requireContext())) {
                    ToastUtils.show(2131821807,requireContext());
                } else {
                    // When the feature is disabled the tap is ignored without a message, and only
                    // the grey tint from setIconColors shows that state.
                    if(velneLinEnabled){
                        startActivityClassWithTransition(VelneLinInfoActivity.class);
                    }
                }
            }

        } else if (v.getId() == binding.borrowButton.getId()) {
            // 借款
            if (TextUtils.isEmpty(PrefKeys.userToken.get(requireContext()))) {
                ToastUtils.show(2131821819,requireContext());
            } else {
                if (PrefKeys.restrictedAccount.get(requireContext())) {
                    ToastUtils.show(2131821807,requireContext());
                } else {
                    // The borrow screen gets the stored borrow type as its "type" extra.
                    if(borrowEnabled){
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("type", PrefKeys.borrowType.get(requireContext()));
                        startActivityWithExtras(BorrowActivity.class, bundle);
                    }
                }
            }

        } else if (v.getId() == binding.infoCenterButton.getId()) {
            // 资讯中心
            startActivityClassWithTransition(InfoCenterActivity.class);
        } else if (v.getId() == binding.helpCenterButton.getId()) {
            // 帮助中心
            startActivityClassWithTransition(HelpCenterActivity.class);
        } else if (v.getId() == binding.liveMenuButton.getId()) {
            // 真人直播
            startActivityClassWithTransition(LiveMenuActivity.class);
        } else if (v.getId() == binding.gameRuleButton.getId()) {
            // 游戏规则
            startActivityClassWithTransition(GameRuleActivity.class);
        } else if (v.getId() == binding.betSetButton.getId()){
            // 投注设置
            startActivityClassWithTransition(BetSetActivity.class);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the polling timer and any request in flight, and detaches this view from the
        // presenter, before the view hierarchy is torn down.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
