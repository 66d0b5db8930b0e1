// Stand-in for RongCloud IMKit's ProviderContainerView: holds the view a provider made, one per
// provider class, and hands it back for binding.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import io.rong.imkit.widget.provider.IContainerItemProvider;

public class ProviderContainerView extends FrameLayout {
    private Class<?> providerClass;

    public ProviderContainerView(Context context) {
        super(context);
    }

    public ProviderContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View inflate(IContainerItemProvider provider) {
        if (getChildCount() > 0 && provider.getClass().equals(providerClass)) {
            return getChildAt(0);
        }
        removeAllViews();
        View view = provider.newView(getContext(), this);
        providerClass = provider.getClass();
        addView(view);
        return view;
    }
}
