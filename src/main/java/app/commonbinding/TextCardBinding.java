/*
 * Binds the text_card layout, a ConstraintLayout root with eight TextView children, to final
 * fields. inflate creates the layout and passes its root to bind, which looks up each TextView by
 * ID and throws naming the first missing one. consChat is not looked up as a child; it is the root
 * itself, so consChat and getRoot return the same object.
 */
package app.commonbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatTitle;

  @NonNull
  public final ConstraintLayout consChat;

  @NonNull
  public final TextView date;

  /**
   * This field is filled from the card_title ID, not from an ID named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wordInfo;

  @NonNull
  public final TextView footnote;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView label;

  private TextCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatTitle,
      @NonNull ConstraintLayout consChat, @NonNull TextView date, @NonNull TextView title,
      @NonNull TextView wordInfo, @NonNull TextView footnote, @NonNull TextView subtitle,
      @NonNull TextView caption, @NonNull TextView label) {
    this.rootView = rootView;
    this.chatTitle = chatTitle;
    this.consChat = consChat;
    this.date = date;
    this.title = title;
    this.wordInfo = wordInfo;
    this.footnote = footnote;
    this.subtitle = subtitle;
    this.caption = caption;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in order: chat_title, date, card_title, word_info, footnote, subtitle, caption,
   * label. consChat is taken between the first two, without any null check.
   */
  @NonNull
  public static TextCardBinding bind(@NonNull View rootView) {
    int i;
    i = R.id.chat_title;
    TextView chatTitle = ViewBindings.findChildViewById(rootView, i);
    if (chatTitle != null) {
      // The root is cast here rather than searched for. A root that is not a ConstraintLayout
      // throws ClassCastException at this line, before the later lookups run; a missing chat_title
      // is still reported first.
      ConstraintLayout consChat = (ConstraintLayout) rootView;
      i = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, i);
      if (date != null) {
        i = R.id.card_title;
        TextView title = ViewBindings.findChildViewById(rootView, i);
        if (title != null) {
          i = R.id.word_info;
          TextView wordInfo = ViewBindings.findChildViewById(rootView, i);
          if (wordInfo != null) {
            i = R.id.footnote;
            TextView footnote = ViewBindings.findChildViewById(rootView, i);
            if (footnote != null) {
              i = R.id.subtitle;
              TextView subtitle = ViewBindings.findChildViewById(rootView, i);
              if (subtitle != null) {
                i = R.id.caption;
                TextView caption = ViewBindings.findChildViewById(rootView, i);
                if (caption != null) {
                  i = R.id.label;
                  TextView label = ViewBindings.findChildViewById(rootView, i);
                  if (label != null) {
            // rootView and consChat are the same object cast twice, and the binding stores it
            // under both names.
            return new TextCardBinding((ConstraintLayout) rootView, chatTitle, consChat, date, title,
                        wordInfo, footnote, subtitle, caption, label);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, if date is found but card_title is not, i holds R.id.card_title and the message
    // reports that name rather than title.
    String missingId = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_card, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
