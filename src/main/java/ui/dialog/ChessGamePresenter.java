package ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.IconMenuAdapter;
import app.commonbinding.GridRecyclerBinding;
import app.ui.BaseBindingFragment;
import app.util.Navigator;

import com.alpha.common.ui.activity.agentCenter.qrCode.MyQRCodeActivity;
import com.alpha.common.ui.activity.chess.CreditConversionActivity;
import com.alpha.common.ui.activity.personalCenter.accountDetail.AccountDetailActivity;
import com.alpha.common.ui.activity.personalCenter.charge.ChargeTypeActivity;
import com.alpha.common.ui.activity.recharge.ChatWithdrawGlobalActivity;
import com.alpha.common.ui.activity.redEnvelope.EnvelopeEntranceActivity;
import com.alpha.common.ui.activity.velnelin.VelneLinInfoActivity;
import com.alpha.origin.entity.reqPacket.MenuItem2;

import java.util.ArrayList;

/**
 * One page of the menu dialog: its items (at most eight) in a grid of four columns. A tap opens the
 * screen of the item's menu id and then asks the dialog to close.
 */
public class ChessGamePresenter extends BaseBindingFragment<GridRecyclerBinding> {

    private DialogCallback dialogCallback;

    /**
     * The dialog that holds the page; it closes after an item has been opened.
     */
    public interface DialogCallback {
        void dismissDialog();
    }

    public static ChessGamePresenter newInstance(ArrayList<MenuItem2> items) {
        ChessGamePresenter fragment = new ChessGamePresenter();
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", items);
        fragment.setArguments(args);
        return fragment;
    }

    public void setDialogCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public GridRecyclerBinding inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container) {
        return GridRecyclerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        IconMenuAdapter adapter = new IconMenuAdapter();
        ArrayList<MenuItem2> items = requireArguments().getParcelableArrayList("data");
        if (items != null) adapter.addAll(items);
        adapter.setListener(position -> {
            MenuItem2 item = adapter.getItem(position);
            // A disabled item is shown grey and opens nothing.
            if (item.isDisable()) return;
            openMenu(item.getMenuId());
            if (dialogCallback != null) dialogCallback.dismissDialog();
        });
        binding.gridList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.gridList.setAdapter(adapter);
    }

    /**
     * Menu ids follow the dialog's label lists: 1 recharge, 2 interest wallet, 3 transfer,
     * 4 withdraw, 5 red packet, 6 records, 7 share, 8 service. Item 2 is in the menu only while the
     * interest wallet is on (YEB_STATUS, the dialog's isVip).
     */
    private void openMenu(int menuId) {
        Class<? extends Activity> target;
        switch (menuId) {
            case 1:
                target = ChargeTypeActivity.class;
                break;
            case 2:
                target = VelneLinInfoActivity.class;
                break;
            case 3:
                target = CreditConversionActivity.class;
                break;
            case 4:
                target = ChatWithdrawGlobalActivity.class;
                break;
            case 5:
                target = EnvelopeEntranceActivity.class;
                break;
            case 6:
                target = AccountDetailActivity.class;
                break;
            case 7:
                target = MyQRCodeActivity.class;
                break;
            case 8:
                Navigator.openChatService(requireContext());
                return;
            default:
                return;
        }
        startActivityClassWithTransition(target);
    }
}
