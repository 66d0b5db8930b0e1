/*
 * Binds the lotto_trend layout, a LinearLayout root holding one LottoTrendView, to a binding whose
 * trendView field is never null. inflate builds the tree and defers to bind, which throws if the
 * view is absent.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.trend.LottoTrendView;

public final class LottoTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottoTrendView trendView;

  private LottoTrendBinding(@NonNull LinearLayout rootView, @NonNull LottoTrendView trendView) {
    this.rootView = rootView;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottoTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added explicitly when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.lotto_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottoTrendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error message can only ever name lottoTrendView; a root that is
      // not a LinearLayout fails later at the cast.
      id = R.id.lottoTrendView;
      LottoTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      return new LottoTrendBinding((LinearLayout) rootView, trendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
