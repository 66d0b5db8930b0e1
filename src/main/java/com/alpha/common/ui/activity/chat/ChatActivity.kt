/*
 * Hosts the chat home screen: a title bar placed below the status bar, a container that starts
 * with ChatTabFragment, and an EventBus subscription for IM admin events. Each such event is
 * delivered on the main thread. If the container then holds an added ChatRoomListFragment, that
 * fragment is asked to refresh its rooms. Registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.alpha.common.ui.activity.chat

import com.alpha.book.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.event.ImAdminEvent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.commonbinding.ActivityChatBinding
import app.helper.StatusBarHelper
import app.helper.ViewAnimator
import app.ui.ThemeActivity
import com.alpha.common.ui.fragment.chat.ChatRoomListFragment
import com.alpha.common.ui.fragment.chat.ChatTabFragment
import org.greenrobot.eventbus.ThreadMode

/**
 * 聊天首页
 */
class ChatActivity : ThemeActivity() {
    private lateinit var binding: ActivityChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarHelper.setup(this)
        // The title bar is 44dp high, rounded to whole pixels. Its top margin equals the status
        // bar height, so it sits just under the status bar.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ViewAnimator.dpToPxRounded(44f, this)
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            setMargins(0, StatusBarHelper.getHeight(this@ChatActivity), 0, 0)
        }
        binding.titleBar.layoutParams = params

        val transaction = supportFragmentManager.beginTransaction()
        val chatTabFragment = ChatTabFragment()
        // After a recreate, the FragmentManager restores the fragment itself. Adding it again
        // would stack a second copy, so in that case the commit is empty.
        if (savedInstanceState == null) transaction.add(R.id.chatContainer,  chatTabFragment)
        transaction.commit()

        binding.backButton.setOnClickListener { closeActivity(it) }

        // 注册IM推送事件处理
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun IMAdminEvent(imAdminEvent: ImAdminEvent) {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.chatContainer)
        // Any other fragment in the container, or one not yet added, ignores the event.
        if (fragment != null && fragment.isAdded && fragment is ChatRoomListFragment) {
            fragment.refreshChatRooms()
        }
    }

    /**
     * 关闭
     */
    private fun closeActivity(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销IM推送事件处理
        EventBus.getDefault().unregister(this)
    }
}
