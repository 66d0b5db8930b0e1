/*
 * Builds a home-page tab strip and a matching ViewPager of game-category pages from a JSON list of
 * lottery type entries. initView runs initTabMenu, which fills three index-aligned lists from that
 * JSON; initRecycler then builds the horizontal tab RecyclerView, and initViewPager creates or
 * reuses one child fragment per code. Tab clicks and page swipes both write currentPosition and
 * update the other view, so tabs and pages must share the same index order.
 */
package com.alpha.common.ui.fragment.homePage

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.adapter.GameCategoryAdapter
import app.R
import app.base.PrefKeys
import app.commonbinding.PagerListBinding
import app.helper.ScreenUtils
import app.listener.ItemClickListener
import app.model.TabItem
import app.ui.BaseBindingFragment
import com.alpha.origin.entity.homepage.LotteryTypeInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class HomeLotteryGameFragment : BaseBindingFragment<PagerListBinding>(), ItemClickListener {
    /**
     * Holds one page per entry in codes, in the same order, and is the only source PageAdapter
     * reads from.
     */
    private val mFragments = ArrayList<BaseHomeFragment>()
    private val typeNames: ArrayList<String> = ArrayList()
    /**
     * typeNames, codes and imageListSel are parallel: index i in each describes the same enabled
     * tab, and only initTabMenu fills them.
     */
    private val codes: ArrayList<String> = ArrayList()
    /**
     * Shared by the tab click handler and the page listener so the highlighted tab and the visible
     * page stay on the same index.
     */
    private var currentPosition = 0
    private val imageListSel = ArrayList<Int>()
    private lateinit var mRecyclerAdapter: GameCategoryAdapter

    private fun initRecycler() {
        // Create a list of TabItem objects
        val tabItems: MutableList<TabItem> = ArrayList()
        // Indexing imageListSel by typeNames indices works because initTabMenu always adds to both
        // lists in the same branch.
        for (i in typeNames.indices) {
            val imageResId = imageListSel[i]
            val title = typeNames[i]
            tabItems.add(TabItem(title, imageResId,imageListSel[i]))
        }
        // Set up RecyclerView with the adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        val screenWidthPx = ScreenUtils.getScreenWidth(activity)
        val leftMarginPx = resources.getDimensionPixelSize(R.dimen.home_tab_margin)  // convert dp to px
        val rightMarginPx = resources.getDimensionPixelSize(R.dimen.home_tab_margin) // convert dp to px

        val totalMarginPx = leftMarginPx + rightMarginPx
        // The adapter gets the screen width minus both side margins; for example, a 1080 px screen
        // with 16 px margins gives 1048 px.
        val parentWidthPx = screenWidthPx - totalMarginPx // in pixels
        mRecyclerAdapter = GameCategoryAdapter(parentWidthPx)
        mRecyclerAdapter.setListener(this)
        // The selection is set before the items are supplied, so the first bind already highlights
        // the current tab.
        mRecyclerAdapter.setSelectedPosition(currentPosition)
        binding.recyclerView.adapter = mRecyclerAdapter
        mRecyclerAdapter.replaceItems(tabItems)
    }

    private fun initTabMenu() {
        // Clearing first keeps a repeated initView from appending duplicate tabs.
        imageListSel.clear()
        typeNames.clear()
        codes.clear()
        // The saved preference is the default; a non-null "data" argument replaces it.
        var tabContent = PrefKeys.tabMenu.load(context)
        if (arguments != null) {
            val data = arguments!!.getString("data")
            if (data != null) {
                tabContent = data
            }
        }
        val gson = Gson()
        // A null JSON string yields null, which the check below handles; malformed JSON throws and
        // is not caught here.
        val tabs = gson.fromJson<List<LotteryTypeInfo>>(
            tabContent,
            object : TypeToken<List<LotteryTypeInfo?>?>() {}.type
        )

        if (tabs != null) {
            for (y in tabs) {
                // Only entries with status "1" and one of the listed codes become tabs, in JSON
                // order; all other entries are skipped.
                if ("1" == y.status) {
                    when (y.code) {
                        "SPORTS"-> {
                            imageListSel.add(R.drawable.home_bu_sport)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "BALL" -> {
                            imageListSel.add(R.drawable.home_bu_esports)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "FISH" -> {
                            imageListSel.add(R.drawable.home_bu_fish)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "SLOT" -> {
                            imageListSel.add(R.drawable.home_bu_electronic)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "POKER" -> {
                            imageListSel.add(R.drawable.home_bu_poker)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "VIDEO" -> {
                            imageListSel.add(R.drawable.home_bu_video)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                        "LOTTERY" -> {
                            imageListSel.add(R.drawable.home_bu_lottery)
                            typeNames.add(y.typeName)
                            codes.add(y.code)
                        }
                    }
                }
            }
        }
    }

    private fun initViewPager() {
        mFragments.clear()
        for (x in codes.indices) {
            // This is the tag FragmentPagerAdapter gives its pages. After recreation, the child
            // manager restores those instances, so reusing them keeps mFragments pointing at the
            // fragments actually on screen rather than at new, unattached ones.
            val existing = childFragmentManager.findFragmentByTag(
                "android:switcher:${binding.viewPager.id}:$x"
            ) as? BaseHomeFragment
            if (existing != null) {
                mFragments.add(existing)
                continue
            }
            if ("LOTTERY" == codes[x]) {
                val fragment = LotteryTabFragment()
                val bundle = Bundle()
                bundle.putInt("position", x)
                fragment.arguments = bundle
                mFragments.add(fragment)
            } else {
                val fragment = HomeGameTabFragment()
                val bundle = Bundle()
                bundle.putInt("position", x)
                // Each game tab receives its code under "data"; "type" is set to true only for
                // VIDEO and BALL.
                bundle.putString("data", codes[x])
                if (TextUtils.equals(codes[x], "VIDEO")
                    || TextUtils.equals(codes[x], "BALL")
                ) {
                    bundle.putBoolean("type", true)
                }
                fragment.arguments = bundle
                mFragments.add(fragment)
            }
        }
        val fm = childFragmentManager
        val adapter = PageAdapter(fm)
        binding.viewPager.adapter = adapter
        // The limit equals the tab count, so every page stays created; the adapter's behavior
        // still resumes only the visible one.
        binding.viewPager.offscreenPageLimit = typeNames.size
        // Register a page change listener
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // validateInput("") runs on every selected page except the first.
                if (position != 0) {
                    mFragments[position].validateInput("")
                }
                currentPosition = position
                mRecyclerAdapter.setSelectedPosition(currentPosition)
                mRecyclerAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(currentPosition)
                // The newly selected page reloads its content each time it becomes current.
                mFragments[position].refreshData()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.viewPager.currentItem = currentPosition
    }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?): PagerListBinding {
        // A null inflater throws here.
        return PagerListBinding.inflate(inflater!!, container, false)
    }

    /**
     * Setting currentItem fires onPageSelected when the page actually changes, which also scrolls
     * the tab strip and calls refreshData.
     */
    override fun onItemClick(position: Int) {
        currentPosition = position
        binding.viewPager.currentItem = currentPosition
        mRecyclerAdapter.setSelectedPosition(currentPosition)
        mRecyclerAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        // The order is required: both later steps read the lists filled here, and the page
        // listener uses mRecyclerAdapter, which is lateinit and set only by initRecycler.
        initTabMenu()
        initRecycler()
        initViewPager()
    }

    private inner class PageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the prebuilt instance; the adapter calls this only when no fragment with
            // that position's tag already exists.
            return mFragments[position]
        }
    }


    companion object {
        /**
         * "data" is stored only when non-null, so a null argument makes initTabMenu fall back to
         * the saved tab menu.
         */
        fun newInstance(data: String?): HomeLotteryGameFragment {
            val args = Bundle()
            if (data != null) {
                args.putString("data", data)
            }
            val fragment = HomeLotteryGameFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
