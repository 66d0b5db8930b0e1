package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for home_game. The root must be a LinearLayout, and the 4 views it names must all be
 * present below it, or bind throws.
 */
public final class HomeGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final RecyclerView rvGameType;
    @NonNull
    public final ViewPager viewPager;

    private HomeGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout expandLayout,
                            @NonNull ImageView ivExpand, @NonNull RecyclerView rvGameType,
                            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.ivExpand = ivExpand;
        this.rvGameType = rvGameType;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.home_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expand_layout;
            LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
            if (expandLayout == null) {
                break missingId;
            }

            id = R.id.iv_expand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.rv_game_type;
            RecyclerView rvGameType = ViewBindings.findChildViewById(rootView, id);
            if (rvGameType == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new HomeGameBinding((LinearLayout) rootView, expandLayout, ivExpand, rvGameType,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
