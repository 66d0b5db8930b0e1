/*
 * Shows a fixed user agreement screen. onCreate inflates the layout, fits the header below the
 * status bar and fills each text view with a formatted agreement string. onClick only closes the
 * screen from the back button. Nothing but the view binding is kept, so the text is rebuilt on
 * every onCreate.
 */
package com.alpha.common.ui.activity.register;

import com.alpha.book.R;

import app.commonbinding.NumberKeypadBinding;

import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ThemeActivity;

public class AgreementActivity extends ThemeActivity implements View.OnClickListener {
    /**
     * Set in onCreate before any listener is attached, so onClick can read it without a null
     * check.
     */
    private NumberKeypadBinding binding;

    @Override
    public void onClick(View view) {
        // Clicks from any other view are ignored; only the back button finishes the activity.
        if (view.getId() == binding.backButton.getId())
            this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NumberKeypadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        StatusBarHelper.setLightStatusBar(this, true);

        //设置顶部安全距离为状态栏的高度
        View rootView = findViewById(android.R.id.content);
        EdgeToEdgeHelper.applyInsets(this, rootView);
        // The header height is 44 dp converted to pixels plus the status bar height, so the header
        // content sits below the inset. For example, a 132 px conversion and a 72 px status bar
        // give a 204 px header.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44f, this) + StatusBarHelper.getStatusBarHeight(this)
        );
        binding.keypadLayout.setLayoutParams(layoutParams);

        // Looked up once and passed as every format argument below. String.format ignores surplus
        // arguments but throws if a string has more placeholders than the arguments passed here.
        String appName = this.getString(R.string.app_name);

        binding.letterKText.setText(this.getString(R.string.agreementIntro, appName));
        binding.titleText.setText(this.getString(R.string.agreementSectionOneTitle));
        binding.digitOneText.setText(this.getString(R.string.agreementSectionOneBody, appName, appName));

        binding.digitTwoText.setText(this.getString(R.string.agreementSectionTwoTitle));
        binding.digitThreeText.setText(this.getString(R.string.agreementSectionTwoBody, appName, appName, appName));

        binding.digitFourText.setText(this.getString(R.string.agreementSectionThreeTitle));
        binding.digitFiveText.setText(this.getString(R.string.agreementSectionThreeBody, appName, appName, appName));

        binding.digitSixText.setText(this.getString(R.string.agreementSectionFourBody, appName, appName, appName));
        binding.digitSevenText.setText(this.getString(R.string.agreementSectionFourTitle));

        binding.digitEightText.setText(this.getString(R.string.agreementSectionFiveTitle));
        binding.digitNineText.setText(this.getString(R.string.agreementSectionFiveBody));
        binding.digitZeroText.setText(this.getString(R.string.agreementSectionSixTitle));

        binding.letterAText.setText(this.getString(R.string.agreementSectionSixBody, appName));
        binding.letterBText.setText(this.getString(R.string.agreementSectionSevenBody, appName, appName));
        binding.letterCText.setText(this.getString(R.string.agreementSectionEightBody, appName));

        binding.letterDText.setText(this.getString(R.string.agreementSectionNineBody));
        binding.letterEText.setText(this.getString(R.string.agreementSectionTenBody, appName));

        // Each closing paragraph is prefixed with two full-width spaces, which act as a first-line
        // indent.
        binding.letterFText.setText(String.format("　　%s", this.getString(R.string.agreementParagraphOne)));

        binding.letterGText.setText(String.format("　　%s", this.getString(R.string.agreementParagraphTwo)));

        binding.letterHText.setText(String.format("　　%s", this.getString(R.string.agreementParagraphThree)));

        binding.letterIText.setText(String.format("　　%s", this.getString(R.string.agreementParagraphFour, appName, appName)));
    }
}
