/*
 * Lets the user pick a currency from a JSON list stored in preferences, with a live search box.
 * onCreate parses the list and finds the preselected currency. That code comes from the intent
 * extra or, failing that, from the saved currency symbol, and its item is marked as picked. The
 * text watcher converts the query to uppercase and narrows the adapter to currencies whose code
 * contains it, or restores the full list when the query is empty. Tapping an item moves the pick
 * flag and sets result code 111 with that item, but the screen stays open until the user goes
 * back.
 */
package com.alpha.common.ui.activity;

import com.alpha.book.R;

import app.adapter.CurrencyAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.ThemeActivity;

import com.alpha.origin.entity.homepage.CurrencyItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.commonbinding.SearchPageBinding;

import app.base.PrefKeys;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.util.CurrencyUtils;
import app.util.DeviceUtils2;

public class ChooseCurrencyActivity extends ThemeActivity implements TextWatcher {
    SearchPageBinding binding;
    private InputMethodManager inputMethodManager;
    private CurrencyAdapter adapter;
    private List<CurrencyItem> allCurrencies;
    /**
     * Reused buffer for search results. It holds the same item objects as allCurrencies, so a pick
     * flag set during a search still shows after the list is restored.
     */
    private final List<CurrencyItem> filteredCurrencies = new ArrayList<>();
    private CurrencyItem selectedCurrency;

    // 清除搜索框的方法
    private void clearSearch() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // Hides the keyboard before clearing; setText("") below also fires afterTextChanged, which
        // shows the full list again.
        inputMethodManager.hideSoftInputFromWindow(binding.searchEdittext.getWindowToken(), 0);
        binding.searchEdittext.setText(""); // 清空搜索框内容
        showAllCurrencies();
    }

    // 动态筛选符合条件的币种
    private void filterCurrencies(String searchText) {
        filteredCurrencies.clear();
        for (CurrencyItem currency : allCurrencies) {
            // Matching is a case-sensitive substring test on the code; afterTextChanged converts
            // the query to uppercase first, so "us" matches "USD".
            if (currency.getCur().contains(searchText)) {
                filteredCurrencies.add(currency);
            }
        }
        adapter.replaceItems(filteredCurrencies);
    }

    // 返回按钮被点击时的处理
    private void onBackClick(View view) {
        finish();
    }

    // 清除按钮被点击时的处理
    private void onClearClick(View view) {
        clearSearch();
    }

    // 显示所有币种（恢复列表）
    private void showAllCurrencies() {
        adapter.replaceItems(allCurrencies);
    }

    // 更新选中的币种并设置返回结果
    private void selectCurrency(int position) {
        // 1. 更新选中的币种状态
        if (selectedCurrency != null) {
            selectedCurrency.setPick(false);
        }
        // The position indexes whatever list the adapter currently holds, filtered or full, and
        // the item it returns is the same object as in allCurrencies.
        selectedCurrency = adapter.getItem(position);
        selectedCurrency.setPick(true);
        adapter.notifyDataSetChanged();
        // 2. 创建 Intent 并传递选中的币种
        Intent resultIntent = new Intent();
        resultIntent.putExtra("Currency_key", selectedCurrency);
        // The result is overwritten on every tap, so the caller receives the last choice made
        // before the activity closes.
        setResult(111, resultIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.searchEdittext.addTextChangedListener(this);
        // 返回按钮点击事件
        binding.backButton.setOnClickListener(this::onBackClick);
        // 清除按钮点击事件
        binding.btnClear.setOnClickListener(this::onClearClick);


        // If none of the four checks is true, the light styles below are applied; the same flag
        // also sets the adapter style and the divider color.
        boolean isDark = DeviceUtils2.isVx(this) || DeviceUtils2.isVGolden(this) || DeviceUtils2.isVWhiteBlue(this) || DeviceUtils2.isDf(this);
        //先配置样式
        if (!isDark) {
            binding.searchEdittext.setBackgroundResource(R.drawable.search_bar_background);
            binding.searchEdittext.setTextColor(ContextCompat.getColor(this, R.color.search_text_color)); // 搜索框输入文字颜色
            binding.nestedScrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.header_background));
            binding.searchBar.setBackgroundColor(ContextCompat.getColor(this, R.color.list_background));
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.list_background));

        }


        // 从 SharedPreferences 加载支持的币种列表
        String currencyData = PrefKeys.currencyList.load(this);
        Gson gson = new Gson();
        Type listType = new TypeToken<List<CurrencyItem>>() {
        }.getType();
        allCurrencies = gson.fromJson(currencyData, listType);
        // 获取传递的当前选中币种
        String code = getIntent().getStringExtra("Currency_key");
        // 未传入币种时，根据已保存的货币符号确定选中的币种
        if (TextUtils.isEmpty(code)) {
            // A symbol equal to the default label maps to "CNY"; any other symbol is converted
            // through CurrencyUtils.
            if (PrefKeys.currencySymbol.load((this)).equals(getString(R.string.defaultCurrencyLabel))) {
                code = "CNY";
            } else {
                code = CurrencyUtils.toCurrencyCode(PrefKeys.currencySymbol.load(this));
            }
        }
        filteredCurrencies.addAll(allCurrencies);
        // 筛选出当前选中的币种
        for (CurrencyItem tempCurrency : filteredCurrencies) {
            // If no item has this code, selectedCurrency stays null and nothing starts out picked.
            if (tempCurrency.getCur().equals(code)) {
                tempCurrency.setPick(true);
                selectedCurrency = tempCurrency;
                break; // 找到后跳出循环
            }
        }
        // 初始化 adapter
        adapter = new CurrencyAdapter(isDark);
        adapter.replaceItems(filteredCurrencies);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .colorResId(isDark ? R.color.dividerDarkColor : R.color.divider_color)
                .sizeResId(R.dimen.dividerThickness)
                .marginResId(R.dimen.dividerPadding, R.dimen.dividerPadding)
                .build());
        // 给 adapter 设置点击事件监听
        adapter.setListener(this::selectCurrency);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // 动态搜索框文本变化监听
        if (editable.length() > 0) {
            binding.btnClear.setVisibility(View.VISIBLE); // 显示清除按钮
            filterCurrencies(editable.toString().toUpperCase()); // 动态筛选币种
        } else {
            binding.btnClear.setVisibility(View.GONE); // 隐藏清除按钮
            showAllCurrencies(); // 显示所有币种
        }
    }
}
