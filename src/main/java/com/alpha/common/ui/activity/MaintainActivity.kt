/*
 * Shows a maintenance notice passed in the launching intent: its fields fill the text views, the
 * type label depends on a device check, and tapping the image opens the notice's contact through
 * BrowserLauncher. Everything happens once in onCreate. Without a notice, the views keep their
 * layout defaults and the image gets no click handler.
 */
package com.alpha.common.ui.activity

import com.alpha.book.R
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.commonbinding.GuidelineTextBinding
import app.helper.BrowserLauncher
import app.helper.StatusBarHelper
import com.alpha.origin.entity.homepage.MaintenanceNotice
import app.util.DeviceUtils2

/**
 * 维护公告
 */
class MaintainActivity : AppCompatActivity() {

    private lateinit var binding: GuidelineTextBinding
    /**
     * Null until onCreate reads the "data" extra, and stays null when that extra is missing.
     */
    private var maintainInfo: MaintenanceNotice? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuidelineTextBinding.inflate(layoutInflater)
        setContentView(binding.root)

        StatusBarHelper.setup(this)

        intent?.apply {
            getParcelableExtra<MaintenanceNotice>("data")?.apply {
                maintainInfo = this
            }
        }
        maintainInfo?.apply {
            //内容
            binding.text1.text = maintainContent ?: ""
            //时间
            binding.text4.text = maintainTime ?: ""
            //详情
            binding.text2.text = maintainNotice ?: ""

            // 类型
            binding.text10.text = if (DeviceUtils2.isVg(this@MaintainActivity)) {
                when (maintainType) {
                    "" -> getString(R.string.maintainTypeLabel)
                    "" -> getString(R.string.maintainTypeOtherLabel)
                    else -> ""
                }
            } else {
                // On other devices the raw type value is shown without any mapping.
                maintainType
            }

            binding.text5.text = maintainTitle ?: ""

            binding.image.setOnClickListener {
                // Inside apply, this is the notice, so the click passes the activity together with
                // the notice itself.
                callMaintainContact(this@MaintainActivity,this,it)
            }

        }


    }

    private fun callMaintainContact(activity: Activity, its: MaintenanceNotice, view: View) {
        BrowserLauncher.open(activity, its.maintainContact)
    }

}
