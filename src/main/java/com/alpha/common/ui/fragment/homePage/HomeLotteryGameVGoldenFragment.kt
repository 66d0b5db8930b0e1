/*
 * Builds a home screen of game category tabs: a vertical list of categories on one side and a
 * ViewPager of one child fragment per category. A presenter is created with this fragment as its
 * callback, and its result goes to onResultLoaded. That handler runs buildTabMenu, then
 * setupRecyclerView, then initViewPager, in that order. buildTabMenu fills parallel lists that all
 * share one index, so row i of the list, tab code i and fragments[i] describe the same category.
 * selectedIndex3 is the shared selection: list clicks move the pager, and pager swipes move the
 * list highlight.
 */
package com.alpha.common.ui.fragment.homePage

import app.adapter.GameCategoryAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base.PrefKeys
import app.commonbinding.CardPagerBinding
import app.helper.ScreenUtils
import app.home.entity.HomeGameList
import app.model.TabItem
import app.product.ProductListFragment
import app.ui.BaseBindingFragment
import app.util.ToastUtils
import com.alpha.origin.entity.homepage.LotteryTypeInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.listener.ItemClickListener
import com.alpha.book.R

class HomeLotteryGameVGoldenFragment : BaseBindingFragment<CardPagerBinding>(), ItemClickListener,

    ResultCallback {
    /**
     * Index of the selected tab, shared by the list highlight and the pager page; starts at the
     * first tab.
     */
    private var selectedIndex3: Int = 0
    /**
     * Pages in the same order as tabCodes; TabPagerAdapter serves them straight from this list.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles = ArrayList<String>()
    /**
     * titles, tabCodes, tabIcons and selectedIconResIds are parallel lists. Each branch in
     * buildTabMenu appends to all four, so they stay the same length.
     */
    private val tabCodes = ArrayList<String>()
    private val tabIcons = ArrayList<String?>()
    private val selectedIconResIds = ArrayList<Int>()
    private lateinit var recyclerAdapter: GameCategoryAdapter
    private lateinit var presenter: HomeRefreshView
    private var tabEntities = arrayListOf<LotteryTypeInfo>()

    /**
     * Moving the pager also fires onPageSelected when the page actually changes, which refreshes
     * the chosen page. The explicit highlight update covers a click on the tab that is already
     * showing.
     */
    override fun onItemClick(index: Int) {
        selectedIndex3 = index
        binding.pager.currentItem = index
        recyclerAdapter.setSelectedPosition(selectedIndex3)
        recyclerAdapter.notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?): CardPagerBinding {
        return CardPagerBinding.inflate(inflater!!, container, false)
    }

    override fun initView() {
        // The presenter gets this fragment as its ResultCallback, so the tabs are built only once
        // onResultLoaded is called, not here.
        presenter = HomeTabPresenterImpl(requireContext(), this)
        presenter.onRefresh()
    }

    override fun onDestroyView() {
        // Stops the presenter before the view is torn down, since its callback touches binding.
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * Selects a page on the pager held by the given fragment; the view argument is not used by
     * run.
     */
    private class PagerScrollRunnable(
        private val view: View,
        private val height: HomeLotteryGameVGoldenFragment,
        private val position: Int
    ) : Runnable {
        override fun run() {
            height.binding.pager.currentItem = position
        }
    }

    /**
     * Converts the parallel lists into one TabItem per title, so list row i matches tabCodes[i]
     * and fragments[i].
     */
    private fun setupRecyclerView() {
        val headerModels = mutableListOf<TabItem>()
        titles.forEachIndexed { index, title ->
            val selectedIconResId = selectedIconResIds[index]
            val unselectedIconResId = selectedIconResIds[index]
            val tabCode = tabCodes[index]
            val tabIcon = tabIcons[index]
            headerModels.add(
                TabItem(
                    title,
                    selectedIconResId,
                    unselectedIconResId,
                    tabCode,
                    tabIcon
                )
            )
        }
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Item width is the screen width minus the pageMargin dimension on both sides, e.g. 1080 -
        // 2 × 16 = 1048 px.
        val screenUtils = ScreenUtils.screenWidth(activity) -
                resources.getDimensionPixelSize(R.dimen.pageMargin) * 2
        recyclerAdapter = GameCategoryAdapter(screenUtils)
        recyclerAdapter.setListener(this)
        recyclerAdapter.setSelectedPosition(selectedIndex3)
        binding.recycler.adapter = recyclerAdapter
        recyclerAdapter.replaceItems(headerModels)
    }

    /**
     * Appends entries to tabEntities and to the parallel tab lists, cleared first, so the order of
     * the lists follows the order of tabEntities.
     */
    private fun buildTabMenu(homeGameList: HomeGameList?) {
        tabEntities.clear()
        titles.clear()
        tabCodes.clear()
        tabIcons.clear()
        selectedIconResIds.clear()
        // The "data" argument from newInstance wins; the saved lottery types are the fallback when
        // it is absent.
        val nullResult = PrefKeys.lotteryTypes.get(context)
        val dataSt = arguments?.getString("data") ?: nullResult

        // Parses a JSON array of LotteryTypeInfo; it supplies names, icons and status for the
        // codes the server list returns.
        val datas: ArrayList<LotteryTypeInfo> =
            Gson().fromJson<ArrayList<LotteryTypeInfo>>(
                dataSt,
                object : TypeToken<ArrayList<LotteryTypeInfo>>() {}.type
            )
        var hasHotTab = false
        var collectionFlag = false

        tabEntities.forEach {
            if (it.code.equals("HOT")) {
                hasHotTab = true
            }
            if (it.code.equals("COLLECTION")) {
                collectionFlag = true;
            }
        }

        // With tabEntities empty at this point, the added HOT entry becomes the first tab, so HOT
        // sits at position 0 ahead of the server entries.
        if (!hasHotTab) {
            val hotType = LotteryTypeInfo()
            hotType.status = "1"
            hotType.code = "HOT"
            hotType.typeName = getString(R.string.hotTypeName)
            hotType.sort = "-1"
            tabEntities.add(hotType)
        }
        if (homeGameList != null) {
            homeGameList.list.forEach { gameItem ->
                val typeInfo = LotteryTypeInfo()
                typeInfo.code = gameItem.code
                // If several entries share a code, the last match wins. If none match, the entry
                // keeps the default typeName, icons and status of LotteryTypeInfo.
                for (entry in datas) {
                    if (gameItem.code.equals(entry.code)) {
                        typeInfo.typeName = entry.typeName
                        typeInfo.pc7icon = entry.pc7icon
                        typeInfo.pc9icon = entry.pc9icon
                        // A category is hidden if either source disables it: entry "1" with game
                        // "0" gives "0"; only "1" with "1" gives "1".
                        typeInfo.status =
                            if (entry.status.equals("0") || gameItem.status.equals("0")) "0" else "1"
                    }
                }
                typeInfo.sort = gameItem.sort.toString()
                typeInfo.pc6icon = gameItem.pc6icon
                tabEntities.add(typeInfo)
            }
        }

        // Only entries with status "1" and one of the listed codes become tabs; any other code is
        // dropped without a page.
        tabEntities.forEach {
            if ("1" == it.status) {
                when (it.code) {
                    "LOTTERY" -> {
                        // HOT and COLLECTION get their own icons; every other listed code uses
                        // default_icon.
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)

                    }

                    "VIDEO" -> {
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "POKER" -> {
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "SLOT" -> {
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "FISH" -> {
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "BALL" -> {
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "HOT" -> {
                        selectedIconResIds.add(R.drawable.hot_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }

                    "COLLECTION" -> {
                        selectedIconResIds.add(R.drawable.collection_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }
                    "SPORTS" ->{
                        selectedIconResIds.add(R.drawable.default_icon);
                        tabIcons.add(it.pc6icon)
                        titles.add(it.typeName)
                        tabCodes.add(it.code!!)
                    }
                }
            }
        }
    }

    /**
     * Builds one page per tab code, in tab order, so fragments[i] lines up with list row i.
     */
    private fun initViewPager() {
        fragments.clear()
        tabCodes.forEachIndexed { index, tab ->
            if ("LOTTERY" == tab) {
                val args = Bundle()
                args.putInt("position", index)
                val lotteryFragment = LotteryHomeTabsFragment()
                // LOTTERY pages get the tab position plus "status" = true; other game codes get
                // "position", their code in "data", and "type" = true only for VIDEO and BALL.
                args.putBoolean("status", true)
                lotteryFragment.arguments = args
                fragments.add(lotteryFragment)
            } else if ("HOT" == tab) {
                val hotTabFragment = ChessListFragment()
                fragments.add(hotTabFragment)
            } else if ("COLLECTION" == tab) {
                val collectionTabFragment = ProductListFragment()
                fragments.add(collectionTabFragment)
            } else {
                val tabFragment = HomeGameTabFragment()
                val args = Bundle()
                args.putInt("position", index)
                args.putString("data", tabCodes[index])
                if (TextUtils.equals(tabCodes[index], "VIDEO")
                    || TextUtils.equals(tabCodes[index], "BALL")
                ) {
                    args.putBoolean("type", true)
                }
                tabFragment.arguments = args
                fragments.add(tabFragment)
            }
        }
        val fragmentManager = childFragmentManager
        val adapter = TabPagerAdapter(fragmentManager)
        binding.pager.adapter = adapter
        // Keeps every page alive off screen, so switching tabs does not rebuild fragments.
        binding.pager.offscreenPageLimit = titles.size
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the list in step with swipes and scrolls the selected row into view, then asks
            // the new page to load its content.
            override fun onPageSelected(position: Int) {
                val fragment = fragments[position]
                selectedIndex3 = position
                recyclerAdapter.setSelectedPosition(selectedIndex3)
                recyclerAdapter.notifyDataSetChanged()
                binding.recycler.scrollToPosition(selectedIndex3)
                if (fragment is BaseHomeFragment) {


                    // validateInput("") is called for every page except the first; refreshData
                    // runs for every BaseHomeFragment page.
                    if (0 != position) {
                        val lastFragm = fragments[position] as BaseHomeFragment
                        lastFragm.validateInput("")
                    }
                    val lastFragment = fragments[position] as BaseHomeFragment
                    lastFragment.refreshData()
                } else if (fragment is ChessListFragment) {
                    val chessListFragment = fragments[position] as ChessListFragment
                    chessListFragment.initViewIfNeeded()

                } else if (fragment is ProductListFragment) {
                    // The collection page loads only when a login token is stored; otherwise a
                    // login prompt toast is shown.
                    val token = PrefKeys.token.get(requireContext())
                    if (!TextUtils.isEmpty(token)) {
                        val productListFragment = fragments[position] as ProductListFragment
                        productListFragment.initView()
                    } else {
                        ToastUtils.show(R.string.login_required, requireContext())
                    }

                }
            }
        })

        binding.pager.currentItem = selectedIndex3
    }

    /**
     * Order matters: setupRecyclerView creates recyclerAdapter, which the page listener and the
     * loop below both use. initViewPager then builds fragments that the loop indexes.
     */
    override fun onResultLoaded(result: HomeGameList?) {
        buildTabMenu(result)
        setupRecyclerView()
        initViewPager()

        // When the saved home tab is HOT, the first page stays selected. Otherwise the loop finds
        // the list row whose code matches and selects it, e.g. a saved "SLOT" at row 3 selects
        // fragments[3].
        if (!PrefKeys.homeTab.get(requireContext()).equals("HOT")) {
            for (i in 0 until recyclerAdapter.itemCount) {
                val obj: TabItem = recyclerAdapter.getItem(i)
                if (obj.code.equals(PrefKeys.homeTab.get(requireContext()))) {
                    val lastFragm = fragments[i] as? BaseHomeFragment
                    lastFragm?.validateInput("")
                    selectedIndex3 = i
                    recyclerAdapter.setSelectedPosition(selectedIndex3)
                    recyclerAdapter.notifyDataSetChanged()
                    binding.recycler.scrollToPosition(selectedIndex3)
                    val lastLoFrag = fragments[i] as? BaseHomeFragment
                    lastLoFrag?.refreshData()
                    // Switches the page just before the pager's next draw, after the newly set
                    // adapter has been laid out.
                    OneShotPreDrawListener.add(
                        binding.pager,
                        PagerScrollRunnable(
                            binding.pager,
                            this,
                            i
                        )
                    )
                    break
                }
            }
        }

    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page; the others are held at
     * STARTED.
     */
    private inner class TabPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

    companion object {
        /**
         * data should be a JSON array of LotteryTypeInfo; when it is null, buildTabMenu reads the
         * saved lottery types instead.
         */
        fun newInstance(data: String?): HomeLotteryGameVGoldenFragment {
            val bundle = Bundle()
            if (data != null)
                bundle.putString("data", data)
            val fragment = HomeLotteryGameVGoldenFragment()
            fragment.arguments = bundle
            return fragment
        }


    }


}
