/*
 * Lists the two notice kinds as rows added to the content view that BackListActivity provides,
 * each titled with its count when above zero. Tapping a row opens NoticeActivity with that row's
 * "type" and "title".
 */
package com.alpha.common.ui.activity.personalCenter.infoNotice;

import android.os.Bundle;
import android.widget.TextView;

import com.alpha.book.R;
import com.alpha.common.ui.activity.BackListActivity;

/**
 * Message centre of the mine pages: system notices and the user's own notices, each with the
 * count its opener puts ("value" for notices, "data" for the user's messages). A row opens
 * NoticeActivity with the types the push receiver uses ("01,03" system, "03" user).
 */
public class InfoNoticeActivity extends BackListActivity {

    @Override
    protected int getLabelRes() {
        return R.string.info_notice_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRow(getString(R.string.systemNoticeTitle), getIntent().getIntExtra("value", 0), "01,03");
        addRow(getString(R.string.userNoticeTitle), getIntent().getIntExtra("data", 0), "03");
    }

    private void addRow(String title, int count, String type) {
        TextView row = new TextView(this);
        // For example, count 3 gives "Title (3)", while 0 or a missing extra shows the title
        // alone.
        row.setText(count > 0 ? title + " (" + count + ")" : title);
        // The padding is in raw pixels, so it looks smaller on denser screens.
        row.setPadding(40, 40, 40, 40);
        row.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("title", title);
            // The title passed on is the plain one, without the count.
            goToActivityWithBundle(NoticeActivity.class, bundle);
        });
        binding.content.addView(row);
    }
}
