/*
 * Opens a private IM conversation with the user named in the intent, embedding a
 * RecallChatFragment and showing an unread badge for private chats. The partner's id, name, pic,
 * value and code are kept in companion fields that only this class writes. They are set in
 * onCreate and cleared in onDestroy, and other code reads the open partner through chatInfo or the
 * companion getters. IM notifications are turned off in onResume and back on when back is pressed.
 * A throttled button opens the partner's profile from the same companion values.
 */
package com.alpha.common.ui.activity.chat

import com.alpha.book.R
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.PrefKeys
import app.commonbinding.ActivityPrivateChatBinding
import app.chat.provider.ReceiveMessageListenerImpl
import app.helper.EdgeToEdgeHelper
import app.helper.StatusBarHelper
import app.helper.ViewAnimator
import app.ui.ThemeActivity
import com.alpha.common.ui.fragment.chat.RecallChatFragment
import io.rong.imkit.RongIM
import io.rong.imkit.manager.IUnReadMessageObserver
import io.rong.imlib.model.Conversation
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding2.view.RxView

/**
 * 私聊界面
 */
class PrivateChatActivity : ThemeActivity(),View.OnClickListener {
    private lateinit var binding: ActivityPrivateChatBinding

    /**
     * Shared across instances. The fields hold the values from whichever activity last ran
     * onCreate, until an onDestroy resets them to null.
     */
    companion object{
        var targetId : String? = null
            private set
        var conversationName: String? = null
            private set
        var userValue: String? = null
            private set
        var userNo: String? = null
            private set
        var userCode: String? = null
            private set

        /** The conversation partner, as private messages sent from here name their receiver. */
        @JvmField
        val chatInfo = PrivateChatInfo()
        val id: String? get() = targetId
        val name: String? get() = conversationName
        val portrait: String? get() = userValue
        val userLevelIcon: String? get() = userNo
    }

    /** The partner of the private chat that is open (empty when none is). */
    class PrivateChatInfo {
        /**
         * Each getter reads the companion field at call time, so one shared instance reflects the
         * current partner rather than a snapshot.
         */
        val id: String? get() = targetId
        val name: String? get() = conversationName
        val portrait: String? get() = userValue
        val userLevelIcon: String? get() = userNo
        /**
         * Qualified with Companion because a bare userCode here would name this getter itself and
         * recurse.
         */
        val userCode: String? get() = Companion.userCode
    }

    private var rates: String? = null
    private var chatFragment : RecallChatFragment? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.setTransparent(this, true)
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EdgeToEdgeHelper.setup(this, findViewById(android.R.id.content))

        //配置状态栏
        val params = binding.statusBar.layoutParams
        // Sizes the placeholder view to the status bar height, since the window is transparent and
        // drawn edge to edge.
        params.height = StatusBarHelper.getHeight(this)
        binding.statusBar.layoutParams = params

        // initView runs before the extras are read. The profile click reads the companion fields
        // only when tapped, so it still sees them.
        initView()

        intent?.apply {
            conversationName = getStringExtra("name")
            binding.titleText.text = conversationName
            targetId = getStringExtra("targetId")
            // Without a targetId, no conversation fragment is added and the container stays empty.
            targetId?.let { addConversationFragment(Conversation.ConversationType.PRIVATE, it) }
            userValue = getStringExtra("pic")
            userNo = getStringExtra("value")
            userCode = getStringExtra("code")
            rates = getStringExtra("rates")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        //界面销毁时清理聊天界面会话基本信息
        targetId = null
        conversationName = null
        userValue = null
        userNo = null
        userCode = null
        //注销IM未读消息数量监听
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver)
    }

    override fun onResume() {
        super.onResume()
        //禁用IM消息提醒
        ReceiveMessageListenerImpl.setNotificationEnabled(false)
    }

    /**添加会话界面 */
    private fun addConversationFragment(conversationType: Conversation.ConversationType, targetId: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        (chatFragment ?: fragmentManager.findFragmentById(R.id.conversationContainer))?.takeIf { it.isAdded }?.also {
            transaction.remove(it)
        }
        chatFragment = RecallChatFragment().apply {
            setUri(Uri.parse("rong://" + applicationInfo.packageName).buildUpon()
                .appendPath("conversation").appendPath(conversationType.getName().lowercase(Locale.getDefault()))
                .appendQueryParameter("targetId", targetId).build())
        }

        chatFragment?.let {
            transaction.add(R.id.conversationContainer, it)
        }
        // Commits even after the state has been saved instead of throwing. Such a change can be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }


    @SuppressLint("CheckResult")
    private fun initView(){
        binding.backButton.setOnClickListener(this)

        //注册IM未读消息数量监听
        initUnReadObserver()

        val redInfo = PrefKeys.redInfo.load(this)
        // The profile button is visible only when the stored redInfo value is empty, and hidden
        // otherwise.
        if("" == redInfo){
            ViewAnimator.setVisibleOrGone(binding.userInfoButton, true)
        }else{
            ViewAnimator.setVisibleOrGone(binding.userInfoButton, false)
        }

        //用户信息
        RxView.clicks(binding.userInfoButton).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe {
            val bundle = Bundle().apply {
                putString("id", targetId)
                putString("name", conversationName)
                putString("value", userValue)
                putString("code", userCode)
                putString("pic", userNo)
                putBoolean("type", true)
                putString("restrict", "1")
            }
            goToActivityWithBundle(ChatUserInfoActivity::class.java, bundle)
        }
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.back_button->{
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        //启用IM消息提醒
        ReceiveMessageListenerImpl.setNotificationEnabled(true)
        super.onBackPressed()
    }

    // 未读消息数量监听
    private val unReadObserver = IUnReadMessageObserver { count ->
        updateUnreadBadge(count)
    }

    /**注册IM未读消息数量监听*/
    private fun initUnReadObserver() {
        // unReadObserver is a property set at construction, so it already exists here even though
        // it is declared further down. The same instance is removed in onDestroy.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
            unReadObserver,
            Conversation.ConversationType.PRIVATE
        )
    }

    /**更新未读数*/
    private fun updateUnreadBadge(count: Int) {
        // For example, 5 shows "5". 150 first writes "150" and then the overflow text. 0 or less
        // clears the text and hides the badge.
        if (count > 0) {
            binding.unreadCount.text = "$count"
            ViewAnimator.setVisibleOrGone(binding.unreadBadge, true)
            if (count > 99) {
                binding.unreadCount.text = getString(R.string.unread_overflow)
            }
        } else {
            binding.unreadCount.text = ""
            ViewAnimator.setVisibleOrGone(binding.unreadBadge, false)
        }
    }




}
