/*
 * Gives typed access to the views of the recycler_page layout, whose root is a ConstraintLayout.
 * Both inflate overloads build the layout and call bind. bind finds twenty required children by ID
 * in a fixed order and constructs the binding only when none is missing; it can also be applied to
 * a root inflated by other means. The fields are final and set once, and itemList is a second name
 * for the RecyclerView in list. One child is a ViewStub, so binding must happen before that stub
 * is inflated.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alpha.common.widget.BackButton;

public final class RecyclerPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BackButton back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView delivery;

  @NonNull
  public final ImageView deliveryIt;

  @NonNull
  public final RecyclerView list;

  // the same view as list
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final NestedScrollView noServer;

  /**
   * This holds the ViewStub placeholder, not the view it produces. ViewStub.inflate replaces the
   * stub in the hierarchy and returns the new view, so callers must keep that returned view. The
   * stub can be inflated only once.
   */
  @NonNull
  public final ViewStub noorder;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView sendDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topWord;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView subtitleText;

  private RecyclerPageBinding(@NonNull ConstraintLayout rootView, @NonNull BackButton back,
      @NonNull ImageView close, @NonNull ImageView cover, @NonNull ImageView delivery,
      @NonNull ImageView deliveryIt, @NonNull RecyclerView list, @NonNull NestedScrollView noServer,
      @NonNull ViewStub noorder, @NonNull TextView send, @NonNull TextView sendDate,
      @NonNull TextView title, @NonNull TextView topWord, @NonNull TextView tvWord,
      @NonNull View viewBottom, @NonNull View viewLeft, @NonNull ImageView shareIcon,
      @NonNull TextView authorText, @NonNull ImageView menuIcon, @NonNull TextView summaryText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.cover = cover;
    this.delivery = delivery;
    this.deliveryIt = deliveryIt;
    this.list = list;
    // itemList receives the same RecyclerView as list, so an adapter or layout manager set through
    // one is visible through the other.
    this.itemList = list;
    this.noServer = noServer;
    this.noorder = noorder;
    this.send = send;
    this.sendDate = sendDate;
    this.title = title;
    this.topWord = topWord;
    this.tvWord = tvWord;
    this.viewBottom = viewBottom;
    this.viewLeft = viewLeft;
    this.shareIcon = shareIcon;
    this.authorText = authorText;
    this.menuIcon = menuIcon;
    this.summaryText = summaryText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * bind checks IDs from back to subtitle_text, each lookup nested in the success of the previous
   * one, and falls through to the error at the first null. noorder is among the required lookups,
   * but inflating the stub removes it from the tree. bind therefore cannot succeed on a root whose
   * stub has already been inflated.
   */
  @NonNull
  public static RecyclerPageBinding bind(@NonNull View rootView) {
    // i is updated before every lookup, so after a failure it holds the ID that came back null.
    int i;
    i = R.id.back;
    BackButton back = ViewBindings.findChildViewById(rootView, i);
    if (back != null) {
      i = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, i);
      if (close != null) {
        i = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, i);
        if (cover != null) {
          i = R.id.delivery;
          ImageView delivery = ViewBindings.findChildViewById(rootView, i);
          if (delivery != null) {
            i = R.id.delivery_it;
            ImageView deliveryIt = ViewBindings.findChildViewById(rootView, i);
            if (deliveryIt != null) {
              i = R.id.list;
              RecyclerView list = ViewBindings.findChildViewById(rootView, i);
              if (list != null) {
                i = R.id.no_server;
                NestedScrollView noServer = ViewBindings.findChildViewById(rootView, i);
                if (noServer != null) {
                  i = R.id.noorder;
                  ViewStub noorder = ViewBindings.findChildViewById(rootView, i);
                  if (noorder != null) {
                    i = R.id.send;
                    TextView send = ViewBindings.findChildViewById(rootView, i);
                    if (send != null) {
                      i = R.id.send_date;
                      TextView sendDate = ViewBindings.findChildViewById(rootView, i);
                      if (sendDate != null) {
                        i = R.id.title;
                        TextView title = ViewBindings.findChildViewById(rootView, i);
                        if (title != null) {
                          i = R.id.top_word;
                          TextView topWord = ViewBindings.findChildViewById(rootView, i);
                          if (topWord != null) {
                            i = R.id.tv_word;
                            TextView tvWord = ViewBindings.findChildViewById(rootView, i);
                            if (tvWord != null) {
                              i = R.id.view_bottom;
                              View viewBottom = ViewBindings.findChildViewById(rootView, i);
                              if (viewBottom != null) {
                                i = R.id.view_left;
                                View viewLeft = ViewBindings.findChildViewById(rootView, i);
                                if (viewLeft != null) {
                                  i = R.id.share_icon;
                                  ImageView shareIcon = ViewBindings.findChildViewById(rootView, i);
                                  if (shareIcon != null) {
                                    i = R.id.author_text;
                                    TextView authorText = ViewBindings.findChildViewById(rootView, i);
                                    if (authorText != null) {
                                      i = R.id.menu_icon;
                                      ImageView menuIcon = ViewBindings.findChildViewById(rootView, i);
                                      if (menuIcon != null) {
                                        i = R.id.summary_text;
                                        TextView summaryText = ViewBindings.findChildViewById(rootView, i);
                                        if (summaryText != null) {
                                          i = R.id.subtitle_text;
                                          TextView subtitleText = ViewBindings.findChildViewById(rootView, i);
                                          if (subtitleText != null) {
                                  // The root is cast to ConstraintLayout only here, after all
                                  // twenty lookups; a root of another type throws
                                  // ClassCastException at this point.
                                  return new RecyclerPageBinding((ConstraintLayout) rootView, back,
                                      close, cover, delivery, deliveryIt, list, noServer, noorder,
                                                send, sendDate, title, topWord, tvWord, viewBottom, viewLeft,
                                                shareIcon, authorText, menuIcon, summaryText,
                                                subtitleText);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, with back, close and cover present but delivery absent, i holds R.id.delivery.
    // The message then reports its full resource name, of the form package:id/delivery.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the root gets no LayoutParams from its XML layout_ attributes.
   */
  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent with false only lets it create the
    // root's LayoutParams, and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.recycler_page, parent, false);
    if (attachToParent) {
      // Setting attachToParent true with a null parent fails here with NullPointerException. If
      // bind later throws, the root stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
