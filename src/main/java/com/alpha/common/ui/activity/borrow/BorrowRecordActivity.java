package com.alpha.common.ui.activity.borrow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alpha.book.R;

import app.binding2.FragmentHostBinding2;
import app.ui.ThemeActivity;

import app.borrow.RecordListFragment;

/**
 * Borrow or return records: "type" 0 lists the borrowings, 1 the returns (RecordListFragment).
 */
public class BorrowRecordActivity extends ThemeActivity {

    private FragmentHostBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentHostBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(R.string.loan_record_title);
        // Added once; after a recreation the fragment manager restores it.
        if (savedInstanceState == null) {
            Fragment fragment = new RecordListFragment();
            Bundle args = new Bundle();
            args.putString("type", getIntent().getIntExtra("type", 0) == 1 ? "return_record" : "borrow_record");
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
