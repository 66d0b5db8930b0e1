/*
 * Gathers the views of the settings_form layout, rooted in a LinearLayout, into forty-eight public
 * fields. Both inflate overloads end in bind, which resolves forty-seven ids one after another
 * from the root. At the first null, bind throws a NullPointerException naming that id's resource;
 * otherwise it passes every view to the private constructor. The lookup order matches the field
 * declaration order, so the field list shows which id a failing bind reports first.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class SettingsFormBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. It is never looked up by id, so it never appears
   * in the missing-view message.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Typed as BackButton and checked first, so a form lacking it reports this id whatever else is
   * missing.
   */
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * A ConstraintLayout inside the LinearLayout root, found by id. Unlike the root, its type is
   * enforced by the typed lookup assignment, not by an explicit cast.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final LinearLayout fourthPanel;

  /**
   * The only lookup whose result fills two fields. No separate id exists for seekBarBonus, so the
   * layout needs just one seek bar under R.id.settingsSeekBar.
   */
  @NonNull
  public final SeekBar seekBar;

  // the same view as seekBar
  @NonNull
  public final SeekBar seekBarBonus;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final View dividerView;

  /**
   * From here on the fields use snake_case ids and are looked up after all the settings-prefixed
   * ones, so a layout missing both kinds always reports the prefixed id.
   */
  @NonNull
  public final TextView tvAreaCode;

  /**
   * Declared as TextView, unlike etPassword, which is an EditText. The view under R.id.et_account
   * may therefore be any TextView subclass, and EditText-only methods on it need a cast.
   */
  @NonNull
  public final TextView etAccount;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etCaptchaCode;

  @NonNull
  public final TextView etRealName;

  /**
   * An EditText is required here: a plain TextView under R.id.et_password passes the null check
   * but fails the typed assignment with ClassCastException.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout layoutRealName;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final ImageView ivCaptchaImage;

  @NonNull
  public final LinearLayout layoutCaptcha;

  @NonNull
  public final ImageView ivCaptchaState;

  @NonNull
  public final ImageView ivCaptchaRefresh;

  @NonNull
  public final TextView tvCaptchaStatus;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvMinGroup;

  @NonNull
  public final TextView tvMinRate;

  @NonNull
  public final TextView tvMaxGroup;

  @NonNull
  public final TextView tvMaxRate;

  @NonNull
  public final ImageView ivPasswordToggle;

  @NonNull
  public final LinearLayout layoutGroupSelect;

  @NonNull
  public final LinearLayout layoutCaptchaVerify;

  @NonNull
  public final LinearLayout layoutCodeInput;

  /**
   * Takes forty-eight arguments for forty-nine fields; seekBarBonus has no parameter of its own
   * and is filled from seekBar.
   */
  private SettingsFormBinding(@NonNull LinearLayout rootLayout, @NonNull BackButton backButton,
      @NonNull Button submitButton, @NonNull EditText firstInput, @NonNull EditText secondInput,
      @NonNull EditText thirdInput, @NonNull EditText fourthInput, @NonNull EditText fifthInput,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView fourthIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull LinearLayout fourthPanel, @NonNull SeekBar seekBar,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel, @NonNull TextView sixthLabel,
      @NonNull TextView seventhLabel, @NonNull View dividerView, @NonNull TextView tvAreaCode,
      @NonNull TextView etAccount, @NonNull TextView etPhone, @NonNull TextView etCaptchaCode,
      @NonNull TextView etRealName, @NonNull EditText etPassword,
      @NonNull LinearLayout layoutRealName, @NonNull LinearLayout layoutPhone,
      @NonNull ImageView ivCaptchaImage, @NonNull LinearLayout layoutCaptcha,
      @NonNull ImageView ivCaptchaState, @NonNull ImageView ivCaptchaRefresh,
      @NonNull TextView tvCaptchaStatus, @NonNull TextView tvCurrentRate,
      @NonNull TextView tvMinGroup, @NonNull TextView tvMinRate, @NonNull TextView tvMaxGroup,
      @NonNull TextView tvMaxRate, @NonNull ImageView ivPasswordToggle,
      @NonNull LinearLayout layoutGroupSelect, @NonNull LinearLayout layoutCaptchaVerify,
      @NonNull LinearLayout layoutCodeInput) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.containerLayout = containerLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.seekBar = seekBar;
    // The field is final and has no argument, so it must be assigned here from seekBar; leaving it
    // out would not compile.
    this.seekBarBonus = seekBar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.seventhLabel = seventhLabel;
    this.dividerView = dividerView;
    this.tvAreaCode = tvAreaCode;
    this.etAccount = etAccount;
    this.etPhone = etPhone;
    this.etCaptchaCode = etCaptchaCode;
    this.etRealName = etRealName;
    this.etPassword = etPassword;
    this.layoutRealName = layoutRealName;
    this.layoutPhone = layoutPhone;
    this.ivCaptchaImage = ivCaptchaImage;
    this.layoutCaptcha = layoutCaptcha;
    this.ivCaptchaState = ivCaptchaState;
    this.ivCaptchaRefresh = ivCaptchaRefresh;
    this.tvCaptchaStatus = tvCaptchaStatus;
    this.tvCurrentRate = tvCurrentRate;
    this.tvMinGroup = tvMinGroup;
    this.tvMinRate = tvMinRate;
    this.tvMaxGroup = tvMaxGroup;
    this.tvMaxRate = tvMaxRate;
    this.ivPasswordToggle = ivPasswordToggle;
    this.layoutGroupSelect = layoutGroupSelect;
    this.layoutCaptchaVerify = layoutCaptchaVerify;
    this.layoutCodeInput = layoutCodeInput;
  }

  /**
   * Returns the LinearLayout cast in bind, a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent the inflater has no source for layout params, and attachToParent false
   * means addView is never reached, so the null parent is never dereferenced.
   */
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params to the inflater. addView runs before bind, so
   * with attachToParent true a failing bind leaves the view already attached, and a null parent
   * throws at addView.
   */
  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches from rootView, so bind checks only the presence and type of each view,
   * not how the views are nested. For example, if et_phone were absent, the first twenty-seven
   * lookups would succeed, the block would break with id set to R.id.et_phone, and the message
   * would end with that entry's resource name.
   */
  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // break missingId skips the constructor call and lands on the throw, so leaving this block
    // without returning always means one lookup came back null.
    missingId: {
      id = R.id.settingsBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.settingsSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.settingsFirstInput;
      EditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.settingsSecondInput;
      EditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.settingsThirdInput;
      EditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.settingsFourthInput;
      EditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.settingsFifthInput;
      EditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.settingsFirstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.settingsSecondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.settingsThirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.settingsFourthIcon;
      ImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.settingsContainerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.settingsFirstPanel;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.settingsSecondPanel;
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.settingsThirdPanel;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = R.id.settingsFourthPanel;
      LinearLayout fourthPanel = ViewBindings.findChildViewById(rootView, id);
      if (fourthPanel == null) {
        break missingId;
      }

      // Looked up once; seekBarBonus gets this same result in the constructor, not from a second
      // search.
      id = R.id.settingsSeekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.settingsFirstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.settingsSecondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.settingsThirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = R.id.settingsFourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = R.id.settingsFifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = R.id.settingsSixthLabel;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = R.id.settingsSeventhLabel;
      TextView seventhLabel = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabel == null) {
        break missingId;
      }

      // Held as plain View, so any view class under this id satisfies the lookup; only a missing
      // view fails.
      id = R.id.settingsDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      TextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextView etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_captcha_code;
      TextView etCaptchaCode = ViewBindings.findChildViewById(rootView, id);
      if (etCaptchaCode == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      TextView etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.layout_real_name;
      LinearLayout layoutRealName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRealName == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.iv_captcha_image;
      ImageView ivCaptchaImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptchaImage == null) {
        break missingId;
      }

      id = R.id.layout_captcha;
      LinearLayout layoutCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_captcha_state;
      ImageView ivCaptchaState = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptchaState == null) {
        break missingId;
      }

      id = R.id.iv_captcha_refresh;
      ImageView ivCaptchaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptchaRefresh == null) {
        break missingId;
      }

      id = R.id.tv_captcha_status;
      TextView tvCaptchaStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptchaStatus == null) {
        break missingId;
      }

      id = R.id.tv_current_rate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_min_group;
      TextView tvMinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMinGroup == null) {
        break missingId;
      }

      id = R.id.tv_min_rate;
      TextView tvMinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinRate == null) {
        break missingId;
      }

      id = R.id.tv_max_group;
      TextView tvMaxGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxGroup == null) {
        break missingId;
      }

      id = R.id.tv_max_rate;
      TextView tvMaxRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRate == null) {
        break missingId;
      }

      id = R.id.iv_password_toggle;
      ImageView ivPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = R.id.layout_group_select;
      LinearLayout layoutGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupSelect == null) {
        break missingId;
      }

      id = R.id.layout_captcha_verify;
      LinearLayout layoutCaptchaVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptchaVerify == null) {
        break missingId;
      }

      // The last lookup. A layout missing only layout_code_input still runs all forty-six earlier
      // searches before failing here.
      id = R.id.layout_code_input;
      LinearLayout layoutCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeInput == null) {
        break missingId;
      }

      // Reached only after all forty-seven lookups return a view. A root that is not a
      // LinearLayout fails here with ClassCastException, only at this late point.
      return new SettingsFormBinding((LinearLayout) rootView, backButton, submitButton, firstInput,
          secondInput, thirdInput, fourthInput, fifthInput, firstIcon, secondIcon, thirdIcon,
          fourthIcon, containerLayout, firstPanel, secondPanel, thirdPanel, fourthPanel, seekBar,
          firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel, sixthLabel, seventhLabel,
          dividerView, tvAreaCode, etAccount, etPhone, etCaptchaCode, etRealName, etPassword,
          layoutRealName, layoutPhone, ivCaptchaImage, layoutCaptcha, ivCaptchaState,
          ivCaptchaRefresh, tvCaptchaStatus, tvCurrentRate, tvMinGroup, tvMinRate, tvMaxGroup,
          tvMaxRate, ivPasswordToggle, layoutGroupSelect, layoutCaptchaVerify, layoutCodeInput);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; a complete bind returns from inside the block and never reaches
    // this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
