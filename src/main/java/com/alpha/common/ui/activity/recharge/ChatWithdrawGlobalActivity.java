/*
 * Hosts a withdraw fragment and passes it the results of activities started for it. onCreate picks
 * WithdrawFragment2 when DeviceUtils2.isVGolden returns true and WithdrawFragment otherwise, keeps
 * it in the fragment field and puts it into fragmentContainer. onActivityResult later casts that
 * field back to the type picked by the same check. Both calls must get the same answer, or the
 * cast throws ClassCastException. Only RESULT_OK results reach the fragment.
 */
package com.alpha.common.ui.activity.recharge;

import app.recharge.WithdrawFragment;
import app.recharge.WithdrawFragment2;

import org.greenrobot.eventbus.EventBus;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ThemeActivity;

import app.commonbinding.BackButtonFragmentBinding;

import app.model.AddBankEvent;

import app.util.DeviceUtils2;

public class ChatWithdrawGlobalActivity extends ThemeActivity implements View.OnClickListener {

    /**
     * Null until onCreate runs; onActivityResult skips its work while it is null.
     */
    private Fragment fragment;
    private BackButtonFragmentBinding binding;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the fragment untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request codes 1, 101 and 3 share one path: the fragment reloads its data, then
            // AddBankEvent is posted on the default EventBus for any subscribers.
            case 1:
            case 101:
            case 3:
                if (this.fragment != null) {
                    if(DeviceUtils2.isVGolden(this)){
                        ((WithdrawFragment2)fragment).refreshOnVisible();
                    }else{
                        ((WithdrawFragment) this.fragment).refreshWithdraw();
                    }
                    // The event is posted only when a fragment exists, and always after the
                    // fragment's own refresh.
                    EventBus.getDefault().post(new AddBankEvent());
                }
                break;
            // Request code 2 only calls the fragment's Digiccy bind method and posts no event.
            case 2:
                if (this.fragment != null) {
                    if(DeviceUtils2.isVGolden(this)){
                        ((WithdrawFragment2)fragment).openDigiccyBind();
                    }else{
                        ((WithdrawFragment) this.fragment).openBindDigiccy();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is wired to this listener.
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = BackButtonFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this);
        if(DeviceUtils2.isVGolden(this)){
            this.fragment = new WithdrawFragment2();
        }else{
            this.fragment = new WithdrawFragment(true);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragmentContainer, this.fragment);
        transaction.commit();

    }
}
