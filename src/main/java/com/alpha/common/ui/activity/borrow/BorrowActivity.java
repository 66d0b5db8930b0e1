/*
 * Two credit-line tabs. newFragments builds the borrow page with the intent's "type" flag, builds
 * the entry page, and links the two. onActivityResult then passes every result on to the pages.
 */
package com.alpha.common.ui.activity.borrow;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;
import com.alpha.common.ui.activity.TabPagerActivity;

import java.util.Arrays;
import java.util.List;

import app.borrow.BorrowEntryFragment;
import app.borrow.BorrowMoneyFragment;

/**
 * Borrow (credit line): borrowing and returning (BorrowMoneyFragment) and the quota and record entries (BorrowEntryFragment).
 * The openers put "type" (the borrow flag); true skips the permission check of BorrowMoneyFragment.
 */
public class BorrowActivity extends TabPagerActivity {

    private static final int[] TAB_TITLES = {R.string.borrow_tab, R.string.borrow_entry_tab};

    @Override
    protected int[] getTitleRes() {
        return TAB_TITLES;
    }

    @Override
    protected List<Fragment> newFragments() {
        // The flag defaults to false, so an opener that puts no "type" extra keeps the permission
        // check.
        BorrowMoneyFragment borrow = BorrowMoneyFragment.newInstance(getIntent().getBooleanExtra("type", false));
        BorrowEntryFragment entry = new BorrowEntryFragment();
        // The quota page opens with the credit line the borrow page loaded.
        borrow.setChangeListener(entry::setBorrowInfo);
        return Arrays.asList(borrow, entry);
    }

    /** The pages open the borrow and repay screens through this activity; their results go back to the pages. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment in the manager receives each result, so each page has to check the
        // request code itself.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            page.onActivityResult(requestCode, resultCode, data);
        }
    }
}
