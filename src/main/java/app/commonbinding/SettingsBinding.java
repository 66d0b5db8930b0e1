package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.suke.widget.SwitchButton;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BackButton backButton;

  /**
   * The nine row fields, accountRow through aboutRow, are all RelativeLayout. A view with one of
   * these ids but a different type would not match the declared type here.
   */
  @NonNull
  public final RelativeLayout accountRow;

  @NonNull
  public final RelativeLayout phoneRow;

  @NonNull
  public final RelativeLayout emailRow;

  @NonNull
  public final RelativeLayout wechatRow;

  @NonNull
  public final RelativeLayout qqRow;

  @NonNull
  public final RelativeLayout weiboRow;

  @NonNull
  public final RelativeLayout cacheRow;

  @NonNull
  public final RelativeLayout updateRow;

  @NonNull
  public final RelativeLayout aboutRow;

  /**
   * The nine switch fields, pushSwitch through recommendSwitch, are all SwitchButton and are
   * looked up after every row.
   */
  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final SwitchButton soundSwitch;

  @NonNull
  public final SwitchButton vibrateSwitch;

  @NonNull
  public final SwitchButton autoUpdateSwitch;

  @NonNull
  public final SwitchButton wifiSwitch;

  @NonNull
  public final SwitchButton nightSwitch;

  @NonNull
  public final SwitchButton privacySwitch;

  @NonNull
  public final SwitchButton locationSwitch;

  @NonNull
  public final SwitchButton recommendSwitch;

  /**
   * Private, so each instance comes from bind, after all nineteen children have passed a null
   * check. The argument order matches the lookup order.
   */
  private SettingsBinding(@NonNull LinearLayout root, @NonNull BackButton backButton,
      @NonNull RelativeLayout accountRow, @NonNull RelativeLayout phoneRow,
      @NonNull RelativeLayout emailRow, @NonNull RelativeLayout wechatRow,
      @NonNull RelativeLayout qqRow, @NonNull RelativeLayout weiboRow,
      @NonNull RelativeLayout cacheRow, @NonNull RelativeLayout updateRow,
      @NonNull RelativeLayout aboutRow, @NonNull SwitchButton pushSwitch,
      @NonNull SwitchButton soundSwitch, @NonNull SwitchButton vibrateSwitch,
      @NonNull SwitchButton autoUpdateSwitch, @NonNull SwitchButton wifiSwitch,
      @NonNull SwitchButton nightSwitch, @NonNull SwitchButton privacySwitch,
      @NonNull SwitchButton locationSwitch, @NonNull SwitchButton recommendSwitch) {
    this.root = root;
    this.backButton = backButton;
    this.accountRow = accountRow;
    this.phoneRow = phoneRow;
    this.emailRow = emailRow;
    this.wechatRow = wechatRow;
    this.qqRow = qqRow;
    this.weiboRow = weiboRow;
    this.cacheRow = cacheRow;
    this.updateRow = updateRow;
    this.aboutRow = aboutRow;
    this.pushSwitch = pushSwitch;
    this.soundSwitch = soundSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.autoUpdateSwitch = autoUpdateSwitch;
    this.wifiSwitch = wifiSwitch;
    this.nightSwitch = nightSwitch;
    this.privacySwitch = privacySwitch;
    this.locationSwitch = locationSwitch;
    this.recommendSwitch = recommendSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, searches below rootView and breaks out on null. The first missing view in
    // this order is the only one reported, even if several are absent.
    missingId: {
      id = R.id.settings_back_button;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.settings_account_row;
      RelativeLayout accountRow = ViewBindings.findChildViewById(rootView, id);
      if (accountRow == null) {
        break missingId;
      }

      id = R.id.settings_phone_row;
      RelativeLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.settings_email_row;
      RelativeLayout emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.settings_wechat_row;
      RelativeLayout wechatRow = ViewBindings.findChildViewById(rootView, id);
      if (wechatRow == null) {
        break missingId;
      }

      id = R.id.settings_qq_row;
      RelativeLayout qqRow = ViewBindings.findChildViewById(rootView, id);
      if (qqRow == null) {
        break missingId;
      }

      id = R.id.settings_weibo_row;
      RelativeLayout weiboRow = ViewBindings.findChildViewById(rootView, id);
      if (weiboRow == null) {
        break missingId;
      }

      id = R.id.settings_cache_row;
      RelativeLayout cacheRow = ViewBindings.findChildViewById(rootView, id);
      if (cacheRow == null) {
        break missingId;
      }

      id = R.id.settings_update_row;
      RelativeLayout updateRow = ViewBindings.findChildViewById(rootView, id);
      if (updateRow == null) {
        break missingId;
      }

      id = R.id.settings_about_row;
      RelativeLayout aboutRow = ViewBindings.findChildViewById(rootView, id);
      if (aboutRow == null) {
        break missingId;
      }

      // The switch lookups start here. A missing row always stops bind before any switch is
      // searched.
      id = R.id.settings_push_switch;
      SwitchButton pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.settings_sound_switch;
      SwitchButton soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.settings_vibrate_switch;
      SwitchButton vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.settings_auto_update_switch;
      SwitchButton autoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateSwitch == null) {
        break missingId;
      }

      id = R.id.settings_wifi_switch;
      SwitchButton wifiSwitch = ViewBindings.findChildViewById(rootView, id);
      if (wifiSwitch == null) {
        break missingId;
      }

      id = R.id.settings_night_switch;
      SwitchButton nightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitch == null) {
        break missingId;
      }

      id = R.id.settings_privacy_switch;
      SwitchButton privacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (privacySwitch == null) {
        break missingId;
      }

      id = R.id.settings_location_switch;
      SwitchButton locationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationSwitch == null) {
        break missingId;
      }

      id = R.id.settings_recommend_switch;
      SwitchButton recommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwitch == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root is cast to LinearLayout and
      // throws ClassCastException if the layout's top view is another type.
      return new SettingsBinding((LinearLayout) rootView, backButton, accountRow, phoneRow,
          emailRow, wechatRow, qqRow, weiboRow, cacheRow, updateRow, aboutRow, pushSwitch,
          soundSwitch, vibrateSwitch, autoUpdateSwitch, wifiSwitch, nightSwitch, privacySwitch,
          locationSwitch, recommendSwitch);
    }
    // Example: if every row and the first two switches exist but settings_vibrate_switch does not,
    // the break at that step leaves id at R.id.settings_vibrate_switch. The message then ends with
    // its full package:id/settings_vibrate_switch name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and false, so the root is neither given
    // parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater compute layout parameters while attach stays false. addView below
    // attaches the view when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
