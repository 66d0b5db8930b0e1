/*
 * Shows a static "about" screen. It inflates a layout that has a back button, makes the status bar
 * transparent and applies edge-to-edge insets. It then sizes the title bar to the status bar
 * height plus 44dp and fills a series of text views from string resources, several of them
 * formatted with the app name. The back button is the only interactive element, and it closes the
 * screen.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import app.commonbinding.BackButtonScreenBinding;
import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;
import app.ui.ThemeActivity;

import com.alpha.book.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public class AboutUsActivity extends ThemeActivity implements View.OnClickListener {

    private BackButtonScreenBinding binding;

    @Override
    public void onClick(View view) {
        // Comparing ids means any click that does not come from the back button is ignored.
        if (view.getId() == binding.backButton.getId()) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackButtonScreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        StatusBarHelper.setTransparent(this, true);
        EdgeToEdgeHelper.apply(this, findViewById(android.R.id.content));
        // Title bar height is 44dp plus the status bar
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(44.0F, this) + StatusBarHelper.getStatusBarHeight(this));
        // New params replace the ones from the layout, so the view keeps no constraints from XML.
        // For example, 44dp at 3x density is 132px, and with a 72px status bar the view is 204px
        // tall and spans the parent's width.
        binding.contentLayout.setLayoutParams(layoutParams);

        String appName = getString(R.string.app_name);
        binding.tvTitle.setText(getString(R.string.ABOUT_TITLE, appName));
        // The two U+3000 ideographic spaces give a full-width indent to every body paragraph. The
        // heading lines for contact, privacy and help are set without it.
        binding.tvSubtitle.setText(String.format("\u3000\u3000%s", getString(R.string.VERSION_FORMAT, appName)));
        binding.tvDate.setText(getString(R.string.CONTACT_US));
        binding.timeText.setText(String.format("\u3000\u3000%s", getString(R.string.ONLINE_SERVICE)));
        binding.tvPrice.setText(getString(R.string.PRIVACY_POLICY));
        binding.tvQuantity.setText(String.format("\u3000\u3000%s", getString(R.string.TERMS_OF_SERVICE)));
        binding.tvStatus.setText(getString(R.string.HELP_CENTER));
        binding.noteText.setText(String.format("\u3000\u3000%s", getString(R.string.COPYRIGHT, appName)));
        binding.tvFooter.setText(String.format("\u3000\u3000%s", getString(R.string.FOOTER)));
        binding.tvDetail.setText(String.format("\u3000\u3000%s", getString(R.string.DISCLAIMER)));
        binding.tvDescription.setText(String.format("\u3000\u3000%s", getString(R.string.DESCRIPTION)));
        // The legal notice format takes the app name twice, as two separate format arguments.
        binding.hintText.setText(String.format("\u3000\u3000%s", getString(R.string.LEGAL_NOTICE, appName, appName)));
    }
}
