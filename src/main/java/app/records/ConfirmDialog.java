/*
 * Shows an outgoing id, an incoming id and a formatted amount taken from the newInstance
 * arguments, and reports a confirmation to a registered listener. initView fills three text fields
 * from the arguments bundle and wires two buttons. text1 goes through onClick and only dismisses.
 * text2 goes through an Rx click stream into onConfirm, which dismisses and then notifies the
 * listener. onActivityCreated gives the window a transparent background and full width.
 */
package app.records;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.commonbinding.FiveTextBinding;
import app.ui.BaseDialogFragment;

import com.jakewharton.rxbinding2.view.RxView;

import app.util.MoneyFormatter;

import java.util.concurrent.TimeUnit;

public class ConfirmDialog
        extends BaseDialogFragment<FiveTextBinding>
        implements View.OnClickListener {

    /**
     * Optional; while it is null, confirming only closes the dialog.
     */
    private ConfirmListener listener;

    /**
     * The parameter is the click event and is ignored; the throws clause matches the Rx consumer
     * used in initView.
     */
    private void onConfirm(Object obj) throws Exception {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onConfirmed();
        }
    }


    /**
     * The keys "out", "in" and "money" must match the ones read back in initView.
     */
    public static ConfirmDialog newInstance(String outId, String inId, double amount) {
        Bundle args = new Bundle();
        args.putString("out", outId);
        args.putString("in", inId);
        args.putDouble("money", amount);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FiveTextBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return FiveTextBinding.inflate(inflater, parent, false);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initView() {
        binding.text1.setOnClickListener(this);
        if (getArguments() != null) {
            binding.text5.setText(getArguments().getString("out"));
            binding.text4.setText(getArguments().getString("in"));
            binding.text3.setText(MoneyFormatter.format(getArguments().getDouble("money")));
        }
        // throttleFirst passes the first click and drops further clicks for 1000 ms, so a double
        // tap calls onConfirmed once. The subscription is not stored, hence the CheckResult
        // suppression.
        RxView.clicks(binding.text2).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(this::onConfirm);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog or its window may be null, in which case default styling is kept.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Only text1 is registered with this listener; text2 is handled by the Rx stream instead.
        if (v.getId() == binding.text1.getId()) {
            dismissAllowingStateLoss();
        }
    }

    public interface ConfirmListener {
        void onConfirmed();
    }

}
