package com.alpha.common.ui.activity;

import android.os.Bundle;

import app.commonbinding.BackListBinding2;
import app.ui.ThemeActivity;

/**
 * A screen of rows under a bar with a back button and a title (the back list layout): the
 * screens of this shape name their title and add their rows to binding.content.
 */
public abstract class BackListActivity extends ThemeActivity {

    protected BackListBinding2 binding;

    /**
     * The string resource of the title.
     */
    protected abstract int getLabelRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> finish());
        binding.label.setText(getLabelRes());
    }
}
