/*
 * Base activity that applies base_theme whenever a content view is set, reports pause and resume
 * to the MobclickAgent analytics SDK, and opens other activities with the shared enter and exit
 * animations.
 */
package app.ui;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
    private final int requestCode = 2184;

    public void goToActivity(Class<? extends Activity> cls) {
        Intent bet = new Intent(this, cls);
        startActivity(bet);
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setContentView(View view) {
        // The theme must be set before inflation so the layout resolves its attributes from
        // base_theme, which is why both setContentView overloads do it first.
        setTheme(R.style.base_theme);
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        setTheme(R.style.base_theme);
        super.setContentView(layoutResID);
    }
}
