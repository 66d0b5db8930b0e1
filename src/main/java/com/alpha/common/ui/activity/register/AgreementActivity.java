package com.alpha.common.ui.activity.register;

import AppResources.StringRes;

import app.binding2.NumberKeypadBinding;

import app.helper.EdgeToEdgeHelper;
import app.helper.StatusBarHelper;
import app.helper.ViewAnimator;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ThemeActivity;

/**
 * Shows the agreement text by filling the text views of a keypad layout binding; the only
 * interaction is the back button, which closes the screen.
 */
public class AgreementActivity extends ThemeActivity implements View.OnClickListener {
    private NumberKeypadBinding binding;

    @Override
    public void onClick(View view) {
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
        // The bar height is 44dp plus the status bar height, so the bar content sits below the
        // status bar. For example, at density 3.0 with a 72px status bar this gives 132 + 72 =
        // 204px.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewAnimator.dpToPxRounded(44f, this) + StatusBarHelper.getStatusBarHeight(this)
        );
        binding.keypadLayout.setLayoutParams(layoutParams);

        // The app name is passed as a format argument to most sections. Each call must pass at
        // least as many arguments as its string resource has placeholders, or getString throws at
        // runtime.
        String appName = this.getString(StringRes.appName);

        binding.letterKText.setText(this.getString(StringRes.agreementIntro, appName));
        binding.titleText.setText(this.getString(StringRes.agreementSectionOneTitle));
        binding.digitOneText.setText(this.getString(StringRes.agreementSectionOneBody, appName, appName));

        binding.digitTwoText.setText(this.getString(StringRes.agreementSectionTwoTitle));
        binding.digitThreeText.setText(this.getString(StringRes.agreementSectionTwoBody, appName, appName, appName));

        binding.digitFourText.setText(this.getString(StringRes.agreementSectionThreeTitle));
        binding.digitFiveText.setText(this.getString(StringRes.agreementSectionThreeBody, appName, appName, appName));

        // Section four sets its body before its title on the next line, so the text-view order
        // differs from the other sections. Swapping them changes which view shows the title.
        binding.digitSixText.setText(this.getString(StringRes.agreementSectionFourBody, appName, appName, appName));
        binding.digitSevenText.setText(this.getString(StringRes.agreementSectionFourTitle));

        binding.digitEightText.setText(this.getString(StringRes.agreementSectionFiveTitle));
        binding.digitNineText.setText(this.getString(StringRes.agreementSectionFiveBody));
        binding.digitZeroText.setText(this.getString(StringRes.agreementSectionSixTitle));

        binding.letterAText.setText(this.getString(StringRes.agreementSectionSixBody, appName));
        binding.letterBText.setText(this.getString(StringRes.agreementSectionSevenBody, appName, appName));
        binding.letterCText.setText(this.getString(StringRes.agreementSectionEightBody, appName));

        binding.letterDText.setText(this.getString(StringRes.agreementSectionNineBody));
        binding.letterEText.setText(this.getString(StringRes.agreementSectionTenBody, appName));

        // The prefix is two full-width spaces, which gives each of these paragraphs a first-line
        // indent of two character widths.
        binding.letterFText.setText(String.format("　　%s", this.getString(StringRes.agreementParagraphOne)));

        binding.letterGText.setText(String.format("　　%s", this.getString(StringRes.agreementParagraphTwo)));

        binding.letterHText.setText(String.format("　　%s", this.getString(StringRes.agreementParagraphThree)));

        binding.letterIText.setText(String.format("　　%s", this.getString(StringRes.agreementParagraphFour, appName, appName)));
    }
}
