package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_trend_detail, a layout with the views of fragment_trend_list
 * (FragmentTrendListBinding's fields and lookups) and its own label3.
 */
public final class FragmentTrendDetailBinding extends FragmentTrendListBinding {
    @NonNull
    public final TextView label3;

    private FragmentTrendDetailBinding(@NonNull FragmentTrendListBinding binding,
                                       @NonNull TextView label3) {
        super(binding);
        this.label3 = label3;
    }

    @NonNull
    public static FragmentTrendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrendDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trend_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrendDetailBinding bind(@NonNull View rootView) {
        FragmentTrendListBinding binding = FragmentTrendListBinding.bind(rootView);
        int id;
        missingId: {
            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            return new FragmentTrendDetailBinding(binding, label3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
