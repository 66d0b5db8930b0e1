package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for login_log, a layout with the same views as language: the fields and their lookups are
 * LanguageBinding's.
 */
public final class LoginLogBinding extends LanguageBinding {
    private LoginLogBinding(@NonNull LanguageBinding binding) {
        super(binding);
    }

    @NonNull
    public static LoginLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginLogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginLogBinding bind(@NonNull View rootView) {
        return new LoginLogBinding(LanguageBinding.bind(rootView));
    }
}
