/*
 * Builds a home-screen game category browser: a vertical tab list in a RecyclerView and a
 * ViewPager of child pages, kept on the same index. initView creates a presenter with this
 * fragment as its ResultCallback. onResultLoaded runs buildTabMenu, which merges category JSON
 * with the loaded HomeGameList into parallel lists, then rebuilds the tab list and the pager from
 * those lists and restores the saved category. Tab clicks move the pager, and page selection moves
 * the tab highlight and refreshes the selected page.
 */
package com.alpha.common.ui.fragment.homePage

import app.adapter.GameCategoryAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.ui.BaseBindingFragment
import com.alpha.common.ui.fragment.favorites.MyFavoritesFragment
import com.alpha.origin.entity.homepage.LotteryTypeInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.commonbinding.ViewPagerRecyclerBinding
import app.helper.ScreenUtils
import app.home.entity.HomeGameList
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import app.listener.ItemClickListener
import app.model.TabItem
import com.alpha.book.R
import app.base.PrefKeys
import app.util.DeviceUtils2
import app.util.ToastUtils

class HomeLotteryGameVWbFragment : BaseBindingFragment<ViewPagerRecyclerBinding>(),
    ItemClickListener, ResultCallback {

    /**
     * Created in initView and released in onDestroyView before the superclass tears the view down.
     */
    private lateinit var presenter: HomeRefreshView
    private lateinit var recyclerAdapter: GameCategoryAdapter
    /**
     * One index shared by the tab adapter, the fragments list and the pager pages. It is changed
     * by tab clicks, page selection and the saved-category restore.
     */
    private var selectedPosition = 0
    private val fragments = ArrayList<Fragment>()
    /**
     * typeNames, codes, pc9Icons, pc7Icons and iconResIds each get exactly one entry per shown tab
     * inside buildTabMenu, so index i names the same category in every list and in fragments.
     */
    private val typeNames = ArrayList<String>()
    private val codes = ArrayList<String>()
    private val pc9Icons = ArrayList<String>()
    private val pc7Icons = ArrayList<String>()
    private val iconResIds = ArrayList<Int>()
    /**
     * The merged category entries, including the added HOT entry, before they are filtered by
     * status and code.
     */
    private var tabEntities = ArrayList<LotteryTypeInfo>()

    companion object {
        // The JSON string is stored under "data" only when it is non-null. buildTabMenu then uses
        // it in place of the stored or bundled JSON.
        fun newInstance(args: String?) = HomeLotteryGameVWbFragment().apply {
            arguments = Bundle().apply {
                args?.let { putString("data", it) }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewPagerRecyclerBinding =
        ViewPagerRecyclerBinding.inflate(inflater!!, container, false)

    override fun initView() {
        // On first creation the tab lists are still empty, so the two init calls below build an
        // empty list and pager. onResultLoaded rebuilds both once data arrives.
        presenter = HomeTabPresenterImpl(requireContext(), this).apply { onRefresh() }
        initRecyclerView()
        initViewPager()
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    /**
     * The category JSON comes from the saved preference, or from the bundled asset when the
     * preference is null or empty. Parsed entries are merged with gameList into tabEntities and
     * then filtered into the parallel tab lists.
     */
    private fun buildTabMenu(gameList: HomeGameList?) {
        var js = PrefKeys.thirdGameData.load(
            context
        )
        if (js == null || TextUtils.isEmpty(
                js
            )
        ) {
            js = readThirdGameJson()
        }

        // A "data" argument always wins, replacing whatever was loaded above.
        arguments?.getString("data")?.let { js = it }

        val arrayTypeToken =
            object : TypeToken<ArrayList<LotteryTypeInfo>>() {}.type
        val mlist: ArrayList<LotteryTypeInfo> = Gson().fromJson(js, arrayTypeToken)

        // Clearing first lets repeated onResultLoaded calls rebuild the lists instead of appending
        // duplicate tabs.
        tabEntities.clear()
        iconResIds.clear()
        pc9Icons.clear()
        pc7Icons.clear()
        typeNames.clear()
        codes.clear()

        var cc = false
        for (item: LotteryTypeInfo in tabEntities) {
            if (item.code.equals("HOT")) {
                cc = true
            }
            item.code.equals("COLLECTION")
        }
        // The "HOT" tab always comes first
        if (!cc) {
            // HOT is enabled with sort "-1". Its label is R.string.hot unless the device is
            // VWhiteBlue but not NewWhiteBlue, in which case it is R.string.recommend.
            val info = LotteryTypeInfo()
            info.status = "1"
            info.code = "HOT"
            if (DeviceUtils2.isVWhiteBlue(requireContext())) {
                info.typeName = if (DeviceUtils2.isNewWhiteBlue(requireContext())) getString(
                    R.string.hot
                ) else getString(R.string.recommend)
            } else {
                info.typeName = getString(R.string.hot)
            }
            info.sort = "-1"
            tabEntities.add(info)
        }
        // The inner loop always matches item against itself, so an entry is "0" when its own
        // status is "0" and "1" otherwise. With duplicate codes, the last match supplies the name
        // and icons, and any "0" among them disables the entry.
        for (item: LotteryTypeInfo in mlist) {
            val info = LotteryTypeInfo()
            info.code = item.code
            for (entity in mlist) {
                if (item.code.equals(entity.code)) {
                    // On NewWhiteBlue devices the name comes from the last gameList entry with the
                    // same code, and it stays unset if none matches. Other devices keep the JSON
                    // name. gameList must be non-null on this path.
                    when (DeviceUtils2.isNewWhiteBlue(requireContext())) {
                        true -> {
                            for (response in gameList!!.list) {
                                if (response.code == entity.code) {
                                    info.typeName = response.typeName
                                    // One specific server-side name is swapped for a fixed display
                                    // label.
                                    if (response.typeName == "彩票") {
                                        info.typeName = "彩票投注"
                                    }
                                }
                            }
                        }

                        else -> {
                            info.typeName = entity.typeName
                        }
                    }
                    info.pc7icon = entity.pc7icon
                    info.pc9icon = entity.pc9icon
                    if (entity.status.equals("0") || item.status.equals("0")) {
                        info.status = "0"
                    } else {
                        info.status = "1"
                    }
                }
            }

            // sort and pc6icon are copied once per item, outside the matching loop.
            info.sort = item.sort.toString()
            info.pc6icon = item.pc6icon
            tabEntities.add(info)
        }
        // Only entries with status "1" and one of the nine listed codes become tabs, in
        // tabEntities order; sort is not used to reorder them. For example, HOT(1), LOTTERY(1),
        // VIDEO(0), SLOT(1), OTHER(1) yields codes HOT, LOTTERY, SLOT.
        for (item: LotteryTypeInfo in tabEntities) {
            if ("1" == item.status) {
                when (item.code) {
                    "HOT" -> {
                        iconResIds.add(R.drawable.ic_game_hot)
                        // HOT has no remote icons, so empty strings keep it aligned with the other
                        // lists.
                        pc9Icons.add("")
                        pc7Icons.add("")
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "COLLECTION" -> {
                        iconResIds.add(R.drawable.ic_game_collection)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "LOTTERY" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "VIDEO" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "SLOT" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "SPORTS" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "FISH" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "BALL" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    "POKER" -> {
                        iconResIds.add(R.drawable.ic_game_default)
                        pc9Icons.add(item.pc9icon)
                        pc7Icons.add(item.pc7icon)
                        val title = item.typeName
                        typeNames.add(title)
                        codes.add(item.code)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Creates one page per entry in codes at the same index, so pages line up with the tabs. Every
     * rebuild creates new fragment instances.
     */
    private fun initViewPager() {
        fragments.clear()
        for (i in codes.indices) {
            when {
                "LOTTERY" == codes[i] -> {
                    val bundle = Bundle()
                    bundle.putInt("position", i)
                    val lotteryHomeTabsFragment =
                        LotteryHomeTabsFragment()
                    // LOTTERY pages receive their position and the flag status=true.
                    bundle.putBoolean("status", true)
                    lotteryHomeTabsFragment.setArguments(bundle)
                    fragments.add(lotteryHomeTabsFragment)
                }
                "HOT" == codes[i] -> {
                    val fragment =
                        HomeHotPlatformFragment()
                    fragments.add(fragment)
                }
                "COLLECTION" == codes[i] -> {
                    val fragment =
                        MyFavoritesFragment()
                    fragments.add(fragment)
                }
                else -> {
                    // Every other code gets a generic page with its position and code. VIDEO and
                    // BALL also get type=true.
                    val fragment =
                        HomeGameTabFragment()
                    val bundle = Bundle()
                    bundle.putInt("position", i)
                    bundle.putString("data", codes[i])
                    if (TextUtils.equals(
                            codes[i],
                            "VIDEO"
                        ) || TextUtils.equals(
                            codes[i],
                            "BALL"
                        )
                    ) {
                        bundle.putBoolean("type", true)
                    }
                    fragment.setArguments(bundle)
                    fragments.add(fragment)
                }
            }
        }
        val fragmentsPagerAdapter =
            FragmentsPagerAdapter(childFragmentManager)
        binding.pager.setAdapter(fragmentsPagerAdapter)
        // Using the tab count as the offscreen limit keeps every page alive, so switching tabs
        // does not recreate them.
        binding.pager.setOffscreenPageLimit(typeNames.size)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Highlights and scrolls to the matching tab, then refreshes the page by its type.
            // Generic home pages other than the first get validateInput("") before refreshData.
            // The favorites page reinitialises only when a login token is stored; otherwise a
            // message is shown.
            override fun onPageSelected(position: Int) {
                val fragment: Fragment = fragments[position]
                selectedPosition = position
                recyclerAdapter.setSelectedPosition(selectedPosition)
                recyclerAdapter.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(selectedPosition)
                if (fragment is BaseHomeFragment) {
                    if (position != 0) {
                        fragment.validateInput("")
                    }
                    fragment.refreshData()
                } else if (fragment is HomeHotPlatformFragment) {
                    fragment.refreshPlatforms()
                } else if (fragment is MyFavoritesFragment) {
                    val token = PrefKeys.token.load(requireContext())
                    if (!TextUtils.isEmpty(token)) {
                        fragment.initView()
                    } else {
                        ToastUtils.show(R.string.MSG_LOGIN_NOT_AVAILABLE, requireContext())
                    }
                }
            }
        })
        // Reapplies the previous selection to the freshly built pager.
        binding.pager.setCurrentItem(selectedPosition)
    }

    /**
     * Builds one TabItem per tab from the parallel lists, passing the same drawable as both icon
     * arguments. The tab width is the screen width minus horizontalMargin on each side; for
     * example, 1080 px with a 16 px margin gives 1048.
     */
    private fun initRecyclerView() {
        val pageTabs = ArrayList<TabItem>()
        for (i in typeNames.indices) {
            val venueIcon = iconResIds[i]
            val primaryIcon = iconResIds[i]
            pageTabs.add(TabItem(typeNames[i], primaryIcon, venueIcon, codes[i], pc7Icons[i], pc9Icons[i]))
        }

        binding.recyclerView.run {

            layoutManager = LinearLayoutManager(
                this@HomeLotteryGameVWbFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )

            val tabPadding = this@HomeLotteryGameVWbFragment.resources.getDimensionPixelSize(R.dimen.horizontalMargin)
            val tabItemWidth = ScreenUtils.getScreenWidth(activity) - tabPadding * 2

            // A new adapter is installed on every rebuild, and the fragment is its click listener.
            recyclerAdapter = GameCategoryAdapter(tabItemWidth).also {
                it.setListener(this@HomeLotteryGameVWbFragment)
                it.setSelectedPosition(selectedPosition)
                adapter = it
            }

            recyclerAdapter.replaceItems(pageTabs)
        }
    }

    /**
     * Tab click handler. When the page actually changes, setting currentItem also fires
     * onPageSelected, which repeats the highlight update and refreshes the page.
     */
    override fun onItemClick(position: Int) {
        selectedPosition = position
        binding.pager.currentItem = position
        recyclerAdapter.setSelectedPosition(selectedPosition)
        recyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Rebuild order matters: buildTabMenu fills the lists that initRecyclerView and initViewPager
     * read.
     */
    override fun onResultLoaded(data: HomeGameList?) {

        buildTabMenu(data)
        initRecyclerView()
        initViewPager()

        // Restore the last selected game category unless it is the "HOT" tab
        if (!PrefKeys.homeGameCode.load(requireContext()).equals("HOT")) {
            // A linear search for the saved code among the adapter's tabs. For example, a saved
            // "SLOT" with tabs HOT, LOTTERY, SLOT gives p0 = 2. When nothing matches, the method
            // returns and leaves the selection made by initViewPager.
            var p0 = 0
            val itemCount: Int = recyclerAdapter.getItemCount()
            while (p0 < itemCount) {
                if (recyclerAdapter.getItem(p0).code.equals(
                        PrefKeys.homeGameCode.load(
                            requireContext()
                        )
                    )
                ) break
                ++p0
            }
            if (p0 >= itemCount) return
            (fragments[p0] as? BaseHomeFragment)?.validateInput("")
            selectedPosition = p0
            recyclerAdapter.setSelectedPosition(selectedPosition)
            recyclerAdapter.notifyDataSetChanged()
            binding.recyclerView.scrollToPosition(selectedPosition)
            (fragments[p0] as? BaseHomeFragment)?.refreshData()
            // Captures a fixed copy of the index for the deferred call below.
            val position = p0
            // The page switch waits for the next pre-draw, so the pager has processed the newly
            // set adapter before it moves.
            OneShotPreDrawListener.add(binding.pager) {
                binding.pager.setCurrentItem(
                    position
                )
            }
        }
    }

    /**
     * Reads the fragments list directly, so the page count follows the latest initViewPager. With
     * this behavior only the current page is resumed.
     */
    private inner class FragmentsPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getCount(): Int = fragments.size
    }

    /**
     * Joins the asset's lines without separators, so line breaks are dropped. On an IOException it
     * prints the stack trace and returns an empty string.
     */
    private fun readThirdGameJson(): String {
        val stringBuilder = StringBuilder()
        try {
            val inputStream = resources.assets.open("third_game.json")
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var line = bufferedReader.readLine()

            while (line != null) {
                stringBuilder.append(line)
                line = bufferedReader.readLine()
            }

            bufferedReader.close()
            inputStreamReader.close()
            inputStream.close()

            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
    }
}
