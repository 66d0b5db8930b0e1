/*
 * Exposes the web_article layout's back button, card, image, scroll view, recycler, three text
 * fields and web view as typed fields on a LinearLayout root. Both inflate overloads funnel into
 * bind. bind looks the nine children up by id in field order and builds the holder only when every
 * one is present. Otherwise it throws a NullPointerException whose message names the first missing
 * id, and a root of the wrong class fails on the final cast.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;
import com.alpha.common.widget.FixedWebView;

public final class WebArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BackButton backButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final FixedWebView webView;

  private WebArticleBinding(@NonNull LinearLayout rootView, @NonNull BackButton backButton,
      @NonNull CardView card, @NonNull ImageView image, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recycler, @NonNull TextView titleText, @NonNull TextView dateText,
      @NonNull TextView sourceText, @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.card = card;
    this.image = image;
    this.scrollView = scrollView;
    this.recycler = recycler;
    this.titleText = titleText;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and carries no parent layout parameters; the caller adds getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the article root, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.web_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebArticleBinding bind(@NonNull View rootView) {
    // When a required child is missing, id holds the id that was not found.
    int id;
    // A null lookup breaks out of this block with id set to that child's id, so later children are
    // not checked. For example, if the scroll view is absent, the error names
    // webArticleScrollView, and the recycler, texts and web view are never looked up.
    missingId: {
      id = R.id.webArticleBackButton;
      BackButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webArticleCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.webArticleImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.webArticleScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webArticleRecycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.webArticleTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webArticleDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.webArticleSourceText;
      TextView sourceText = ViewBindings.findChildViewById(rootView, id);
      if (sourceText == null) {
        break missingId;
      }

      // The web view is checked last, so a layout missing only this view passes eight lookups
      // before failing with webArticleWebView in the message.
      id = R.id.webArticleWebView;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout throws ClassCastException here, after all nine
      // lookups have succeeded.
      return new WebArticleBinding((LinearLayout) rootView, backButton, card, image, scrollView,
          recycler, titleText, dateText, sourceText, webView);
    }
    // getResourceName expands the numeric id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
