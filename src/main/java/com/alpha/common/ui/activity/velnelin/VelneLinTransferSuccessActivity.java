package com.alpha.common.ui.activity.velnelin;

import android.os.Bundle;
import android.widget.Button;

import com.alpha.book.R;

import app.commonbinding.BackListBinding2;
import app.ui.ThemeActivity;

/**
 * Result page after a transfer into or out of the interest wallet: the openers put "type" (the
 * transfer mode) and "value" (the amount). Done returns RESULT_OK so the opener closes its form.
 */
public class VelneLinTransferSuccessActivity extends ThemeActivity {

    private BackListBinding2 binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BackListBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> done());
        binding.label.setText(getString(R.string.transfer_success_format, getIntent().getStringExtra("value")));
        Button doneButton = new Button(this);
        doneButton.setText(R.string.transfer_success_done);
        doneButton.setOnClickListener(v -> done());
        binding.content.addView(doneButton);
    }

    private void done() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        done();
    }
}
