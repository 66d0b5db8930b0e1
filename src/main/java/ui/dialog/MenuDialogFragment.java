/*
 * Shows a full-screen dialog with today's date and a paged grid of menu entries, at most eight per
 * page, with a row of dots marking the current page. rebuildMenu picks the entry ids, icons and
 * labels from the login state, preferences and the isVip and isCompact mode, then filters them
 * into menuItems. MenuPagerAdapter slices menuItems into page fragments, and PageIndicatorListener
 * keeps the dots in step with the pager. The public setters change shared state that the next
 * rebuildMenu reads, and every rebuild after initView bumps menuGeneration so the adapter replaces
 * its pages.
 */
package ui.dialog;

import app.imaging.BackgroundBlurUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.base.PrefKeys;
import app.commonbinding.DialogMenuBinding;
import app.helper.DateHelper;
import app.model.UserProfile;
import app.ui.BaseDialogFragment;

import com.alpha.origin.entity.reqPacket.MenuItem2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MenuDialogFragment extends BaseDialogFragment<DialogMenuBinding>
        implements ChessGamePresenter.DialogCallback, View.OnClickListener {

    private MenuPagerAdapter pagerAdapter;
    /**
     * The filtered entries shown across all pages; each rebuild replaces the whole list, and both
     * the adapter and the initial dot count read it.
     */
    private List<MenuItem2> menuItems;
    /**
     * Select which of the four logged-in menu variants rebuildMenu builds; set through updateMode.
     */
    private boolean isVip, isCompact;
    /**
     * Applied only to the entry with menu id 5, and only at the next rebuild.
     */
    private boolean disabled;
    /**
     * Combined into each page's item id, so pages made before a rebuild are not reused after it.
     */
    private int menuGeneration;

    /**
     * Adds one dot per page to a LinearLayout and highlights the dot that matches the selected
     * page.
     */
    public static class PageIndicatorListener implements ViewPager.OnPageChangeListener {
        private final List<ImageView> dots;
        private final int pageCount;
        private final int selectedDrawable;
        private final int unselectedDrawable;

        public PageIndicatorListener(Context context, LinearLayout ll, int pageCount) {
            this.pageCount = pageCount;
            this.dots = new ArrayList<>();
            this.selectedDrawable = 2131232622;
            this.unselectedDrawable = 2131232623;

            // All dots are created up front, and a page count of zero creates none. LayoutParams
            // sizes are raw pixels, so each dot is 25 by 25 with 10 on either side.
            for (int i = 0; i < pageCount; i++) {
                ImageView dot = new ImageView(context);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = 10;
                params.rightMargin = 10;
                params.height = 25;
                params.width = 25;
                // The first dot starts highlighted, matching the pager's default first page.
                if (i == 0) {
                    dot.setBackgroundResource(selectedDrawable);
                } else {
                    dot.setBackgroundResource(unselectedDrawable);
                }
                ll.addView(dot, params);
                dots.add(dot);
            }
        }

        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < pageCount; i++) {
                // position % pageCount maps a position onto a dot index; with 3 pages, position 4
                // highlights dot 1. When pageCount is 0 the loop body never runs, so the modulo is
                // never evaluated.
                if (position % pageCount == i) {
                    dots.get(i).setBackgroundResource(selectedDrawable);
                } else {
                    dots.get(i).setBackgroundResource(unselectedDrawable);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    }

    @Override
    protected DialogMenuBinding createBinding(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogMenuBinding.inflate(inflater, container, false);
    }

    /**
     * Any profile update triggers a full rebuild of the menu.
     */
    public void onRefreshEvent(UserProfile event) {
        rebuildMenu();
    }

    @Override
    public void dismissDialog() {
        // Allowing state loss avoids the exception a plain dismiss throws once the host's state is
        // saved.
        dismissAllowingStateLoss();
    }

    public void resetAndRefresh() {
        // Clears the flag before rebuilding, so the entry with menu id 5 comes back enabled.
        this.disabled = false;
        rebuildMenu();
    }

    public void setDisabled(boolean disabled) {
        // Only stores the flag; the entries pick it up at the next rebuildMenu call.
        this.disabled = disabled;
    }

    public void updateMode(boolean isVip, boolean isCompact) {
        this.isVip = isVip;
        this.isCompact = isCompact;
        rebuildMenu();
    }

    @Override
    public void initView() {

        binding.closeButton.setOnClickListener(this);
        binding.dayText.setText(String.valueOf(DateHelper.getCurrentDayOfMonth()));
        binding.weekdayText.setText(DateHelper.getCurrentWeekday());
        // Shows the month, then the year, separated by a slash and formatted with a fixed locale.
        binding.dateText.setText(
                String.format(
                        Locale.SIMPLIFIED_CHINESE,
                        "%d/%d",
                        DateHelper.getCurrentMonth(),
                        DateHelper.getCurrentYear()));

        // Runs before the adapter exists, so this first rebuild only fills menuItems; it neither
        // notifies anything nor bumps menuGeneration.
        rebuildMenu();
        pagerAdapter = new MenuPagerAdapter(getChildFragmentManager());
        binding.pager.setAdapter(pagerAdapter);

        // The dot count uses the same ceiling of size / 8 as getCount, taken once from the current
        // menuItems; 11 entries give 2 dots, and so do 16.
        binding.pager.addOnPageChangeListener(
                new PageIndicatorListener(
                        requireContext(),
                        binding.indicatorLayout,
                        menuItems != null && menuItems.size() > 0
                                ? (menuItems.size() % 8 == 0
                                        ? menuItems.size() / 8
                                        : menuItems.size() / 8 + 1)
                                : 0));
    }

    private void rebuildMenu() {
        // requireContext and getResources throw when the fragment is not attached, so a call while
        // detached does nothing and leaves menuItems unchanged.
        if (!isAdded()) return;

        List<Integer> menuIdList, imagResIdList;
        List<String> labelList;

        // The four full variants need a non-empty session and the limitedMenu flag off; otherwise
        // the fixed five-id list below is used and the user-type removal is skipped.
        if (!TextUtils.isEmpty(PrefKeys.session.load(requireContext()))
                && !PrefKeys.limitedMenu.load(requireContext())) {
            // Each variant reads its icon resource ids from a typed array and its labels from a
            // string array, and both must line up index by index with its id list.
            if (isCompact) {
                if (isVip) {
                    TypedArray tray = getResources().obtainTypedArray(2130903117);
                    int num = tray.length();
                    imagResIdList = new ArrayList<>();
                    for (int i = 0; i < num; i++) {
                        imagResIdList.add(tray.getResourceId(i, 0));
                    }
                    // Recycling returns the TypedArray to the system once its ids have been copied
                    // out.
                    tray.recycle();
                    menuIdList = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8));
                    labelList =
                            new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903104)));
                } else {
                    TypedArray tray = getResources().obtainTypedArray(2130903120);
                    int num = tray.length();
                    imagResIdList = new ArrayList<>();
                    for (int i = 0; i < num; i++) {
                        imagResIdList.add(tray.getResourceId(i, 0));
                    }
                    tray.recycle();
                    menuIdList = new ArrayList<>(Arrays.asList(1, 3, 4, 5, 6, 7, 8));
                    labelList =
                            new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903107)));
                }
            } else if (isVip) {
                TypedArray tray = getResources().obtainTypedArray(2130903118);
                int num = tray.length();
                imagResIdList = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    imagResIdList.add(tray.getResourceId(i, 0));
                }
                tray.recycle();
                menuIdList = new ArrayList<>(Arrays.asList(1, 2, 4, 5, 6, 7, 8));
                labelList =
                        new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903105)));
            } else {
                TypedArray tray = getResources().obtainTypedArray(2130903121);
                int num = tray.length();
                imagResIdList = new ArrayList<>();
                for (int i = 0; i < num; i++) {
                    imagResIdList.add(tray.getResourceId(i, 0));
                }
                tray.recycle();
                menuIdList = new ArrayList<>(Arrays.asList(1, 4, 5, 6, 7, 8));
                labelList =
                        new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903108)));
            }

            // the second-to-last entry is only offered to user type "10"
            if (!"10".equals(PrefKeys.userType.load(requireContext()))) {
                // Removing at size - 2 takes out index 6 of the compact VIP list, turning ids 1 to
                // 8 into 1, 2, 3, 4, 5, 6, 8. The three lists must have the same length for the
                // same entry to leave each one.
                menuIdList.remove(menuIdList.size() - 2);
                imagResIdList.remove(imagResIdList.size() - 2);
                labelList.remove(labelList.size() - 2);
            }
        } else {
            TypedArray tray = getResources().obtainTypedArray(2130903119);
            int num = tray.length();
            imagResIdList = new ArrayList<>();
            for (int i = 0; i < num; i++) {
                imagResIdList.add(tray.getResourceId(i, 0));
            }
            tray.recycle();
            menuIdList = new ArrayList<>(Arrays.asList(1, 4, 5, 6, 8));
            labelList =
                    new ArrayList<>(Arrays.asList(getResources().getStringArray(2130903106)));
        }

        menuItems = new ArrayList<>();
        // The loop runs over the icon list and reads the id and label lists at the same index, so
        // those lists must hold at least as many entries.
        for (int i = 0; i < imagResIdList.size(); i++) {
            MenuItem2 menuItem = new MenuItem2();
            menuItem.setMenuId(menuIdList.get(i));
            menuItem.setId(imagResIdList.get(i));
            menuItem.setLabel(labelList.get(i));
            // The disabled state is applied to menu id 5 before the skip check below runs.
            if (5 == menuItem.getMenuId()) {
                menuItem.setDisable(disabled);
            }
            // Entry 1 is left out entirely when the firstMenuSwitch preference holds "0".
            if (1 == menuItem.getMenuId()
                    && PrefKeys.firstMenuSwitch.load(requireContext()).equals("0")) {
                continue;
            }
            menuItems.add(menuItem);
        }

        if (pagerAdapter != null) {
            // Bumping the generation before notifying gives every page a new item id, so
            // FragmentPagerAdapter looks for new fragment tags and builds fresh pages from the new
            // list.
            menuGeneration++;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Without a dialog window there is nothing to style, so the method returns at once.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        Window win = getDialog().getWindow();
        // These flags let the window lay out over the screen decor. setFlags, with FLAG_FULLSCREEN
        // as both value and mask, turns fullscreen on and leaves all other bits alone.
        win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        win.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        win.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onActivityCreated(savedInstanceState);

        // The background is a bitmap that BackgroundBlurUtils builds from the host activity, and
        // setLayout then stretches the window over the whole screen.
        win.setBackgroundDrawable(
                new BitmapDrawable(
                        this.getResources(),
                        BackgroundBlurUtils.createBackground(this.requireActivity())));
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // The id check means only the close button dismisses, even if other views share this
        // listener.
        if (v.getId() == binding.closeButton.getId()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Each page holds at most eight items, and each page fragment gets a copy of its slice, so
     * each rebuild replaces the pages with new fragments.
     */
    private class MenuPagerAdapter extends FragmentPagerAdapter {
        public MenuPagerAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page fragment reaches
            // resumed; the others stop at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            // This is the ceiling of size / 8: 8 entries give 1 page, 9 give 2, and a null or
            // empty list gives 0.
            return menuItems != null && menuItems.size() > 0
                    ? (menuItems.size() % 8 == 0 ? menuItems.size() / 8 : menuItems.size() / 8 + 1)
                    : 0;
        }

        @Override
        public long getItemId(int position) {
            // Puts the generation in the high 32 bits and adds the position, so generation 2, page
            // 1 gives 8589934593, apart from every id of generation 1.
            return ((long) menuGeneration << 32) + position;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every current page as gone on notifyDataSetChanged, so the pager
            // destroys them and calls getItem again.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            ChessGamePresenter fragment;
            if (menuItems != null && menuItems.size() > 0) {
                // temp is the exclusive end of this page's slice, and the last partial page ends
                // at the list size instead. With 11 entries, position 1 gives temp 16, so the page
                // holds entries 8 to 10.
                int temp = (position + 1) * 8;
                if (temp > menuItems.size()) {
                    fragment =
                            ChessGamePresenter.newInstance(
                                    new ArrayList<>(
                                            menuItems.subList(position * 8, menuItems.size())));
                    // Registers this dialog as the page's DialogCallback.
                    fragment.setDialogCallback(MenuDialogFragment.this);
                    return fragment;
                }
                fragment =
                        ChessGamePresenter.newInstance(
                                new ArrayList<>(menuItems.subList(position * 8, temp)));
                fragment.setDialogCallback(MenuDialogFragment.this);
                return fragment;
            }
            // Reached only when menuItems is null or empty; the page gets an empty list and no
            // dialog callback.
            fragment = ChessGamePresenter.newInstance(new ArrayList<>());
            return fragment;
        }
    }
}
