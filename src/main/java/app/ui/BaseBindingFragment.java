package app.ui;

import com.alpha.book.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.alpha.expansion.util.LocaleUtil;


import java.lang.reflect.Field;

import app.util.DeviceUtils2;
import app.util.PrefsUtil;
import app.util.ToastUtils;

/**
 * Base fragment that inflates a ViewBinding supplied by the subclass and clears it when the view
 * is destroyed. binding is only non-null between onCreateView and onDestroyView.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {

    protected T binding;
    protected boolean viewReady = false;

    /**
     * The subclass returns a new binding for this view. It must not return null, because getRoot
     * is called on it right away.
     */
    public abstract T inflateBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Called once per view creation, after binding is set and before the view is returned.
     */
    public abstract void initView();

    /**
     * Holds the highlighted row of whichever style dialog is currently open. It is shared by all
     * dialog methods and is not reset between them, so each method reassigns it before building
     * its dialog.
     */
    private int selectedIndex;

    /**
     * Each start helper applies the same enter and exit animations right after starting the
     * activity, so the transition replaces the default one for that launch.
     */
    protected void startActivityWithTransition(Intent intent) {
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void startActivityClassWithTransition(Class<? extends Activity> activityClass) {
        Intent intent = new Intent(requireActivity(), activityClass);
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void startActivityWithExtras(Class<? extends Activity> activityClass, Bundle extras) {
        Intent intent = new Intent(requireActivity(), activityClass);
        // A null extras bundle is skipped, and the activity is started with no extras.
        if (extras != null) intent.putExtras(extras);
        requireActivity().startActivity(intent);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void startActivityForResultWithTransition(Intent intent, int requestCode) {
        // The result is delivered to the host activity, not to this fragment, because the call is
        // made on the activity.
        requireActivity().startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    protected void startActivityForResultWithExtras(Class<? extends Activity> activityClass, int requestCode, Bundle extras) {
        Intent intent = new Intent(requireActivity(), activityClass);
        if (extras != null) intent.putExtras(extras);
        requireActivity().startActivityForResult(intent, requestCode);
        requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is wrapped before being passed to the superclass, so the fragment's
        // resources follow the locale chosen by LocaleUtil rather than the raw activity context.
        super.onAttach(LocaleUtil.wrapContext(context));
    }

    /**
     * Final so every subclass follows the same order: inflate, initialise, mark ready.
     */
    @Override
    public final View onCreateView(@Nullable LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // The binding is set before initView runs, so subclasses may use binding inside initView.
        // viewReady becomes true only after initView returns.
        binding = inflateBinding(inflater, container);
        View root = binding.getRoot();
        initView();
        viewReady = true;
        return root;
    }

    /**
     * 风格选择对话框
     * @param context 上下文
     */
    public void showFullStyleDialog(Context context) {
        // 定义对话框选项
        final String[] styleOptions = {"经典风格", "娱乐城风格", "电子风格", "体育风格","国际黑金风格","国际娱乐城风格","国际电子风格","国际体育风格"};

        // 获取首选项
        if (PrefsUtil.getPrefs(context).getBoolean("isV2", false)) {
            // Each preference branch is ordered so the combined "isVg plus another flag" states (5
            // to 7) are not caught first by the single-flag branches. The single-flag branches (1
            // to 3) require isVg to be false for that reason.
            selectedIndex = 0;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVx", false) && !PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 1;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVGolden", false) && !PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 2;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false) && !PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 3;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVg", false) && !PrefsUtil.getPrefs(context).getBoolean("isVx", false) && !PrefsUtil.getPrefs(context).getBoolean("isVGolden", false) && !PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false)) {
            selectedIndex = 4;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVx", false) && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 5;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVGolden", false) && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 6;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false) && PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 7;
        }

        // 再按 DeviceUtils2 的判断结果覆盖选中项
        if (DeviceUtils2.isV2Style(context)) {
            selectedIndex = 0;
        } else if (DeviceUtils2.isVxStyle(context) && !DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 1;
        } else if (DeviceUtils2.isGoldenStyle(context) && !DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 2;
        } else if (DeviceUtils2.isWhiteBlueStyle(context) && !DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 3;
        } else if (DeviceUtils2.isVgStyle(context) && !DeviceUtils2.isVxStyle(context) && !DeviceUtils2.isGoldenStyle(context) && !DeviceUtils2.isWhiteBlueStyle(context)) {
            selectedIndex = 4;
        } else if (DeviceUtils2.isVxStyle(context) && DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 5;
        } else if (DeviceUtils2.isGoldenStyle(context) && DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 6;
        } else if (DeviceUtils2.isWhiteBlueStyle(context) && DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 7;
        }


        // 创建对话框
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.dialog_theme))
                .setTitle("选择模板")
                .setSingleChoiceItems(styleOptions, selectedIndex, (d, index) -> {
                    // Only records the tapped row. Nothing is saved until the positive button
                    // runs, so cancelling keeps the stored flags unchanged.
                    selectedIndex = index;
                })
                .setNegativeButton(R.string.cancel, (d, index) -> {
                    d.dismiss();
                })
                .setPositiveButton(R.string.confirm, (d, index) -> {
                    // Runs only on confirm, using the row last tapped or the preselected row if
                    // none was tapped. Each case writes all five style flags, so exactly one
                    // combination remains and the startup checks above can tell the options apart.
                    // Options 5 to 7 set isVg together with one other flag, which is why the
                    // earlier checks test isVg alongside isVx, isVGolden and isvWhiteBlue.
                    switch (selectedIndex) {
                        case 0:
                            PrefsUtil.getEditor(context).putBoolean("isV2", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            break;
                        case 1:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            break;
                        case 2:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            break;
                        case 3:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            break;
                        case 4:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 5:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 6:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 7:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        // Unreachable for the eight listed options. Any other index saves nothing,
                        // but the success toast is still shown.
                        default:
                            break;
                    }
                    // The success toast is shown for every confirm, including when the selection
                    // did not change.
                    ToastUtils.showToast(R.string.save_success, context);
                    d.dismiss();
                })
                .create();

        // 显示对话框
        dialog.show();

        // 设置对话框标题的样式
        try {
            // Reaches the dialog's private controller through reflection to make the title bold.
            // If the field names are not found, the exception is printed and the dialog stays
            // shown with a regular-weight title.
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitleView = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);
            TextView titleView = (TextView) mTitleView.get(mAlertController);
            titleView.setTypeface(null, Typeface.BOLD); // 设置标题文字加粗
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }




    /**
     * 选项选择对话框
     * @param context 上下文
     */
    public void showLotteryDialog(Context context) {
        // 定义对话框选项
        final String[] styleOptions = {"经典彩票", "大发彩票", "蓝白版本", "娱乐城风格"};

        // Index 3 here checks isVx without looking at isVg, unlike options 1 and 2. When isV2 is
        // set, it wins over every other flag.
        if (PrefsUtil.getPrefs(context).getBoolean("isV2", false)) {
            selectedIndex = 0;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isDF", false) && !PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 1;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false) && !PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 2;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVx", false)) {
            selectedIndex = 3;
        }

        // 再按 DeviceUtils2 的判断结果覆盖选中项
        if (DeviceUtils2.isV2Style(context)) {
            selectedIndex = 0;
        } else if (DeviceUtils2.isDfStyle(context) && !DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 1;
        } else if (DeviceUtils2.isWhiteBlueStyle(context) && !DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 2;
        } else if (DeviceUtils2.isVxStyle(context)) {
            selectedIndex = 3;
        }


        // 创建对话框
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.dialog_theme))
                .setTitle("选择模板")
                .setSingleChoiceItems(styleOptions, selectedIndex, (d, index) -> {
                    selectedIndex = index;
                })
                .setNegativeButton(R.string.cancel, (d, index) -> {
                    d.dismiss();
                })
                .setPositiveButton(R.string.confirm, (d, index) -> {
                    // Every case also clears isVg, isVGolden and isDF, so no state from the full
                    // style dialog is left behind. Only option 2 sets newWhiteBlue, and the other
                    // options clear it.
                    switch (selectedIndex) {
                        case 0:
                            PrefsUtil.getEditor(context).putBoolean("isV2", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isDF", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("newWhiteBlue", false).apply();
                            break;
                        case 1:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isDF", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("newWhiteBlue", false).apply();
                            break;
                        case 2:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isDF", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("newWhiteBlue", true).apply();
                            break;
                        case 3:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isDF", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("newWhiteBlue", false).apply();
                            break;
                    }
                    ToastUtils.showToast(R.string.save_success, context);
                    d.dismiss();
                })
                .create();

        // 显示对话框
        dialog.show();

        // 设置对话框标题的样式
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitleView = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);
            TextView titleView = (TextView) mTitleView.get(mAlertController);
            titleView.setTypeface(null, Typeface.BOLD); // 设置标题文字加粗
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * 三种风格的选择对话框
     * @param context 上下文
     */
    public void showBasicStyleDialog(Context context) {
        // 定义对话框选项
        final String[] styleOptions = {"经典风格", "娱乐城风格", "体育风格"};

        // Only three flags are checked here. If none of them is set and DeviceUtils2 also matches
        // nothing, the index left over from a previous dialog is preselected.
        if (PrefsUtil.getPrefs(context).getBoolean("isV2", false)) {
            selectedIndex = 0;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVx", false)) {
            selectedIndex = 1;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false)) {
            selectedIndex = 2;
        }

        // 再按 DeviceUtils2 的判断结果覆盖选中项
        if (DeviceUtils2.isV2Style(context)) {
            selectedIndex = 0;
        } else if (DeviceUtils2.isVxStyle(context)) {
            selectedIndex = 1;
        } else if (DeviceUtils2.isWhiteBlueStyle(context)) {
            selectedIndex = 2;
        }


        // 创建对话框
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.dialog_theme))
                .setTitle("选择模板")
                .setSingleChoiceItems(styleOptions, selectedIndex, (d, index) -> {
                    selectedIndex = index;
                })
                .setNegativeButton(R.string.cancel, (d, index) -> {
                    d.dismiss();
                })
                .setPositiveButton(R.string.confirm, (d, index) -> {
                    // Writes only the three flags this dialog offers. isVGolden, isVg and isDF
                    // keep whatever values they had before.
                    switch (selectedIndex) {
                        case 0:
                            PrefsUtil.getEditor(context).putBoolean("isV2", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            break;
                        case 1:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            break;
                        case 2:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            break;
                    }
                    ToastUtils.showToast(R.string.save_success, context);
                    d.dismiss();
                })
                .create();

        // 显示对话框
        dialog.show();

        // 设置对话框标题的样式
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitleView = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);
            TextView titleView = (TextView) mTitleView.get(mAlertController);
            titleView.setTypeface(null, Typeface.BOLD); // 设置标题文字加粗
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * 风格选择对话框，保存时始终开启 isVg
     * @param context 上下文
     */
    public void showGenreDialog(Context context) {
        // 定义对话框选项
        final String[] styleOptions = {"娱乐城风格", "电子风格", "体育风格", "黑金风格"};

        // The order decides the result when several flags are set. For example, isVx and isVGolden
        // both true gives index 0. isVg alone maps to option 3.
        if (PrefsUtil.getPrefs(context).getBoolean("isVx", false)) {
            selectedIndex = 0;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVGolden", false)) {
            selectedIndex = 1;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false)) {
            selectedIndex = 2;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVg", false)) {
            selectedIndex = 3;
        }

        // 再按 DeviceUtils2 的判断结果覆盖选中项
        if (DeviceUtils2.isVxStyle(context)) {
            selectedIndex = 0;
        } else if (DeviceUtils2.isGoldenStyle(context)) {
            selectedIndex = 1;
        } else if (DeviceUtils2.isWhiteBlueStyle(context)) {
            selectedIndex = 2;
        } else if (DeviceUtils2.isVgStyle(context)) {
            selectedIndex = 3;
        }


        // 创建对话框
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.dialog_theme))
                .setTitle("选择模板")
                .setSingleChoiceItems(styleOptions, selectedIndex, (d, index) -> {
                    selectedIndex = index;
                })
                .setNegativeButton(R.string.cancel, (d, index) -> {
                    d.dismiss();
                })
                .setPositiveButton(R.string.confirm, (d, index) -> {
                    // Every option writes isVg as true, matching the rule stated in the method
                    // comment. isV2 is not touched, so any value it already had remains.
                    switch (selectedIndex) {
                        case 0:
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 1:
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 2:
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                        case 3:
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVg", true).apply();
                            break;
                    }
                    ToastUtils.showToast(R.string.save_success, context);
                    d.dismiss();
                })
                .create();

        // 显示对话框
        dialog.show();

        // 设置对话框标题的样式
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitleView = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);
            TextView titleView = (TextView) mTitleView.get(mAlertController);
            titleView.setTypeface(null, Typeface.BOLD); // 设置标题文字加粗
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }


    /**
     * 四种风格的选择对话框
     * @param context 上下文
     */
    public void showClassicStyleDialog(Context context) {
        // 定义对话框选项
        final String[] styleOptions = {"经典风格", "娱乐城风格", "电子风格", "体育风格"};

        // If isV2 and another flag are both set, isV2 wins because it is checked first.
        if (PrefsUtil.getPrefs(context).getBoolean("isV2", false)) {
            selectedIndex = 0;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVx", false)) {
            selectedIndex = 1;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isVGolden", false)) {
            selectedIndex = 2;
        } else if (PrefsUtil.getPrefs(context).getBoolean("isvWhiteBlue", false)) {
            selectedIndex = 3;
        }

        // 再按 DeviceUtils2 的判断结果覆盖选中项
        if (DeviceUtils2.isV2Style(context)) {
            selectedIndex = 0;
        } else if (DeviceUtils2.isVxStyle(context)) {
            selectedIndex = 1;
        } else if (DeviceUtils2.isGoldenStyle(context)) {
            selectedIndex = 2;
        } else if (DeviceUtils2.isWhiteBlueStyle(context)) {
            selectedIndex = 3;
        }


        // 创建对话框
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(requireActivity(), R.style.dialog_theme))
                .setTitle("选择模板")
                .setSingleChoiceItems(styleOptions, selectedIndex, (d, index) -> {
                    selectedIndex = index;
                })
                .setNegativeButton(R.string.cancel, (d, index) -> {
                    d.dismiss();
                })
                .setPositiveButton(R.string.confirm, (d, index) -> {
                    // isVg is not written here, so a previously saved isVg stays set together with
                    // the newly chosen flag.
                    switch (selectedIndex) {
                        case 0:
                            PrefsUtil.getEditor(context).putBoolean("isV2", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            break;
                        case 1:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            break;
                        case 2:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", true).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", false).apply();
                            break;
                        case 3:
                            PrefsUtil.getEditor(context).putBoolean("isV2", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVx", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isVGolden", false).apply();
                            PrefsUtil.getEditor(context).putBoolean("isvWhiteBlue", true).apply();
                            break;
                    }
                    ToastUtils.showToast(R.string.save_success, context);
                    d.dismiss();
                })
                .create();

        // 显示对话框
        dialog.show();

        // 设置对话框标题的样式
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitleView = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitleView.setAccessible(true);
            TextView titleView = (TextView) mTitleView.get(mAlertController);
            titleView.setTypeface(null, Typeface.BOLD); // 设置标题文字加粗
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public String replaceTestTag(Context context, String inviteCode) {
        // The replacement applies only when all three conditions hold: the build flag is on, the
        // app name contains the given text, and the isVg preference is set. In every other case
        // the code is returned unchanged.
        boolean tagCodeSwitch = context.getResources().getBoolean(R.bool.tag_code_switch) && context.getString(R.string.app_name).contains("brandx") && PrefsUtil.getPrefs(context).getBoolean("isVg", false);

        if (tagCodeSwitch) {
            // Replaces every occurrence of the first marker with the second. A code without the
            // marker is returned as it is.
            return inviteCode.replace("tgtest", "tgdemoi18ntest");
        }
        return inviteCode;
    }

    @Override
    public void onDestroyView() {
        // viewReady is cleared before the superclass tears down the view, so checks of viewReady
        // see false during teardown. binding is dropped afterwards so the fragment does not keep
        // the old view tree alive after the view is destroyed.
        viewReady = false;
        super.onDestroyView();
        binding = null;
    }

}
