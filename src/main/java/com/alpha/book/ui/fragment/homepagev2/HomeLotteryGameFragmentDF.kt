/*
 * Builds a tabbed home page from a JSON list of lottery types passed in the fragment arguments.
 * initView first parses that list into parallel lists of titles, codes, colors and icons. It then
 * builds one page fragment per code, attaches the pages to a ViewPager and TabLayout, and gives
 * each tab a custom view. The tab listener restyles those views by position from the same lists,
 * so the lists, mFragments and mTabViewList must keep the same length and order. selectedTab holds
 * the current page and is applied to the ViewPager when setup ends.
 */
package com.alpha.book.ui.fragment.homepagev2

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.binding.TabPagerBinding
import app.commonbinding.ItemTabBinding
import app.helper.BrowserLauncher
import app.helper.ViewAnimator
import app.ui.BaseBindingFragment
import com.alpha.book.R
import com.alpha.common.ui.fragment.homePage.AllLotteryTabsFragment
import com.alpha.common.ui.fragment.homePage.BaseHomeFragment
import com.alpha.common.ui.fragment.homePage.HomeGameTabFragment
import com.alpha.origin.entity.homepage.LotteryTypeInfo
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeLotteryGameFragmentDF : BaseBindingFragment<TabPagerBinding>() {

    companion object Factory {
        fun newInstance(data: String?): HomeLotteryGameFragmentDF {
            val args = Bundle()
            // With null data the bundle has no "data" key, so initTabMenu has nothing to parse and
            // no tabs are built.
            if (data != null) {
                args.putString("data", data)
            }
            val fragment = HomeLotteryGameFragmentDF()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Index of the current page. It starts at 0, onPageSelected updates it, and setupTabs uses it
     * to choose which tab is drawn as selected.
     */
    private var selectedTab = 0
    private var tabHeightPx = 0
    private var tabLocationY = 0

    /**
     * Holds one page per entry in tabCodes, in the same order; the adapter serves pages straight
     * from this list by position.
     */
    private val mFragments = ArrayList<BaseHomeFragment>()
    private val tabTitles: ArrayList<String> = ArrayList()
    private val tabCodes: ArrayList<String> = ArrayList()
    /**
     * These lists grow together with tabTitles and tabCodes, so index n in every list describes
     * the same tab.
     */
    private val selectColorList: ArrayList<Int> = ArrayList()
    private val unSelectColorList: ArrayList<Int> = ArrayList()
    private val imageListUn: ArrayList<Int> = ArrayList()
    private val imageListSel: ArrayList<Int> = ArrayList()

    private var mTabViewList: ArrayList<View> = ArrayList()

    private fun initTabMenu() {
        // Clears all parallel lists first, so a second call rebuilds them instead of appending
        // duplicates.
        selectColorList.clear()
        unSelectColorList.clear()
        imageListUn.clear()
        imageListSel.clear()
        tabTitles.clear()
        tabCodes.clear()
        val data = arguments?.getString("data")
        data?.let {
            val gson = Gson()
            val type = object : TypeToken<List<LotteryTypeInfo>>() {}.type
            val gameTabEntityList = gson.fromJson<List<LotteryTypeInfo>>(data, type)

            // The safe call skips the loop when Gson yields null.
            gameTabEntityList?.forEach { info ->
                if ("1" == info.status && info.code == "LOTTERY") {
                    selectColorList.add(BrowserLauncher.getThemeColor(activity))
                    unSelectColorList.add(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.tab_selected_color
                        )
                    )
                    imageListUn.add(R.drawable.calendar_tabs)
                    imageListSel.add(R.drawable.ic_calendar)
                    tabTitles.add(info.typeName)
                    tabCodes.add(info.code)
                }
            }
        }
    }

    /**
     * Serves pages by position from mFragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only
     * the visible page reach the resumed state.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }

    private fun setupTabs() {
        // 清空列表以避免重复添加
        mFragments.clear()
        mTabViewList.clear()

        for (i: Int in tabCodes.indices) {
            // FragmentPagerAdapter tags the fragments it adds as android:switcher:<pager
            // id>:<position>. After recreation the child FragmentManager restores them, so reusing
            // them keeps mFragments pointing at the instances the pager actually shows.
            val existing = childFragmentManager.findFragmentByTag(
                "android:switcher:${binding.viewPager.id}:$i"
            ) as? BaseHomeFragment
            if (existing != null) {
                mFragments.add(existing)
                continue
            }
            // "LOTTERY" pages get AllLotteryTabsFragment with only a position. Any other code gets
            // HomeGameTabFragment, with the code passed as "data".
            if ("LOTTERY" == tabCodes[i]) {
                val args = Bundle()
                args.putInt("position", i)
                val fragment = AllLotteryTabsFragment()
                fragment.arguments = args
                mFragments.add(fragment)
            } else {
                val fragment = HomeGameTabFragment()
                val args = Bundle()
                args.putInt("position", i)
                args.putString("data", tabCodes[i])

                // "type" is set to true only for "VIDEO" or "BALL"; otherwise the key is left out.
                if (TextUtils.equals(tabCodes[i], "VIDEO") || TextUtils.equals(
                        tabCodes[i],
                        "BALL"
                    )
                ) {
                    args.putBoolean("type", true)
                }
                fragment.arguments = args
                mFragments.add(fragment)
            }
        }

        val adapter = TabPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // The limit equals the tab count, so every page stays created while the user switches
        // tabs, not only the neighbouring pages.
        binding.viewPager.offscreenPageLimit = tabTitles.size

        // 直接使用 setupWithViewPager 来关联 ViewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // With a single tab, the whole TabLayout is painted in that tab's selected color. Index 0
        // exists here because one tab means one kept entry.
        if (binding.tabLayout.tabCount == 1) {
            binding.tabLayout.setBackgroundColor(selectColorList[0])
        }

        // Each tab is drawn as selected (white text, selected icon, themed background) or
        // unselected (white background, colored text, plain icon) by comparing its index with
        // selectedTab. The view is stored at the same index in mTabViewList so the listener can
        // restyle it later.
        for (i in 0 until binding.tabLayout.tabCount) {
            val binding1 = ItemTabBinding.inflate(layoutInflater, null, false)
            // 获取 TabLayout 的 Tab
            val tab = binding.tabLayout.getTabAt(i)!!
            // 设置自定义布局到 Tab 上
            val tabView = binding1.root
            if (selectedTab == i) {
                binding1.icon.setImageResource(imageListSel[i])
                binding1.mTextView.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                tabView.setBackgroundColor(selectColorList[i])
            } else {
                binding1.icon.setImageResource(imageListUn[i])
                binding1.mTextView.setTextColor(unSelectColorList[i])
                tabView.setBackgroundResource(R.color.white)
            }
            // 设置 Tab 的文本
            binding1.mTextView.text = tabTitles[i]
            mTabViewList.add(tabView)
            tab.customView = tabView
        }

        // 添加 OnTabSelectedListener 来处理 Tab 切换
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Restyles the custom view at the tab's position as selected; a null tab throws
                // because of the non-null assertion.
                mTabViewList[tab?.position!!].setBackgroundColor(selectColorList[tab.position])
                val title = mTabViewList[tab.position].findViewById<TextView>(R.id.mTextView)
                val icon = mTabViewList[tab.position].findViewById<ImageView>(R.id.icon)
                title!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.white
                    )
                )
                icon!!.setImageResource(imageListSel[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Reverts the view at this position to the unselected look, using the same
                // per-index colors and icons as the initial setup.
                mTabViewList[tab?.position!!].setBackgroundResource(R.color.white)
                val title = mTabViewList[tab.position].findViewById<TextView>(R.id.mTextView)
                val icon = mTabViewList[tab.position].findViewById<ImageView>(R.id.icon)
                title!!.setTextColor(unSelectColorList[tab.position])
                icon!!.setImageResource(imageListUn[tab.position])
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 不需要实现
            }
        })

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every page except the first gets validateInput("") before refreshData runs. The
                // stored index lets a later setupTabs restore this page.
                if (position != 0) {
                    mFragments[position].validateInput("")
                }
                selectedTab = position

                mFragments[position].refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        tabHeightPx = ViewAnimator.dpToPxRounded(90f, activity)
        // Shows the page saved in selectedTab; on first setup this is page 0.
        binding.viewPager.currentItem = selectedTab
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerBinding {
        return TabPagerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        // Parsing must come first, because setupTabs builds pages and tabs only from the lists
        // filled here.
        initTabMenu()
        setupTabs()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val location = IntArray(2)
        binding.tabLayout.getLocationOnScreen(location)  // 获取与屏幕全局位置相关的坐标
        // Reads the TabLayout's on-screen Y right after view creation and keeps it in
        // tabLocationY.
        tabLocationY = location[1]  // TabLayout 在屏幕上的 Y 坐标
    }
}
