/*
 * Shows a full-width splash image in a title-less dialog and dismisses itself 1.5 seconds after
 * its view is created. The image view is built in code, and its drawable depends on
 * DeviceUtils2.isVg. The timer lives in a CompositeDisposable that is disposed in onDestroyView,
 * so the delayed dismiss cannot run once the view is gone.
 */
package com.alpha.common.ui.fragment.chat;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alpha.book.R;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.DeviceUtils2;

import java.util.concurrent.TimeUnit;

public class SplashDialogFragment extends DialogFragment {
    private CompositeDisposable disposables;

    public static SplashDialogFragment newInstance() {
        Bundle args = new Bundle();
        SplashDialogFragment fragment = new SplashDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != getDialog() && null != getDialog().getWindow()) {
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width fills the screen and height wraps the image; this is applied once the window
            // exists, after onCreateView.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog() && null != getDialog().getWindow()) {
            // The no-title feature must be requested before the dialog's content is set, which is
            // why this happens here rather than in onActivityCreated.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        disposables = new CompositeDisposable();
        ImageView imageView = new ImageView(requireContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if(DeviceUtils2.isVg(requireContext())){
            imageView.setImageResource(R.drawable.splash_vg);
        }else{
            imageView.setImageResource(R.drawable.splash_normal);
        }
        // delay emits the single value after 1500 ms, and observeOn moves the dismiss call onto
        // the main thread, where fragment transactions must run.
        disposables.add(Observable.just(1).delay(1500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismissOnTimeout));
        return imageView;
    }

    /**
     * The emitted value is ignored; only its arrival matters.
     */
    private void dismissOnTimeout(Integer time) throws Throwable {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels a pending timer, so dismissOnTimeout never runs after the view has
        // been destroyed.
        disposables.dispose();
        super.onDestroyView();
    }
}
