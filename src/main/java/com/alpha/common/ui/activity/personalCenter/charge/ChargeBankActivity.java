/*
 * Collects a bank-transfer recharge. The receiving account comes from a PayChannel extra and is
 * shown with copy buttons. The selectable recharge user types come from a dictionary request and
 * fill a SelectionAdapter. The user then enters an amount, a depositor name and, for some types, a
 * transfer time. Submit runs validateInput and then a confirmation dialog; its positive button
 * validates again, parses the amount and posts a RechargeRequest, and on success the screen opens
 * BankChargeSuccessActivity and finishes. Both requests add their Disposable to one
 * CompositeDisposable, which onDestroy disposes, and the currency key chosen in onCreate goes into
 * the recharge request headers.
 */
package com.alpha.common.ui.activity.personalCenter.charge;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.adapter.SelectionAdapter;
import app.base.BaseObserver;
import app.base.PrefKeys;
import databinding.ActivityChargeBankBinding;
import app.balance.request.DictRequest;
import app.balance.request.RechargeRequest;
import app.helper.BrowserLauncher;
import app.helper.FormTextWatcher;
import app.helper.InputCharFilter;
import app.helper.ViewAnimator;
import app.ui.ThemeActivity;
import app.util.DateUtils;
import app.util.DeviceUtils2;
import app.util.HeaderBuilder;
import app.util.Logger;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import com.alpha.origin.entity.charge.PayChannel;
import com.alpha.origin.entity.homepage.OrderStepItem;
import com.alpha.origin.entity.homepage.SelectableItemList;
import com.alpha.origin.network.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.alpha.book.R;

import app.listener.ItemClickListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

