/*
 * Turns a JSON list of game categories from the fragment arguments into a row of tabs, each with a
 * page below it. loadTabEntities parses the list and keeps only entries with status "1" and a
 * known code. For each one it adds a colour pair, an icon pair, a name and a code at the same
 * index in six parallel lists. setupViewPager then builds one child page per code, puts a custom
 * view on each tab, and swaps colours and icons as tabs are selected. initView must run the loader
 * first, because setup looks up every list by tab position.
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
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.binding.TabPagerAltBinding
import app.commonbinding.ItemTabBinding
import app.helper.BrowserLauncher
import app.helper.ViewAnimator
import app.ui.BaseBindingFragment
import com.alpha.common.ui.fragment.homePage.BaseHomeFragment
import com.alpha.common.ui.fragment.homePage.HomeGameTabFragment
import com.alpha.common.ui.fragment.homePage.LotteryHomeTabsFragment
import com.alpha.origin.entity.homepage.LotteryTypeInfo
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeLotteryGameFragmentV2 : BaseBindingFragment<TabPagerAltBinding>() {
    /**
     * Position of the current page. The page listener updates it, and setupViewPager reads it both
     * to style the tabs and as the starting page, so a rebuilt view keeps the last page the user
     * chose.
     */
    private var selectedTabIndex = 0
    private var tabWidthPx = 0
    private var tabLocationY = 0
    /**
     * One page per entry in tabCodes, at the same index. TabPagerAdapter serves this list
     * directly, so its size is the page count.
     */
    private val fragments = ArrayList<BaseHomeFragment>()
    private val tabNames = ArrayList<String?>()
    private val tabCodes = ArrayList<String?>()
    /**
     * The colour and icon lists below move in step with tabNames and tabCodes: loadTabEntities
     * adds to all six together, so entry i of each belongs to tab i.
     */
    private val selectColors = ArrayList<Int?>()
    private val unselectColors = ArrayList<Int?>()
    private val imageUnselectedRes = ArrayList<Int?>()
    private val imageSelectedRes = ArrayList<Int?>()
    /**
     * Custom tab views in tab order. The selection listener restyles them by tab position.
     */
    private var tabViews = ArrayList<View?>()


    companion object {

        // The data is a JSON array of LotteryTypeInfo. A null argument leaves the "data" key out,
        // so loadTabEntities adds nothing and no tabs are built.
        fun newInstance(data: String?): HomeLotteryGameFragmentV2 {
            val args = Bundle()
            if (data != null) {
                args.putString("data", data)
            }
            val fragment = HomeLotteryGameFragmentV2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TabPagerAltBinding {
        return TabPagerAltBinding.inflate(inflater, container, false)
    }

    /**
     * The loader must run first, because setupViewPager takes its page count from tabCodes and its
     * styling from the other lists.
     */
    override fun initView() {
        loadTabEntities()
        setupViewPager()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val outLocation = IntArray(2)
        // Reads the tab layout's position on screen and keeps only its vertical coordinate,
        // outLocation[1], in tabLocationY.
        binding!!.tabLayout.getLocationOnScreen(outLocation)
        tabLocationY = outLocation[1]
    }

    private fun loadTabEntities() {
        // The lists are cleared first so that a second call rebuilds them instead of adding
        // duplicate tabs.
        selectColors.clear()
        unselectColors.clear()
        imageUnselectedRes.clear()
        imageSelectedRes.clear()
        tabNames.clear()
        tabCodes.clear()
        val data = arguments?.getString("data")
        if (data != null) {
            // Gson needs a TypeToken here because the element type of a generic List is erased at
            // runtime.
            val type = object : TypeToken<List<LotteryTypeInfo?>?>() {}.type
            val list: List<LotteryTypeInfo>? = Gson().fromJson(data, type)
            if (list != null) {
                for (info in list) {
                    // Entries whose status is not "1" are skipped, and codes that no branch
                    // matches add nothing. For example, BALL with status "1", POKER with status
                    // "0" and an unknown code with status "1" give a single BALL tab.
                    if ("1" != info.status) continue
                    when (info.code) {
                        "BALL" -> {
                            // For this code, as for every code except LOTTERY, the selected and
                            // unselected colours are the same resource.
                            selectColors.add(
                                ContextCompat.getColor(
                                    requireContext(),
                                    2131099883
                                )
                            )
                            unselectColors.add(
                                ContextCompat.getColor(
                                    requireContext(),
                                    2131099883
                                )
                            )
                            imageUnselectedRes.add(2131231919)
                            imageSelectedRes.add(2131231918)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "POKER" -> {
                            selectColors.add(ContextCompat.getColor(requireContext(), 2131099886))
                            unselectColors.add(ContextCompat.getColor(requireContext(), 2131099886))
                            imageUnselectedRes.add(2131231929)
                            imageSelectedRes.add(2131231928)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "SPORTS" -> {
                            selectColors.add(ContextCompat.getColor(requireContext(), 2131099887))
                            unselectColors.add(ContextCompat.getColor(requireContext(), 2131099887))
                            imageUnselectedRes.add(2131231923)
                            imageSelectedRes.add(2131231922)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "FISH" -> {
                            selectColors.add(ContextCompat.getColor(requireContext(), 2131099885))
                            unselectColors.add(ContextCompat.getColor(requireContext(), 2131099885))
                            imageUnselectedRes.add(2131231925)
                            imageSelectedRes.add(2131231924)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "VIDEO" -> {
                            selectColors.add(ContextCompat.getColor(requireContext(), 2131099893))
                            unselectColors.add(ContextCompat.getColor(requireContext(), 2131099893))
                            imageUnselectedRes.add(2131231931)
                            imageSelectedRes.add(2131231930)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "SLOT" -> {
                            selectColors.add(ContextCompat.getColor(requireContext(), 2131099895))
                            unselectColors.add(ContextCompat.getColor(requireContext(), 2131099895))
                            imageUnselectedRes.add(2131231921)
                            imageSelectedRes.add(2131231920)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }

                        "LOTTERY" -> {
                            // LOTTERY is the only code whose selected colour comes from
                            // BrowserLauncher.getPrimaryColor. Its unselected colour is a separate
                            // resource.
                            selectColors.add(BrowserLauncher.getPrimaryColor(activity))
                            unselectColors.add(
                                ContextCompat.getColor(
                                    requireContext(),
                                    2131100878
                                )
                            )
                            imageUnselectedRes.add(2131231927)
                            imageSelectedRes.add(2131231926)
                            tabNames.add(info.typeName)
                            tabCodes.add(info.code)
                        }
                    }
                }
            }
        }
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED. getCount
     * and getItem read the outer fragments list, so that list must be filled before the adapter is
     * attached.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    private fun setupViewPager() {
        fragments.clear()
        tabViews.clear()
        // The tag has the form "android:switcher:<viewPagerId>:<position>", which
        // FragmentPagerAdapter uses by default for the fragments it adds. Pages restored by the
        // child fragment manager are reused, so the list holds the same instances the adapter will
        // find instead of fresh copies.
        for (i in tabCodes.indices) {
            val existing = childFragmentManager.findFragmentByTag(
                "android:switcher:${binding!!.viewPager.id}:$i"
            ) as? BaseHomeFragment
            if (existing != null) {
                fragments.add(existing)
                continue
            }
            // LOTTERY gets a LotteryHomeTabsFragment that is told only its position. Every other
            // code gets a HomeGameTabFragment with its position, its code as "data", and type=true
            // for VIDEO and BALL.
            if (tabCodes[i] == "LOTTERY") {
                val bundle = Bundle()
                bundle.putInt("position", i)
                val homeLottery = LotteryHomeTabsFragment()
                homeLottery.arguments = bundle
                fragments.add(homeLottery)
            } else {
                val homeNameLottery = HomeGameTabFragment()
                val bundle = Bundle()
                bundle.putInt("position", i)
                bundle.putString("data", tabCodes[i])
                if (TextUtils.equals(tabCodes[i], "VIDEO") || TextUtils.equals(tabCodes[i], "BALL")) {
                    bundle.putBoolean("type", true)
                }
                homeNameLottery.arguments = bundle
                fragments.add(homeNameLottery)
            }
        }
        val adapter = TabPagerAdapter(childFragmentManager)
        binding!!.viewPager.adapter = adapter
        // The limit equals the number of tabs, so the views of every page stay alive while the
        // user switches between them.
        binding!!.viewPager.offscreenPageLimit = tabNames.size
        // setupWithViewPager creates one tab per adapter page. The adapter gives no page titles,
        // so the custom views added below supply the names and icons.
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        if (binding!!.tabLayout.tabCount == 1) {
            // With exactly one tab, the whole strip takes that tab's selected colour. Index 0
            // exists because one tab means loadTabEntities added one entry.
            binding!!.tabLayout.setBackgroundColor(selectColors[0]!!)
        }
        for (i in 0 until binding!!.tabLayout.tabCount) {
            val tabBinding = ItemTabBinding.inflate(layoutInflater, null, false)
            val tab = binding!!.tabLayout.getTabAt(i)!!
            val customTabView: View = tabBinding.root
            // The tab at selectedTabIndex gets the selected icon, the fixed title colour and its
            // selected background. Every other tab gets its unselected icon and colour.
            if (selectedTabIndex == i) {
                tabBinding.icon.setImageResource(imageSelectedRes[i]!!)
                tabBinding.title.setTextColor(ContextCompat.getColor(requireActivity(), 2131101019))
                customTabView.setBackgroundColor(selectColors[i]!!)
            } else {
                tabBinding.icon.setImageResource(imageUnselectedRes[i]!!)
                tabBinding.title.setTextColor(unselectColors[i]!!)
                customTabView.setBackgroundResource(2131101019)
            }
            tabBinding.title.text = tabNames[i]
            tabViews.add(customTabView)
            tab.customView = customTabView

        }
        // Both callbacks use tab.position as the index into tabViews and the parallel lists. A
        // newly selected tab gets its selected colour and icon, and the tab being left goes back
        // to the unselected style.
        binding!!.tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                tabViews[tab.position]!!.setBackgroundColor(
                    selectColors[tab.position]!!
                )
                val title = tabViews[tab.position]!!.findViewById<TextView>(R.id.mTextView)
                val imageView = tabViews[tab.position]!!.findViewById<ImageView>(R.id.icon)
                title!!.setTextColor(ContextCompat.getColor(requireActivity(), 2131101019))
                imageView!!.setImageResource(
                    imageSelectedRes[tab.position]!!
                )
            }

            override fun onTabUnselected(tab: Tab) {
                tabViews[tab.position]!!.setBackgroundResource(2131101019)
                val title = tabViews[tab.position]!!.findViewById<TextView>(R.id.mTextView)
                val imageView = tabViews[tab.position]!!.findViewById<ImageView>(R.id.icon)
                title!!.setTextColor(unselectColors[tab.position]!!)
                imageView!!.setImageResource(
                    imageUnselectedRes[tab.position]!!
                )
            }

            override fun onTabReselected(tab: Tab) {}
        })
        binding!!.viewPager.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // For every page except the first, validateInput("") is called before the index is
            // recorded. Then refreshData runs for whichever page was chosen. For example, swiping
            // to page 2 calls validateInput(""), sets selectedTabIndex to 2 and refreshes page 2.
            override fun onPageSelected(position: Int) {
                if (position != 0) {
                    fragments[position].validateInput("")
                }
                selectedTabIndex = position
                fragments[position].refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // 90 dp is converted to a whole number of pixels for the current display.
        tabWidthPx = ViewAnimator.dpToPxRounded(90f, activity)
        // On first setup this is 0. After the view is rebuilt, it is the last page the user
        // selected.
        binding!!.viewPager.currentItem = selectedTabIndex
    }
}
