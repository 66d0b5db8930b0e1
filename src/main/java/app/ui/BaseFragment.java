/*
 * Template for fragments: onCreateView calls createContentView to build the view, then initViews
 * to set it up, and only then sets viewCreated, which onDestroyView clears again. The attached
 * context is wrapped by LocaleUtil.createLocalizedContext, and the navigation helpers start
 * activities through the host activity using the shared enter and exit animations.
 */
package app.ui;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alpha.expansion.util.LocaleUtil;

public abstract class BaseFragment extends Fragment {

    /**
     * View是否初始化完成
     */
    protected boolean viewCreated = false;

    /**
     * 跳转下个任务 并 设置动画
     */
    protected void goToActivity(Class<? extends Activity> cls) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // helpers may only be called while it is attached.
        requireActivity().startActivity(new Intent(requireActivity(), cls));
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void goToActivityWithBundle(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(requireActivity(), cls);
        // A null bundle just starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void startActivityForResultAnimated(Intent intent, int requestCode) {
        // Started through the host activity, so the result goes to that activity's
        // onActivityResult rather than to this fragment.
        requireActivity().startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(LocaleUtil.createLocalizedContext(context));
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        initViews(view);
        viewCreated = true;
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so it is false from the start of teardown.
        viewCreated = false;
        super.onDestroyView();
    }

    /**
     * 初始化 views
     */
    public abstract void initViews(View view);

    /**
     * 创建布局
     */
    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
