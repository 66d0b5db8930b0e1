/*
 * Shows a list of pay channels passed in through the intent, takes a text entry, and sends a
 * recharge request through ChargePresenter using the first channel in the list. Each lifecycle
 * callback is forwarded to the presenter. Tapping a row opens that channel's card link in a
 * browser. A text watcher restyles the submit button on every edit. The presenter calls
 * clearAmountInput back after a successful submit.
 */
package com.alpha.common.ui.activity.personalCenter.charge

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ChargeChannelAdapter
import app.commonbinding.SearchPageBinding3
import app.helper.BrowserLauncher
import app.ui.ThemeActivity
import com.alpha.origin.entity.charge.PayChannel
import com.alpha.book.R
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.jakewharton.rxbinding2.view.RxView
import java.util.concurrent.TimeUnit

/**
 * 充值页面
 * */
class ChargeKmActivity : ThemeActivity(),ChargeView2,View.OnClickListener{

    private lateinit var binding: SearchPageBinding3

    /**
     * Created in onCreate with this activity as both context and view, so it must exist before
     * initView wires the submit click that calls it.
     */
    private lateinit var mPresenter: ChargePresenter

    /**
     * Holds the channels from the intent; only item 0 is used when submitting.
     */
    private lateinit var mAdapter: ChargeChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchPageBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        mPresenter = ChargePresenter(this, this)
        mPresenter.onCreate(savedInstanceState)
        initClickListener()
        initTitle()
        initView()
    }

    override fun onDestroy() {
        mPresenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        mPresenter.onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        mPresenter.onStart()
    }

    override fun onStop() {
        mPresenter.onPause()
        super.onStop()
    }

    private fun initClickListener() {
        binding.backButton.setOnClickListener(this)
    }

    private fun initTitle() {
        // The title extra is optional; without it the layout's own hint text stays.
        val title = intent?.getStringExtra("title")
        title?.let {
            binding.hintText.text = it
        }
    }

    /**
     * 充值卡片点击链接
     * */
    private fun onItemClick(position:Int){
        // Ignores positions outside the list. For example, -1 or a position equal to itemCount
        // opens nothing.
        if (mAdapter.itemCount > position && position > -1) {
            val item = mAdapter.getItem(position)
            val linkUrl = item.rechargeCardLink
            BrowserLauncher.openLink(this, linkUrl)

        }
    }

    @SuppressLint("CheckResult")
    private fun initView(){
        binding.searchInput.addTextChangedListener(AmountWatcher())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        mAdapter = ChargeChannelAdapter()
        mAdapter.setItemClickListener {position ->
            onItemClick(position)
        }
        val dividerDecoration = HorizontalDividerItemDecoration.Builder(this)
            .colorResId(R.color.divider_color)
            .sizeResId(R.dimen.divider_height)
            .marginResId(R.dimen.divider_margin, R.dimen.divider_margin)
            .build()
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.adapter = mAdapter

        // The data extra is optional; if it is null the adapter stays empty and a submit tap sends
        // nothing.
        val data = intent?.getParcelableArrayListExtra<PayChannel>("data")
        data?.let {
            mAdapter.replaceItems(it)
        }

        // throttleFirst lets only the first tap in each 1000 ms window through. Taps at 0, 400 and
        // 1200 ms reach the handler at 0 and 1200 only.
        RxView.clicks(binding.actionButton)
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe { //按钮防抖
                // The handler checks validity again because the button's look alone does not block
                // taps.
                if (isAmountValid()) {
                    if (mAdapter.itemCount > 0) {
                        // The amount argument is fixed at 0.0. The typed text goes in as the last
                        // argument, which the presenter stores as bankCode when onOrOff is not
                        // empty.
                        mPresenter.submitRecharge(
                            0.0,
                            mAdapter.getItem(0).onOrOff,
                            mAdapter.getItem(0).channelId,
                            mAdapter.getItem(0).payTypeCode,
                            mAdapter.getItem(0).companyAccountId,
                            binding.searchInput.text.toString()
                        )
                    }
                }
            }
    }
    /**
     * Returns true only when the text is exactly 64 characters long. For example, 63 or 65
     * characters give false, as does empty text.
     */
    private fun isAmountValid(): Boolean {
        if (TextUtils.isEmpty(binding.searchInput.text)) {
            return false
        }
        val amount = binding.searchInput.text.length
        return amount == 64
    }

    /**
     * Swaps the background between the enabled and disabled drawables to match isAmountValid.
     */
    private fun updateSubmitButton() {
        if (isAmountValid()) {
            binding.actionButton.setBackgroundResource(R.drawable.submit_enabled_bg)
        } else {
            binding.actionButton.setBackgroundResource(R.drawable.submit_disabled_bg)
        }

    }

    /**
     * Only afterTextChanged does any work, so the button is restyled once per edit.
     */
    private inner class AmountWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            updateSubmitButton()
        }
    }
    /**
     * Called by the presenter after a successful submit. Clearing the text makes the input
     * invalid, so the button returns to its disabled look.
     */
    override fun clearAmountInput() {
        binding.searchInput.setText("")
        updateSubmitButton()
    }

    override fun onClick(v: View?) {
        // Only the searchBackButton id is handled; any other id or a null view is ignored.
        when (v?.id) {
            R.id.searchBackButton -> finish()
        }

    }
}