public class ChargeBankActivity extends ThemeActivity implements View.OnClickListener,
        ItemClickListener
{
    private ActivityChargeBankBinding binding;
    /**
     * Holds the Disposable of every network subscription this screen starts; it is created in
     * onCreate before loadRechargeTypes runs, because onSubscribed adds to it at once.
     */
    private CompositeDisposable      presenter;
    private SelectionAdapter         adapter;
    /**
     * Transfer time sent with each recharge; onCreate sets it to the current moment and the picker
     * replaces it, so a value is sent even for types that hide the time row.
     */
    private Date                     date;
    /**
     * Filled from the PayChannel extra in onCreate; stays null when that extra is absent, and is
     * passed unchanged into the request.
     */
    private String                   companyAccountId;
    /**
     * Recharge type copied from the PayChannel extra and sent unchanged as the request's recharge
     * type.
     */
    private String onOrOff;
    /**
     * Currency key for the recharge headers, taken from the intent or else from preferences.
     */
    private String                   currencyKey;
    private String                   currencySymbol;

    /**
     * Picker callback: stores the chosen moment and shows it, which also makes dateText non-empty
     * so validateInput accepts types 06 and 07.
     */
    private void onDatePicked(Date date, View view)
    {
        this.date = date;
        refreshDateText();
    }

    private void onRechargeConfirmed(DialogInterface d, int which)
    {
        // The dialog is dismissed first, then every check in validateInput runs again; if no
        // recharge types have loaded, the method returns without any message.
        d.dismiss();

        if (validateInput()) {
            if (adapter != null && adapter.getItemCount() > 0) {
                // validateInput only checks the amount is non-empty, so text such as "." or "abc"
                // is turned away here with the amount-required toast.
                final double amount;
                try {
                    amount = Double.parseDouble(binding.amountInput.getText().toString());
                }
                catch (NumberFormatException e) {
                    ToastUtils.showToast(R.string.amountRequired, this);
                    return;
                }
                final String type = onOrOff;
                final String username = binding.nameInput.getText().toString();
                // Month-day and time with no year, the same format the date row displays.
                final String time = DateUtils.format(this.date, "MM-dd HH:mm:ss");
                // The selected item's value becomes the user type; loadRechargeTypes selects
                // position 0 after each load, so the first type is used until the user taps
                // another.
                final String userType = adapter.getItem(adapter.getSelectedPosition()).getItemValue();
                submitRecharge(amount, type, username, time, userType, companyAccountId, currencyKey);
            }
        }
    }

    private static void onDialogCancel(DialogInterface d, int which)
    {
        // Only closes the dialog; nothing is submitted.
        d.dismiss();
    }

    private void loadRechargeTypes()
    {
        // Asks for the RECHARGE_USER_TYPE dictionary with zone headers, on the io scheduler with
        // results delivered on the main thread.
        DictRequest arg = new DictRequest();
        arg.setDictName("RECHARGE_USER_TYPE");
        ApiClient.getInstance().getService().queryItemList(mapTestUrl(this, getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithZone(this), arg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SelectableItemList>(this)
                {
                    @Override public void onSubscribed(Disposable d)
                    {
                        presenter.add(d);
                    }

                    @Override public void onSuccess(SelectableItemList arg)
                    {
                        // A null body, null list or missing adapter leaves the list unchanged.
                        // Selecting position 0 here does not run onItemClick, so the time row's
                        // visibility is not updated for the first type.
                        if (arg != null && arg.getItemList() != null && adapter != null) {
                            adapter.replaceItems(arg.getItemList());
                            adapter.setSelectedPosition(0);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override public void onErrorMessage(String errorMessage)
                    {
                        // An empty server message falls back to the generic request-failed text;
                        // otherwise the server's own text is shown.
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.request_failed, ChargeBankActivity.this);
                        }
                        else {
                            ToastUtils.showToastText(errorMessage, ChargeBankActivity.this);
                        }
                    }

                    @Override public void onFinish()
                    {
                    }
                });
    }

    private void submitRecharge(double amount, String type, String holder, String time, String userType, String companyAccountId, String currencyKey)
    {
        // Builds the request from inputs that onRechargeConfirmed has already checked, and sends
        // it with headers built from the currencyKey parameter, which shadows the field of the
        // same name. The amount goes through MoneyFormatter before it is set; a typed "50" arrives
        // here as 50.0.
        RechargeRequest arg = new RechargeRequest();
        arg.setTotalFee(MoneyFormatter.format(amount));
        arg.setRechargeType(type);
        arg.setRechargeUsername(holder);
        arg.setRechargeTime(time);
        arg.setRechargeUserType(userType);
        arg.setCompanyAccountId(companyAccountId);
        ApiClient.getInstance().getService().recharge(mapTestUrl(this, getString(R.string.base_url)),
                HeaderBuilder.buildHeadersWithCurrency(this, currencyKey), arg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderStepItem>(false, this)
                {
                    @Override public void onSubscribed(Disposable d)
                    {
                        presenter.add(d);
                    }

                    @Override public void onSuccess(OrderStepItem arg)
                    {
                        // The success screen receives the order amount from the server response
                        // under "value", not the typed amount; finishing this screen means Back
                        // does not return to the filled form.
                        Bundle b = new Bundle();
                        b.putString("value", arg.getOrderMoney());
                        goToActivityWithBundle(BankChargeSuccessActivity.class, b);
                        ChargeBankActivity.this.finish();
                    }

                    @Override public void onErrorMessage(String errorMessage)
                    {
                        if (TextUtils.isEmpty(errorMessage)) {
                            ToastUtils.showToast(R.string.request_failed, ChargeBankActivity.this);
                        }
                        else {
                            ToastUtils.showToastText(errorMessage, ChargeBankActivity.this);
                        }
                    }

                    @Override public void onFinish()
                    {
                    }
                });
    }

    @Override protected void onCreate(Bundle arg)
    {
        super.onCreate(arg);
        binding = ActivityChargeBankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The currency extras are used when the key extra is non-empty; otherwise both key and
        // symbol come from preferences, even if a symbol extra was passed.
        currencyKey = getIntent().getStringExtra("Currency_key");
        currencySymbol = getIntent().getStringExtra("Currency_symbol_key");
        if (TextUtils.isEmpty(currencyKey)) {
            currencyKey = PrefKeys.currencyKey.get(this);
            currencySymbol = PrefKeys.currencySymbol.get(this);
        }

        binding.backButton.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        binding.copyBankNameButton.setOnClickListener(this);
        binding.copyAccountNameButton.setOnClickListener(this);
        binding.copyBankNoButton.setOnClickListener(this);
        binding.copyOpenBankButton.setOnClickListener(this);

        presenter = new CompositeDisposable();

        // The account labels, company account id and recharge type all come from this extra;
        // without it the labels keep their layout text and both fields stay null.
        PayChannel payChannel = getIntent().getParcelableExtra("data");
        if (payChannel != null) {
            companyAccountId = payChannel.getCompanyAccountId();
            binding.bankNameText.setText(payChannel.getBankName());
            binding.accountNameText.setText(payChannel.getAccountName());
            binding.bankNoText.setText(payChannel.getBankNo());
            binding.openBankNameText.setText(payChannel.getOpenBankName());
            onOrOff = payChannel.getOnOrOff();
        }

        // A "value" extra pre-fills the amount; a missing extra sets null, which leaves the field
        // empty.
        binding.amountInput.setText(getIntent().getStringExtra("value"));
        binding.currencySymbolText.setText(currencySymbol);

        // The name is restricted in one of two ways: when DeviceUtils2.isVg is true an
        // InputCharFilter is built from a character-class pattern, otherwise a FormTextWatcher
        // watches the field with a different pattern.
        if (DeviceUtils2.isVg(this)) {
            binding.nameInput.setFilters(new InputFilter[]{new InputCharFilter(
                    "['\"\\-?\\[\\]{}|,:;<>;&=#!@$%^*()_+=/\uff01\uff20\uff03\uff04\uff05\ufe3f\uff06\uff0a\uff08\uff09\uff3f\uff0b\uff0f\uff1f\u2019\uff02\uff5c\uff3b\uff3d\uff5b\uff5d\u3002\uff0c\uff1e\uff1c\\\\]")});
        }
        else {
            binding.nameInput.addTextChangedListener(
                    new FormTextWatcher(binding.nameInput, "[^\u4e00-\u9fa5|^A-Z|^a-z|^0-9|^\u2022|^\u00b7|^\u00b7|^_]"));
        }

        // Defaults the transfer time to now, so showDatePicker has a time to open at and
        // submitRecharge has one to send.
        this.date = new Date();

        // The adapter must exist before loadRechargeTypes, whose success callback skips the update
        // when it is null.
        adapter = new SelectionAdapter();
        adapter.setListener(this);
        binding.recyclerView.setAdapter(adapter);

        loadRechargeTypes();

        // For builds whose platform code contains "1009" the name field gets a different hint.
        if (getString(R.string.platformCode).contains("1009")) {
            binding.nameInput.setHint(getString(R.string.rechargeNameHint));
        }
    }

    @Override public void onItemClick(int position)
    {
        // Marks the tapped type selected and redraws before deciding whether the time row is
        // shown.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();

        if (adapter.getItemCount() > position) {
            // Types 06 and 07 show the recharge time field.
            if ("06".equals(adapter.getItem(position).getItemValue()) || "07".equals(adapter.getItem(position).getItemValue())) {
                ViewAnimator.setVisibleOrGone(binding.dateLayout, true);
            }
            else {
                ViewAnimator.setVisibleOrGone(binding.dateLayout, false);
                // Clearing the text makes validateInput ask for a new time if the user switches
                // back to 06 or 07; the stored date is kept, so a submit of another type still
                // sends the last picked time.
                binding.dateText.setText("");
            }
        }
    }

    @Override public void onClick(View view)
    {
        if (view.getId() == binding.backButton.getId()) {
            finish();
        }
        else if (view.getId() == binding.dateLayout.getId()) {
            // The picker is seeded with the stored date, and its callback both stores and displays
            // the new choice.
            showDatePicker(this.date, (date, view1) -> onDatePicked(date, view1));
        }
        else if (view.getId() == binding.submitButton.getId()) {
            if (validateInput()) {
                // The confirmation dialog opens only after validation passes.
                showConfirmDialog();
            }
        }
        else if (view.getId() == binding.copyBankNameButton.getId()) {
            // Each copy button copies the label text as currently shown.
            BrowserLauncher.copyText(this, binding.bankNameText.getText().toString(), true);
        }
        else if (view.getId() == binding.copyAccountNameButton.getId()) {
            BrowserLauncher.copyText(this, binding.accountNameText.getText().toString(), true);
        }
        else if (view.getId() == binding.copyBankNoButton.getId()) {
            BrowserLauncher.copyText(this, binding.bankNoText.getText().toString(), true);
        }
        else if (view.getId() == binding.copyOpenBankButton.getId()) {
            BrowserLauncher.copyText(this, binding.openBankNameText.getText().toString(), true);
        }
    }

    @Override protected void onDestroy()
    {
        // Disposing first stops pending request callbacks from reaching this screen after it is
        // destroyed.
        presenter.dispose();
        super.onDestroy();
    }

    private void refreshDateText()
    {
        binding.dateText.setText(DateUtils.format(this.date, "MM-dd HH:mm:ss"));
    }

    private void showDatePicker(Date mData, OnTimeSelectListener listener)
    {
        // The type array hides the year column and shows month through second.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(mData);

        Calendar startDate = Calendar.getInstance();
        Logger.log(DateUtils.format(startDate.getTime(), "yyyy-MM-dd HH:mm:ss"));
        // Despite their names, startDate is the latest allowed moment (now) and endDate the
        // earliest (one year before now); setRangDate receives them in that earliest-to-latest
        // order.
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, -1);

        TimePickerBuilder builder = new TimePickerBuilder(this, listener)
                .setType(new boolean[]{false, true, true, true, true, true})
                .setContentTextSize(16)
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setTitleText(getString(R.string.rechargeTimeTitle))
                .isCyclic(true)
                .isCenterLabel(false)
                .setBgColor(ContextCompat.getColor(this, R.color.picker_background))
                .setTitleColor(ContextCompat.getColor(this, R.color.picker_title_text))
                .setDividerColor(ContextCompat.getColor(this, R.color.picker_divider))
                .setSubmitColor(ContextCompat.getColor(this, R.color.picker_button_text))
                .setCancelColor(ContextCompat.getColor(this, R.color.picker_button_text))
                .setDate(selectedDate)
                .setRangDate(endDate, startDate)
                .setLabel(getString(R.string.label_year), getString(R.string.label_month), getString(R.string.label_day),
                        getString(R.string.label_hour), getString(R.string.label_minute), getString(R.string.label_second))
                .setOutSideCancelable(true)
                .setHighlight(false);
        TimePickerView picker = builder.build();
        // Called after build, this moves the wheels to the current time, so the picker opens at
        // now rather than at the mData passed in.
        picker.setDate(Calendar.getInstance());
        picker.show();
    }

    private void showConfirmDialog()
    {
        // Confirmation step between submit and the request; it is cancelable, so Back or a tap
        // outside closes it with nothing sent.
        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.rechargeConfirmTitle);
        b.setMessage(R.string.rechargeConfirmMessage);
        b.setPositiveButton(R.string.confirm, (d, e) -> onRechargeConfirmed(d, e));
        b.setNegativeButton(R.string.cancel, (d, e) -> onDialogCancel(d, e));
        b.setCancelable(true);
        b.show();
    }

    private boolean validateInput()
    {
        // Checks run in a fixed order and stop at the first failure with its toast: a time for
        // types 06 and 07, then the amount, then the name. The time check is skipped when no type
        // is selected or the list is empty; for example, type 07 with empty time text fails before
        // the amount is looked at.
        if (adapter != null && adapter.getSelectedPosition() > -1 && adapter.getItemCount() > adapter.getSelectedPosition()) {
            // Types 06 and 07 require a recharge time.
            if ("06".equals(adapter.getItem(adapter.getSelectedPosition()).getItemValue()) || "07".equals(adapter.getItem(adapter.getSelectedPosition()).getItemValue())) {
                if (TextUtils.isEmpty(binding.dateText.getText())) {
                    ToastUtils.showToast(R.string.rechargeTimeRequired, this);
                    return false;
                }
            }
        }

        // Only emptiness is checked here; onRechargeConfirmed does the number parsing.
        if (TextUtils.isEmpty(binding.amountInput.getText())) {
            ToastUtils.showToast(R.string.amountRequired, this);
            return false;
        }

        if (TextUtils.isEmpty(binding.nameInput.getText())) {
            ToastUtils.showToast(R.string.nameRequired, this);
            return false;
        }

        return true;
    }
}
