/*
 * Shows settings toggles backed by preferences and writes them back. Most switches are loaded in
 * onCreate and saved at once through their own listener method on every change. The privacy and
 * location switches have no listener. Their starting values are kept in autoPlayEnabled and
 * notifyEnabled and compared in onDestroy. There a change is stored, a privacy change also posts a
 * CheckedChangeEvent, and a location change also sets a changed flag. Some rows are hidden based
 * on stored flags and a device check.
 */
package com.alpha.common.ui.activity.personalCenter.setting;

import app.base.PrefKeys;
import app.commonbinding.SettingsBinding;
import app.helper.ViewAnimator;
import app.model.CheckedChangeEvent;
import app.ui.ThemeActivity;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.View;

import app.util.DeviceUtils2;

import com.suke.widget.SwitchButton;

public class PreferencesActivity extends ThemeActivity implements View.OnClickListener {

    private SettingsBinding binding;
    /**
     * Hold the privacy and location preference values read in onCreate; they are the baselines
     * compared in onDestroy.
     */
    private boolean autoPlayEnabled, notifyEnabled;

    /**
     * The button argument is unused. Each save method has this signature so it fits the switch's
     * checked-change listener as a method reference.
     */
    private void saveRecommendSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.recommend.store(isChecked, this);
    }

    private void saveVibrateSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.vibrate.store(isChecked, this);
    }

    private void savePushSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.push.store(isChecked, this);
    }

    private void saveSoundSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.sound.store(isChecked, this);
    }

    private void saveNightSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.night.store(isChecked, this);
    }

    private void saveAutoUpdateSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.autoUpdate.store(isChecked, this);
    }

    private void saveWifiSetting(SwitchButton button, boolean isChecked) {
        PrefKeys.wifi.store(isChecked, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.backButton.getId()) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);

        // The update row stays visible unless the stored value is exactly "0"; a null or any other
        // value shows it.
        ViewAnimator.setVisibleOrGone(binding.updateRow, !"0".equals(PrefKeys.updateRow.load(this)));

        autoPlayEnabled = PrefKeys.privacy.load(this);
        notifyEnabled = PrefKeys.location.load(this);
        binding.privacySwitch.setChecked(autoPlayEnabled);
        binding.locationSwitch.setChecked(notifyEnabled);

        // The checked state is set before the listener is attached, so restoring it does not write
        // the same value back.
        binding.recommendSwitch.setChecked(PrefKeys.recommend.load(this));
        binding.recommendSwitch.setOnCheckedChangeListener(this::saveRecommendSetting);

        binding.vibrateSwitch.setChecked(PrefKeys.vibrate.load(this));
        binding.vibrateSwitch.setOnCheckedChangeListener(this::saveVibrateSetting);

        binding.pushSwitch.setChecked(PrefKeys.push.load(this));
        binding.pushSwitch.setOnCheckedChangeListener(this::savePushSetting);

        binding.soundSwitch.setChecked(PrefKeys.sound.load(this));
        binding.soundSwitch.setOnCheckedChangeListener(this::saveSoundSetting);

        binding.nightSwitch.setChecked(PrefKeys.night.load(this));
        binding.nightSwitch.setOnCheckedChangeListener(this::saveNightSetting);

        binding.autoUpdateSwitch.setChecked(PrefKeys.autoUpdate.load(this));
        binding.autoUpdateSwitch.setOnCheckedChangeListener(this::saveAutoUpdateSetting);

        binding.wifiSwitch.setChecked(PrefKeys.wifi.load(this));
        binding.wifiSwitch.setOnCheckedChangeListener(this::saveWifiSetting);

        // The location switch is forced off after its baseline was read. So if location was on,
        // onDestroy sees a difference and stores false along with the changed flag.
        if (DeviceUtils2.isRestrictedDevice(this)) {
            ViewAnimator.setVisibleOrGone(binding.aboutRow, false);
            binding.locationSwitch.setChecked(false);
        }

        // All four account-related rows are hidden together when the flag is false.
        if (!PrefKeys.accountRowsEnabled.load(this)) {
            ViewAnimator.setVisibleOrGone(binding.phoneRow, false);
            ViewAnimator.setVisibleOrGone(binding.accountRow, false);
            ViewAnimator.setVisibleOrGone(binding.qqRow, false);
            ViewAnimator.setVisibleOrGone(binding.weiboRow, false);
        }
    }

    @Override
    public void onDestroy() {
        // Privacy is stored and broadcast only here. Toggling it on and then off again leaves it
        // equal to the baseline, and nothing is sent.
        if (autoPlayEnabled != binding.privacySwitch.isChecked()) {
            PrefKeys.privacy.store(binding.privacySwitch.isChecked(), this);
            CheckedChangeEvent event = new CheckedChangeEvent();
            event.setChecked(binding.privacySwitch.isChecked());
            EventBus.getDefault().post(event);
        }
        if (notifyEnabled != binding.locationSwitch.isChecked()) {
            // The changed flag is written as true before the new value, and nothing in this class
            // clears it.
            PrefKeys.locationChanged.store(Boolean.TRUE, this);
            PrefKeys.location.store(binding.locationSwitch.isChecked(), this);
        }
        super.onDestroy();
    }
}
