/*
 * Shows the user's login records in a list. The activity creates the presenter, forwards each
 * lifecycle callback to it, and asks it to load the log once the list is set up. The presenter
 * hands the records back through showLoginLog, which replaces the adapter's items. The back button
 * finishes the screen.
 */
package com.alpha.common.ui.activity.personalCenter.loginLog

import presenter.LoginLogPresenter
import presenter.LoginLogView
import presenter.LoginLogPresenterImpl
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LoginLogAdapter
import app.commonbinding.LoginLogBinding
import app.ui.ThemeActivity
import com.alpha.origin.entity.personal.LoginRecord

/**
 * 登录日志(查询登录记录)
 * */
class LoginLogActivity : ThemeActivity(),LoginLogView{
    private lateinit var binding : LoginLogBinding
    private lateinit var mAdapter : LoginLogAdapter
    private lateinit var mPresenter: LoginLogPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginLogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be created before initView, which calls loadLoginLog on it.
        mPresenter = LoginLogPresenterImpl(this, this)
        mPresenter.onCreate(savedInstanceState)
        initView()
        bindBackButton()
    }

    private fun initView(){
        mAdapter = LoginLogAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
        // Loading starts only after mAdapter is assigned, so showLoginLog always finds it
        // initialised.
        mPresenter.loadLoginLog()
    }

    private fun bindBackButton() {
        binding.backButton.setOnClickListener { it: View ->
            this.onBackClicked(
            it) }
    }

    private fun onBackClicked(p: View?) {
        finish()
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

    override fun showLoginLog(result: List<LoginRecord>?) {
        // A null result leaves the current list as it is.
        result?.let { mAdapter.replaceItems(it) }
    }
}
