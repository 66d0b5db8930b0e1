package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.RecyclerListBinding;

/**
 * Binding for fragment_chess_list, a layout with the same views as recycler_list_binding: the
 * fields and their lookups are RecyclerListBinding's.
 */
public final class FragmentChessListBinding extends RecyclerListBinding {
    private FragmentChessListBinding(@NonNull RecyclerListBinding binding) {
        super(binding);
    }

    @NonNull
    public static FragmentChessListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChessListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chess_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChessListBinding bind(@NonNull View rootView) {
        return new FragmentChessListBinding(RecyclerListBinding.bind(rootView));
    }
}
