/*
 * Lists the banker rankings for one queue and shows the user's info and a lottery countdown.
 * BettingPresenter does the loading and calls back through RoomView. onCreate builds the
 * presenter, hands it the intent extras, sets up the list and then requests the ranks.
 * Pull-to-refresh repeats that request, and the loading flag keeps it to one refresh at a time.
 * When the countdown ends, or on resume after hideRecords if the countdown stands at zero, the
 * lottery record is reloaded. Lifecycle callbacks are forwarded to the presenter.
 */
package com.alpha.common.ui.activity.banker

import com.alpha.book.R
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BankerRankAdapter
import app.banker.room.BettingPresenter
import app.banker.room.RoomView
import app.commonbinding.ActivityBankerRankListBinding
import app.helper.ImageLoader
import app.helper.StatusBarHelper
import app.ui.ThemeActivity
import com.alpha.origin.entity.banker.BankerRankEntry
import com.alpha.origin.entity.betting.LotteryRecord
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * 抢庄列表
 */
class BankerRankListActivity : ThemeActivity(), RoomView,View.OnClickListener {

    private lateinit var mPresenter: BettingPresenter
    private lateinit var binding: ActivityBankerRankListBinding
    private lateinit var mAdapter: BankerRankAdapter
    private var queueId: String? = null
    /**
     * True from loadRankList until showBankers clears it. The first load from onCreate does not
     * set it.
     */
    private var loading = false
    /**
     * Set when the presenter calls hideRecords. onResume uses it to decide whether to reload the
     * lottery record.
     */
    private var pendingRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityBankerRankListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter must exist before readIntentExtras, which hands it the lottery id and
        // record. queueId must be read before the rank request below, which passes it on, null
        // included.
        mPresenter = BettingPresenter(this, this)
        mPresenter.onCreate(savedInstanceState)
        bindClickListeners()
        readIntentExtras()
        initView()
        mPresenter.loadBankerRanks(queueId)
    }

    override fun onResume() {
        super.onResume()
        // A remainTime of 0 means the countdown has run out or never started. The reload happens
        // only if hideRecords was also called.
        if (binding.countdown.remainTime == 0L && pendingRefresh) {
            mPresenter.loadLotteryRecord(1, false, true)
        }
        mPresenter.onResume()
    }

    override fun onPause() {
        mPresenter.onStop()
        super.onPause()
    }

    override fun onStop() {
        mPresenter.onPause()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onDestroy() {
        mPresenter.onDestroy()
        super.onDestroy()
    }

    /**
     * 读取intent数据
     */
    private fun readIntentExtras() {
        intent?.apply {
            queueId = getStringExtra("")
            // Each extra is forwarded to the presenter only when present. A missing one leaves the
            // presenter untouched.
            getStringExtra("targetId")?.let(mPresenter::setLotteryId)
            getParcelableExtra<LotteryRecord>("record")?.let(mPresenter::onLotteryRecordLoaded)
        }
    }

    private fun initView() {
        binding.refreshLayout.apply {
            setOnRefreshListener { refreshIfIdle() }
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(this@BankerRankListActivity)
            mAdapter = BankerRankAdapter()
            adapter = mAdapter

            addItemDecoration(HorizontalDividerItemDecoration.Builder(this@BankerRankListActivity)
                    .colorResId(R.color.rankDivider)
                    .sizeResId(R.dimen.rankDividerWidth)
                    .marginResId(R.dimen.rankDividerPadding, R.dimen.rankDividerPadding)
                    .build())
        }

        binding.countdown.apply {
            // Each time the countdown finishes, the lottery record is requested again with the
            // same arguments used in onResume.
            setOnCountdownEndListener { mPresenter.loadLotteryRecord(1, false, true) }
        }
    }

    override fun showCountdown(periodNo: String, time: Long, landscape: Boolean) {
        binding.countdown.start(time)
    }

    override fun hideRecords() {
        pendingRefresh = true
    }

    /**
     * 更新用户信息
     */
    override fun showUserInfo(vipLevel: String, nickname: String, balance: String, bankerId: String) {
        binding.vipLevelText.text = vipLevel
        ImageLoader.loadCircleImage(binding.avatarImage, nickname, R.color.avatar_placeholder, this)
        binding.balanceText.text = balance
        binding.bankerIdText.text = bankerId
    }

    /**
     * 抢庄结果
     */
    override fun showBankers(queueRankEntityList: List<BankerRankEntry>) {
        loading = false
        // Stops the pull-to-refresh spinner and lets the next refresh through before the rows are
        // replaced.
        binding.refreshLayout.isRefreshing = false
        mAdapter.replaceItems(queueRankEntityList)
    }

    private fun bindClickListeners(){
        binding.backButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.back_button->finish()
            else->{}
        }
    }

    private fun refreshIfIdle() {
        // Swipes made while a request is in flight are ignored. The spinner keeps turning until
        // showBankers stops it.
        if (!loading) loadRankList()
    }

    private fun loadRankList() {
        if (!loading) {
            loading = true
            mPresenter.loadBankerRanks(queueId)
        }
    }
}
