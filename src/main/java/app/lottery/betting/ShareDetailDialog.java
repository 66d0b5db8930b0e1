/*
 * Dialog that shows two amounts received as strings. The close icon dismisses it, and the title
 * opens the multi-share activity with the same two strings and the type flag set to true.
 */
package app.lottery.betting;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.graphics.Color;

import androidx.annotation.Nullable;

import app.commonbinding.ProfileCardBinding2;
import app.ui.BaseDialogFragment;
import app.util.MoneyFormatter;
import com.alpha.common.ui.activity.lotteryOrder.LotteryOrderMultiShareActivity;

public class ShareDetailDialog extends BaseDialogFragment<ProfileCardBinding2> implements View.OnClickListener {
    private String beginTime;
    private String endTime;

    /**
     * begin and end must be numeric strings, because initView parses them with Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    public static ShareDetailDialog newInstance(String begin, String end) {
        Bundle args = new Bundle();
        args.putString("begin", begin);
        args.putString("end", end);

        ShareDetailDialog fragment = new ShareDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ProfileCardBinding2 createBinding(LayoutInflater inflater,
                                                 @Nullable ViewGroup parent) {
        return ProfileCardBinding2.inflate(inflater, parent, false);
    }

    @Override
    public void initView() {
        binding.iconImage.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);

        if (getArguments() != null) {
            beginTime = getArguments().getString("begin");
            endTime = getArguments().getString("end");
            // Example: "1234.5" is parsed to 1234.5 and shown in MoneyFormatter's format, while
            // the raw strings are kept for the share activity.
            binding.labelTwo.setText(MoneyFormatter.format(Double.parseDouble(beginTime)));
            binding.labelFive.setText(MoneyFormatter.format(Double.parseDouble(endTime)));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Removes the dialog's default frame and stretches it to full width, so the layout's own
        // background shows.
        if (getDialog() != null && getDialog().getWindow() != null) {
            final Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.iconImage.getId()) {
            dismissAllowingStateLoss();
        } else if (v.getId() == binding.titleText.getId()) {
            // The dialog closes before the activity starts. The allowing-state-loss variant avoids
            // an exception if the state is already saved.
            dismissAllowingStateLoss();
            Intent intent = new Intent(requireContext(), LotteryOrderMultiShareActivity.class);
            Bundle b = new Bundle();
            b.putBoolean("type", true);
            // Passes the original, unformatted strings, not the displayed text.
            b.putString("begin", beginTime);
            b.putString("end", endTime);
            intent.putExtras(b);
            requireActivity().startActivity(intent);
        }
    }
}
