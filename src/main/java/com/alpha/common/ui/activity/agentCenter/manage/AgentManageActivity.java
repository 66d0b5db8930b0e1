/*
 * Lists an agent's subordinates in a paged expandable list, with a horizontal strip of summaries
 * above it that always starts with a blank placeholder entry. Requests go to a ManagePresenter,
 * which answers through showSubordinates, appendSubordinates, onUpdateSuccess and hideLoading.
 * Searching by user code, drilling into a user, or removing a summary resets pageNo to 1. Each of
 * these also sets pageByUserId and pageUserId, which tell loadMore which query to repeat for later
 * pages. Detail and bonus dialogs open from list rows; the bonus dialog lets a user's group number
 * be raised in steps of 2, up to the current agent's group less levelOffset.
 */
package com.alpha.common.ui.activity.agentCenter.manage;

import adapter.AgentExpandAdapter;
import adapter.SummaryAdapter;
import app.base.PrefKeys;
import app.commonbinding.SearchListBinding2;
import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;
import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import com.alpha.book.R;

import dialog.CustomDialog;
import dialog.DialogContent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.activity.agentCenter.angecyReport.AgencyReportActivity;
import com.alpha.common.widget.MoreExpandListView;
import com.alpha.origin.entity.agent.BonusGroup;
import com.alpha.origin.entity.agent.UserAgentInfo;
import com.alpha.origin.entity.agent.UserAgentSummary;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AgentManageActivity extends ThemeActivity implements ManageView, SummaryAdapter.Listener, MoreExpandListView.OnLoadMoreListener, View.OnClickListener {
    private AgentExpandAdapter expandAdapter;
    private ManageContract presenter;
    private SearchListBinding2 binding;
    private SummaryAdapter recyclerAdapter;
    private CustomDialog detailDialog;
    /**
     * Never reassigned, so every request that passes keyword sends this same value.
     */
    private final String keyword = "";
    /**
     * 1-based page last requested; loadMore bumps it before sending, and every reset path sets it
     * back to 1.
     */
    private int pageNo=1;
    /**
     * Set by loadMore and cleared in appendSubordinates, so a second scroll-to-end is ignored
     * while a page is in flight.
     */
    private boolean loading = false;
    /**
     * Computed from the total in each response; once true, loadMore does nothing until a later
     * response says more rows remain.
     */
    private boolean noMore = false;
    /**
     * True while the list shows a drilled-in user's subordinates, so later pages follow pageUserId.
     */
    private boolean pageByUserId = false;
    /**
     * User whose subordinates are paged while pageByUserId is true; taken from a list row or from
     * the last remaining summary.
     */
    private String pageUserId;
    private final int pageSize = 50;
    /**
     * Lowers the bonus ceiling below the current agent's group; read from preferences in onCreate
     * and left at 0 when missing or not a number.
     */
    private int levelOffset = 0;
    private final int firstPage = 1;

    /**
     * Drills into the given user: paging restarts at page 1 in user-id mode so loadMore keeps
     * following this user, then page 1 is requested.
     */
    private void loadUserData(UserAgentInfo userAgentInfo){

        pageNo = 1;
        pageByUserId = true;
        pageUserId = userAgentInfo.getUserId();
        presenter.loadSubordinatesByUserId(1, pageSize, false, "", userAgentInfo.getUserId());
    }

    private void initExpandList(){
        expandAdapter = new AgentExpandAdapter(this);
        binding.listView.setAdapter(expandAdapter);
        expandAdapter.setListener(new AgentExpandAdapter.Listener() {
            @Override
            public void onBonusClick(int position) {
                if (expandAdapter==null || expandAdapter.getItems()==null) return;
                //只允许单个用户操作
                if (recyclerAdapter.getItemCount()>1){
                    Toast.makeText(AgentManageActivity.this, R.string.multiUserHint, Toast.LENGTH_SHORT).show();
                    return;
                }

                showBonusDialog(expandAdapter.getItems().get(position));
            }

            @Override
            public void onLoadUserClick(final int position) {
                if (expandAdapter==null || expandAdapter.getItems()==null) return;

                loadUserData(expandAdapter.getItems().get(position));
            }

            @Override
            public void onShowDetail(int position) {
                if (expandAdapter==null || expandAdapter.getItems()==null) return;

                showDetailDialog(expandAdapter.getItems().get(position));
            }

            @Override
            public void onReportClick(int position) {
                if (expandAdapter==null || expandAdapter.getItems()==null) return;
                // Hands the row's user id and user code to the report screen under the keys "id"
                // and "value".
                Bundle bundle=new Bundle();
                bundle.putString("id",expandAdapter.getItems().get(position).getUserId());
                bundle.putString("value",expandAdapter.getItems().get(position).getUserCode());
                goToActivityWithBundle(AgencyReportActivity.class,bundle);

            }

            @Override
            public void onGroupExpanded(int groupPosition) {
                collapseOtherGroups(groupPosition);
            }
        });

        // Returning false lets the list expand and collapse groups itself; the child listener
        // returns true so taps on child rows are consumed with no action.
        binding.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> false);
        binding.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> true);

        // Scrolling to the end reaches onLoadMore, which pages through loadMore.
        binding.listView.setLoadingListener(this);

    }

    /**
     * Keeps at most one group open: after a group expands, every other expanded group is
     * collapsed, checked by index across the adapter's group count.
     */
    private void collapseOtherGroups(int groupPositionExpanded){
        int totalGroupCount = binding.listView.getExpandableListAdapter().getGroupCount();
        for(int i = 0; i < totalGroupCount; i++){
            if (i != groupPositionExpanded && binding.listView.isGroupExpanded(i))
                binding.listView.collapseGroup(i);
        }
    }

    private void initRecyclerView() {
        binding.resultList.setHasFixedSize(true);
        binding.resultList.setItemAnimator(new DefaultItemAnimator());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal strip of UserAgentSummary entries; index 0 is a blank summary, and entries
        // returned by the presenter follow it.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.resultList.setLayoutManager(layoutManager);
        recyclerAdapter = new SummaryAdapter(this);
        recyclerAdapter.setListener(this);
        binding.resultList.setAdapter(recyclerAdapter);
        binding.resultList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(R.color.divider_color)
                .sizeResId(R.dimen.divider_size)
                .build());

        // Seeds the placeholder so the strip is not empty before the first response arrives.
        recyclerAdapter.addItem(new UserAgentSummary());

        binding.resultList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A negative right offset pulls each following item 24 px to the left, so
                // neighbours overlap.
                outRect.right = -24;
            }
        });
    }

    private void initSearch() {
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * Starts a fresh search by the typed user code: page 1, code mode, and the summary strip cut
     * back to the placeholder at once rather than waiting for the response.
     */
    private void search(){
        BrowserLauncher.hideKeyboard(this,binding.searchInput);
        pageNo = 1;
        pageByUserId = false;
        presenter.loadSubordinatesByUserCode(pageNo, pageSize, false, "", binding.searchInput.getText().toString());

        if (recyclerAdapter!=null){
            List<UserAgentSummary> items = new ArrayList<>();
            items.add(new UserAgentSummary());
            recyclerAdapter.replaceItems(items);
        }
    }


    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action triggers a search; returning false for other actions
        // leaves them to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        }
        return false;
    }

    private static void onDetailDismissClick(CustomDialog dialog, View v){
        dialog.dismiss();
    }

    private void showDetailDialog(final UserAgentInfo userAgentInfo){
        // Currency unit appended to the balance and fee values below.
        final String suffix = PrefKeys.currencyUnit.get(this);
        DialogContent content = new DialogContent(R.layout.detail_dialog_layout);
        CustomDialog dialog = CustomDialog.create(this)
                .setContent(content)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .build();
        //赋值
        TextView tv = dialog.findViewById(R.id.userCodeText);
        tv.setText(userAgentInfo.getUserCode());
        tv = dialog.findViewById(R.id.userTypeText);
        tv.setText(userAgentInfo.getUserTypeText());
        tv = dialog.findViewById(R.id.bonusRateText);
        // Rate shown is (group - 1800) / 2000 as a percent; for group 1950 that is 150 / 2000 =
        // 0.075, passed as 7.5 to the bonus_rate_format pattern, after which "%" is appended.
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (userAgentInfo.getBonusGroupName()-1800)/2000f * 100)));
        tv = dialog.findViewById(R.id.bonusGroupText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "（%d）", userAgentInfo.getBonusGroupName()));
        tv = dialog.findViewById(R.id.balanceText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", MoneyFormatter.format(userAgentInfo.getBalance()), suffix));
        tv = dialog.findViewById(R.id.totalFeeText);
        // Fees are rounded half-up to 2 places and printed as a double, so 12.345 shows as 12.35
        // and 3.10 as 3.1.
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", BigDecimal.valueOf(userAgentInfo.getTotalFee()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), suffix));
        tv = dialog.findViewById(R.id.takeFeeText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", BigDecimal.valueOf(userAgentInfo.getTakeFee()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(), suffix));
        tv = dialog.findViewById(R.id.subuserCountText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", userAgentInfo.getSubuserCount()));
        //背景
        if ("00".equals(userAgentInfo.getOnlineStatus())){
            // Reached only for status "00"; any other value, null included, takes the offline look
            // below.
            dialog.findViewById(R.id.statusBackground).setBackgroundResource(R.drawable.online_background);
            ((ImageView)dialog.findViewById(R.id.statusIcon)).setImageResource(R.drawable.online_icon);
            ((TextView)dialog.findViewById(R.id.statusText)).setText(getString(R.string.onlineText));
        }else{
            dialog.findViewById(R.id.statusBackground).setBackgroundResource(R.drawable.offline_background);
            ((ImageView)dialog.findViewById(R.id.statusIcon)).setImageResource(R.drawable.offline_icon);
            ((TextView)dialog.findViewById(R.id.statusText)).setText(getString(R.string.offlineText));
        }

        tv = dialog.findViewById(R.id.offlineDayText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d%s", userAgentInfo.getOffLineDay(), getString(R.string.daysSuffix)));

        //登录时间
        if (userAgentInfo.getLoginTime()>0){
            // Set only for a positive login time; otherwise the text keeps whatever the layout
            // defines.
            tv = dialog.findViewById(R.id.loginTimeText);
            tv.setText(DateUtils.format(new Date(userAgentInfo.getLoginTime()), "yyyy-MM-dd HH:mm"));
        }

        //事件
        dialog.findViewById(R.id.detailCloseButton).setOnClickListener(v -> onDetailDismissClick(dialog, v));

        dialog.show();
    }

    /**
     * Closes the bonus dialog, which is held in the detailDialog field rather than a local.
     */
    private void onBonusDismissClick(View v){
        detailDialog.dismiss();
    }
    /**
     * Sends the new group number: with no room to raise (bonusOffset 0) the current number goes
     * back unchanged, otherwise each seek bar step adds 2, so progress 3 on group 1950 sends 1956.
     */
    private void onConfirmBonus(int bonusOffset, UserAgentInfo userAgentInfo, SeekBar bonusSeekBar, View v){
        if (bonusOffset==0){
            presenter.updateBonusGroup(userAgentInfo.getUserCode(), String.valueOf(userAgentInfo.getBonusGroupName()));
        }else{
            presenter.updateBonusGroup(userAgentInfo.getUserCode(), String.valueOf(userAgentInfo.getBonusGroupName()+bonusSeekBar.getProgress()*2));
        }

    }

    @SuppressLint("DefaultLocale")
    private void showBonusDialog(UserAgentInfo userAgentInfo){
        // The logged-in agent's bonus group caps what can be granted; no dialog opens until the
        // presenter has it.
        BonusGroup currentInfo = presenter.getCurrentAgent();
        if (currentInfo==null)
            return;

        int bonusOffset;
        // Room to raise is the agent's group less levelOffset, minus the user's group. With agent
        // 1960 and offset 2 the cap is 1958: a user at 1950 gets bonusOffset 8, while a user at or
        // above 1958 gets 0.
        if (userAgentInfo.getBonusGroupName()>currentInfo.getBonusGroupName()-levelOffset){
            bonusOffset = 0;
        }else{
            bonusOffset = ((currentInfo.getBonusGroupName()-levelOffset) - userAgentInfo.getBonusGroupName());
        }

        DialogContent content = new DialogContent(R.layout.bonus_dialog_layout);
        // Kept in the field so onBonusDismissClick and hideLoading can close it.
        detailDialog = CustomDialog.create(this)
                .setContent(content)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .build();
        //赋值
        TextView tv = detailDialog.findViewById(R.id.bonusUserCodeText);
        tv.setText(userAgentInfo.getUserCode());
        tv = detailDialog.findViewById(R.id.bonusUserTypeText);
        tv.setText(userAgentInfo.getUserTypeText());
        TextView rateInfoText = detailDialog.findViewById(R.id.bonusRateInfoText);

        rateInfoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (userAgentInfo.getBonusGroupName()-1800)/2000f * 100), userAgentInfo.getBonusGroupName()));
        tv = detailDialog.findViewById(R.id.bonusGroupValueText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", userAgentInfo.getBonusGroupName()));
        tv = detailDialog.findViewById(R.id.bonusRateValueText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (userAgentInfo.getBonusGroupName()-1800)/2000f * 100)));
        tv = detailDialog.findViewById(R.id.newBonusGroupText);
        // Shows the group and rate at the full bonusOffset, the top of the allowed range, not the
        // bar's current position.
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%d", userAgentInfo.getBonusGroupName()+bonusOffset));
        tv = detailDialog.findViewById(R.id.newBonusRateText);
        tv.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), (userAgentInfo.getBonusGroupName()+bonusOffset-1800)/2000f * 100)));

        final SeekBar bonusSeekBar = detailDialog.findViewById(R.id.bonusSeekBar);
        // With no room, the bar is pinned full and disabled so it reads as already at the cap.
        if (bonusOffset==0){
            bonusSeekBar.setProgress(1);
            bonusSeekBar.setMax(1);
            bonusSeekBar.setEnabled(false);
        }else{
            bonusSeekBar.setProgress(0);
            // Each step stands for 2 group points, so offset 8 gives 4 steps; an odd offset is
            // halved downward, so 7 allows 3 steps (+6).
            bonusSeekBar.setMax(bonusOffset/2);
        }

        bonusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Live preview of the rate at group + progress * 2, rounded half-up to 3 decimals
                // before the percent is taken; skipped when there is no room to raise.
                if (bonusOffset>0) {
                    double rate = BigDecimal.valueOf((userAgentInfo.getBonusGroupName() + progress * 2 - 1800) / 2000f).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    rateInfoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%（%d）", String.format(Locale.SIMPLIFIED_CHINESE, getString(R.string.bonus_rate_format), rate * 100), userAgentInfo.getBonusGroupName() + progress * 2));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //事件
        detailDialog.findViewById(R.id.bonusCloseButton).setOnClickListener(v -> onBonusDismissClick(v));
        // The confirm handler reads the bar's progress at click time, not when the dialog was
        // built.
        detailDialog.findViewById(R.id.bonusConfirmButton).setOnClickListener(v -> onConfirmBonus(bonusOffset, userAgentInfo, bonusSeekBar, v));

        detailDialog.show();
    }

    /**
     * Requests the next page of whichever list is showing; pageNo is incremented first so the
     * response's noMore check uses the page just asked for.
     */
    private void loadMore() {
        if (this.loading||noMore) return;
        this.loading = true;
        pageNo ++;
        // Paging follows the drilled-in user when there is one, otherwise the search text.
        if (pageByUserId)
            presenter.loadSubordinatesByUserId(pageNo, pageSize, true, keyword, pageUserId);
        else
            presenter.loadSubordinatesByUserCode(pageNo, pageSize, true, keyword, binding.searchInput.getText().toString());
    }

    @Override
    public void onLoadMore() {
        loadMore();
    }

    /**
     * Cuts the summary strip back to the entry at pos, dropping everything after it, then reloads
     * that entry's user from page 1. With 4 entries and pos 1, topCount is 2, the last two entries
     * go, and entry 1's user is reloaded.
     */
    @Override
    public void onUserRemoved(int pos) {
        //更新父相关信息
        int topCount = recyclerAdapter.getItemCount()-pos-1;
        
        for(int i=0; i<topCount; i++){
            recyclerAdapter.removeItem(recyclerAdapter.getItemCount()-1);
        }

        //上一级
        int posD = recyclerAdapter.getItemCount()-1;
        UserAgentSummary userAgentSummary = recyclerAdapter.getItem(posD);
        pageNo = 1;
        pageByUserId = true;
        pageUserId = userAgentSummary.getUserId();
        presenter.loadSubordinatesByUserId(1, pageSize, false, "", userAgentSummary.getUserId());

    }

    /**
     * Shows a response as a whole page. noMore turns true once pageNo * pageSize reaches the
     * total: with 120 users and 50 per page, page 2 still has more and page 3 does not. The strip
     * is rebuilt as the placeholder followed by the returned summaries.
     */
    @Override
    public void showSubordinates(int totalCount, List<UserAgentInfo> agentList, List<UserAgentSummary> agentSummary) {
        noMore = totalCount<=pageNo*pageSize;
        binding.listView.setMore(!noMore);

        if (expandAdapter!=null){
            expandAdapter.replaceItems(agentList);
            expandAdapter.notifyDataSetChanged();
        }

        if (recyclerAdapter!=null){
            List<UserAgentSummary> items = new ArrayList<>();
            items.add(new UserAgentSummary());
            if (agentSummary!=null&&agentSummary.size()>0)
                items.addAll(agentSummary);

            recyclerAdapter.replaceItems(items);
        }
    }

    /**
     * Closes any open bonus dialog and reloads the first page of the search-by-code list, leaving
     * drilled-in mode.
     */
    @Override
    public void hideLoading() {
        if (detailDialog!=null&&detailDialog.isShowing()){
            detailDialog.dismiss();
        }

        pageNo = 1;
        pageByUserId = false;
        presenter.loadSubordinatesByUserCode(pageNo, pageSize, false, keyword, binding.searchInput.getText().toString());
    }

    /**
     * Both paging and refreshes land here, and this is where the loading flag set by loadMore is
     * cleared. When replaceContent is true, the new rows are appended to a copy of the current
     * rows; when false, they replace them.
     */
    @Override
    public void appendSubordinates(int totalCount, List<UserAgentInfo> agentList, List<UserAgentSummary> agentSummary, boolean replaceContent) {
        loading = false;
        noMore = totalCount<=pageNo*pageSize;
        binding.listView.setMore(!noMore);

        if (expandAdapter!=null){
            if (replaceContent){
                if (expandAdapter.getItems()!=null){
                    List<UserAgentInfo> items = new ArrayList<>(expandAdapter.getItems());
                    items.addAll(agentList);
                    expandAdapter.replaceItems(items);
                }else
                    expandAdapter.replaceItems(agentList);
            }else{
                expandAdapter.replaceItems(agentList);
            }
            expandAdapter.notifyDataSetChanged();
        }
        if (recyclerAdapter!=null){
            List<UserAgentSummary> items = new ArrayList<>();
            items.add(new UserAgentSummary());
            if (agentSummary!=null&&agentSummary.size()>0)
                items.addAll(agentSummary);

            recyclerAdapter.replaceItems(items);
        }
    }

    /**
     * After a bonus update, reloads the first page of the search-by-code list so the changed group
     * shows.
     */
    @Override
    public void onUpdateSuccess() {
        pageNo = 1;
        pageByUserId = false;
        presenter.loadSubordinatesByUserCode(pageNo, pageSize, false, keyword, binding.searchInput.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        // Request code 1 is the add-user screen opened from titleText; a confirmed add reloads the
        // first page of the code search.
        if(requestCode==1){
            pageNo = 1;
            pageByUserId = false;
            presenter.loadSubordinatesByUserCode(pageNo, pageSize, false, keyword, binding.searchInput.getText().toString());
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId()==binding.backButton.getId()){
            finish();
        }
        else if(view.getId()==binding.imageView.getId()){
            search();
        }
        else if(view.getId()==binding.titleText.getId()){
            startActivityForResultWithBundle(AddUserActivity.class,1,new Bundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SearchListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.imageView.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.searchInput.clearFocus();

        // A missing or non-numeric value leaves levelOffset at 0; the exception is only printed.
        String rebateStr = PrefKeys.rebateOffset.get(this);
        if (!TextUtils.isEmpty(rebateStr)){
            try{
                levelOffset = Integer.parseInt(rebateStr);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The presenter is built before the init calls, and loads start only after every adapter
        // exists, so the first response has somewhere to go.
        presenter = new ManagePresenter(this, this);
        presenter.onCreate(savedInstanceState);

        initSearch();
        initRecyclerView();
        initExpandList();

        // Outside agent mode everything is loaded at once; in agent mode the add-user entry is
        // shown, the first page is fetched by user code, and the rebate range is requested.
        boolean agentMode = PrefKeys.agentMode.get(this);

        if (!agentMode)
            presenter.loadAllSubordinates();
        else{
            ViewAnimator.setVisibleOrGone(binding.titleText, true);
            presenter.loadSubordinatesByUserCode(pageNo, pageSize, false, keyword, binding.searchInput.getText().toString());
            presenter.loadRebateRange();
        }
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onPause();
        super.onStop();
    }
}
