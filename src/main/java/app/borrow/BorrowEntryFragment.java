/*
 * Shows a borrowing entry screen with an avatar and a text label, and opens the quota or record
 * screens from its three buttons. initView wires the buttons and creates one extras Bundle that
 * every click reuses, so a "data" or "type" key put by one click stays in the Bundle for later
 * launches. The label is filled only when a stored user id is non-empty. setBorrowInfo must be
 * called before the quota button is pressed, or the quota screen receives null under "data".
 */
package app.borrow;

import com.alpha.book.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.ui.BaseBindingFragment;

import com.alpha.common.ui.activity.borrow.BorrowMyQuotaActivity;
import com.alpha.common.ui.activity.borrow.BorrowRecordActivity;
import com.alpha.origin.entity.borrow.BorrowInfo;

import app.commonbinding.BorrowEntryBinding;
import app.base.PrefKeys;
import app.helper.ImageLoader;

public class BorrowEntryFragment extends BaseBindingFragment<BorrowEntryBinding> implements View.OnClickListener {

    private Bundle extras;
    /**
     * Set from outside through setBorrowInfo and passed as-is under "data"; it stays null until
     * then.
     */
    private BorrowInfo borrowInfo;

    /**
     * Writes the given text into the quota label and loads the stored avatar URL as a circle
     * image, falling back to default_avatar.
     */
    private void showBorrowQuota(String amount) {
        binding.quotaText.setText(amount);
        ImageLoader.loadCircleImage(binding.avatarImage, PrefKeys.avatarUrl.get(requireContext()), R.drawable.default_avatar, requireContext());
    }

    @Override
    public BorrowEntryBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return BorrowEntryBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setBorrowInfo(BorrowInfo data) {
        this.borrowInfo = data;
    }

    @Override
    public void initView() {
        binding.quotaButton.setOnClickListener(this);
        binding.returnRecordButton.setOnClickListener(this);
        binding.borrowRecordButton.setOnClickListener(this);

        extras = new Bundle();
        // With no stored user id, neither the label nor the avatar is touched, so the layout's own
        // content stays.
        if (!TextUtils.isEmpty(PrefKeys.userId.get(requireContext()))) {
            showBorrowQuota(PrefKeys.nickname.get(requireContext()));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.quotaButton.getId()) {
            extras.putParcelable("data", borrowInfo);
            startActivityWithExtras(BorrowMyQuotaActivity.class, extras);
        } else if (v.getId() == binding.borrowRecordButton.getId()) {
            // Type 0 opens the borrow record list and type 1 the return record list; because
            // extras is shared, a later quota launch also carries the last type.
            extras.putInt("type", 0);
            startActivityWithExtras(BorrowRecordActivity.class, extras);
        } else if (v.getId() == binding.returnRecordButton.getId()) {
            extras.putInt("type", 1);
            startActivityWithExtras(BorrowRecordActivity.class, extras);
        }
    }
}
