/*
 * Wraps an AlertDialog whose layout, views and listeners are all built by the inner DialogHelper
 * on the first call to show(); later show() calls re-show that same dialog, so its state and views
 * persist between appearances. Setters called before the build either store values that the
 * DialogHelper constructor reads once, or write straight into the bound views. ButtonClickListener
 * turns three text views into a single-choice selector that reports a fixed number to the
 * ProgressListener. The static showing flag is updated by show() and dismiss().
 */
package app.dialog;

import app.helper.TextShareHelper;

import app.helper.ViewAnimator;

import app.adapter.OddsAdapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.alpha.common.widget.NestingGridView;
import com.alpha.origin.entity.betting.OddsItem;

import app.base.PrefKeys;
import com.alpha.book.R;

import java.util.List;

/**
 * Builder-style dialog wrapper. Most setters write into views that exist only after the first
 * show, so calling them earlier throws a NullPointerException. Button texts, title, background
 * and cancelable are stored and applied when the views are built.
 */
public class AppDialog {

	private final Context context;
	/**
	 * Screen width read once from TextShareHelper when the wrapper is constructed.
	 */
	private final int dialogWidth;

	/**
	 * Created on the first show() and reused by every later show() and dismiss().
	 */
	private AlertDialog alertDialog;
	/**
	 * Null until the first show(); setCancelable uses it to tell whether the dialog already
	 * exists.
	 */
	private DialogHelper innerDialog;

	private View contentView;
	private View customView;

	private CharSequence titleText;
	private String positiveText, negativeText;
	/**
	 * -1 marks a button text or background as not set, and 0 marks the title as not set; the build
	 * step checks these values before applying anything.
	 */
	private int titleResId, positiveTextResId = -1, negativeTextResId = -1, backgroundResId = -1;

	private TextView titleView, messageView, footerView, firstOptionView, secondOptionView;
	private TextView positiveTextView, negativeTextView, neutralTextView;
	private EditText inputEditText;
	private Button positiveButton, negativeButton;
	private LinearLayout seekBarLayout;
	private SeekBar seekBar;
	private NestingGridView gridView;
	private OddsAdapter gridAdapter;

	private Drawable background;
	/**
	 * Read once at build time; after that, only setCancelable can change the live dialog.
	 */
	private boolean cancelable;
	/**
	 * Becomes true after the first show(), so the layout is inflated and bound only once.
	 */
	private boolean built = false;

	View.OnClickListener positiveListener, negativeListener;
	/**
	 * Attached only inside the DialogHelper constructor, so it must be set before the first show()
	 * to have any effect.
	 */
	private DialogInterface.OnDismissListener dismissListener;

	private ProgressListener progressListener;

	/**
	 * Static, so it is shared by every instance; it reflects the last show or dismiss call on any
	 * dialog.
	 */
	public static boolean showing;

	/**
	 * Receives 1, 0.1 or 0.01 when the positive, negative or neutral text view is tapped.
	 */
	public interface ProgressListener {
		void onProgressChanged(float value);
	}

	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}

	/**
	 * @param context context used to build the dialog.
	 */
	public AppDialog(Context context) {
		this.context = context;
		this.dialogWidth = TextShareHelper.getScreenWidth(context);
	}

	/**
	 * @param title title for the dialog
	 */
	public AppDialog setTitle(String title) {
		titleView.setText(title);
		return this;
	}

	/**
	 * @param message set the message for the dialog
	 */
	public AppDialog setMessage(String message) {
		messageView.setText(message);
		return this;
	}

	public AppDialog setFooterText(String footerText) {
		this.footerView.setText(footerText);
		return this;
	}

	public AppDialog setFirstOptionText(String optionText) {
		this.firstOptionView.setText(optionText);
		return this;
	}

	public AppDialog setSecondOptionText(String optionText) {
		this.secondOptionView.setText(optionText);
		return this;
	}

	/**
	 * @param b you can set if the dialog is cancelable or not on builder,
	 *          dismisses when outside is touched.
	 */
	public AppDialog setCancelable(boolean b) {
		// The value is stored for the first build, and it is also pushed to the live dialog when
		// the dialog already exists.
		cancelable = b;
		if (innerDialog != null) {
			innerDialog.setCancelableOnTouch(b);
		}
		return this;
	}

	/**
	 * @param buttonText     the text for the negative button
	 * @param cancelListener the listener, if you need to do an action.
	 */
	public AppDialog setNegativeButton(int buttonText,
									   View.OnClickListener cancelListener) {
		// Only stored; the button is made visible and wired during the first build, so calling
		// this after show() does not change the displayed button.
		this.negativeTextResId = buttonText;
		this.negativeListener = cancelListener;

		return this;
	}

	public AppDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
		return this;
	}

	/**
	 * @param buttonText     the text on the button
	 * @param acceptListener the listener that can be used to do actions.
	 */
	public AppDialog setPositiveButton(
			int buttonText,
			View.OnClickListener acceptListener) {
		// Like setNegativeButton, this takes effect only if it is called before the first show().
		this.positiveTextResId = buttonText;
		this.positiveListener = acceptListener;

		return this;
	}

	public AppDialog setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
		// Before the first show() seekBar is still null, so the listener is silently dropped; a
		// null listener is ignored as well.
		if (seekBar != null && listener != null) {
			seekBar.setOnSeekBarChangeListener(listener);
		}
		return this;
	}

	public AppDialog setMax(int max) {
		// Silently has no effect before the first show().
		if (seekBar != null) {
			seekBar.setMax(max);
		}
		return this;
	}

	public AppDialog showSeekBar() {
		// Shows the seek bar layout and hides the grid; it is the opposite of showGridItems, and
		// it needs the views that the first show() binds.
		ViewAnimator.setVisibleOrGone(gridView, false);
		ViewAnimator.setVisibleOrGone(seekBarLayout, true);
		return this;
	}

	public AppDialog showGridItems(List<OddsItem> gridItems, boolean isScore) {
		ViewAnimator.setVisibleOrGone(gridView, true);
		ViewAnimator.setVisibleOrGone(seekBarLayout, false);

		// Each call builds a fresh adapter and replaces any earlier one, so a reference obtained
		// from getGridAdapter before this call goes stale.
		gridAdapter = new OddsAdapter(context, isScore);
		gridAdapter.setItems(gridItems);
		gridView.setAdapter(gridAdapter);

		return this;
	}

	public OddsAdapter getGridAdapter() {
		// Null until showGridItems has run.
		return gridAdapter;
	}

	public AppDialog addTextWatcher(TextWatcher textWatcher) {
		// Watchers also fire when the field is cleared on gaining focus, because clearing is done
		// through setText("").
		inputEditText.addTextChangedListener(textWatcher);
		return this;
	}

	public AppDialog refreshGridAdapter() {
		// Does nothing if showGridItems was never called.
		if (gridAdapter != null) {
			gridAdapter.notifyDataSetChanged();
		}
		return this;
	}

	public EditText getInputEditText() {
		return inputEditText;
	}

	public AppDialog setInputText(String text) {
		inputEditText.setText(text);
		// text must be non-null, because its length is used to place the cursor at the end; for
		// example, "25" puts the cursor at index 2.
		inputEditText.setSelection(text.length());
		return this;
	}

	public void show() {
		// The first call builds and shows the dialog through the DialogHelper constructor; any
		// later call only re-shows the existing dialog.
		if (!built) {
			innerDialog = new DialogHelper();
		} else {
			alertDialog.show();
		}
		built = true;

		showing = true;
	}

	public void dismiss() {
		showing = false;
		// Throws if show was never called, because the dialog does not exist yet.
		alertDialog.dismiss();
	}

	/**
	 * Creates the alert dialog, inflates its layout and binds the views.
	 */
	@SuppressLint("InflateParams")
	private class DialogHelper {

		private final Window window;
		private final LinearLayout buttonBar;
		private final TextView titleTextView;

		private DialogHelper() {
			alertDialog = new AlertDialog.Builder(context).create();
			// The dialog is shown before its window is configured and its content is replaced, so
			// the custom layout below is installed into a window that already exists.
			alertDialog.show();
			ButtonClickListener buttonListener = new ButtonClickListener();
			if (alertDialog.getWindow() != null) {
				// Clearing these flags lets the EditText in the custom layout take focus and bring
				// up the soft keyboard.
				alertDialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
								| WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
			}

			this.window = alertDialog.getWindow();

			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			View content = LayoutInflater.from(context).inflate(
					R.layout.app_dialog, null);
			content.setFocusable(true);
			content.setFocusableInTouchMode(true);
			window.setBackgroundDrawableResource(R.drawable.dialog_background);
			window.setContentView(content);
			this.titleTextView = window.findViewById(R.id.dialogTitle);
			this.buttonBar = window.findViewById(R.id.buttonBar);

			seekBar = window.findViewById(R.id.seekBar);
			seekBarLayout = window.findViewById(R.id.seekBarLayout);

			titleView = window.findViewById(R.id.title);
			messageView = window.findViewById(R.id.message);

			inputEditText = window.findViewById(R.id.inputEdit);

			positiveTextView = window.findViewById(R.id.positiveText);
			positiveTextView.setOnClickListener(buttonListener);
			negativeTextView = window.findViewById(R.id.negativeText);
			negativeTextView.setOnClickListener(buttonListener);
			neutralTextView = window.findViewById(R.id.neutralText);
			neutralTextView.setOnClickListener(buttonListener);

			firstOptionView = window.findViewById(R.id.firstOption);
			secondOptionView = window.findViewById(R.id.secondOption);
			footerView = window.findViewById(R.id.footer);

			TextView headerView = window.findViewById(R.id.header);
			positiveButton = (Button) this.buttonBar
					.findViewById(R.id.positiveButton);
			negativeButton = (Button) this.buttonBar
					.findViewById(R.id.negativeButton);

			gridView = window.findViewById(R.id.gridView);

			// An insertion equal to "0" into an empty field becomes "1", so typing 0 first gives
			// "1"; with "5" already present, typing 0 gives "50". Returning null keeps the input
			// unchanged.
			inputEditText.setFilters(new InputFilter[]{
					(source, start, end, dest, dstart, dend) ->
					{
						if (source.equals("0") && dest.toString().length() == 0) {
							return "1";
						}

						return null;
					}});

			//if the content is set by the user...
			if (contentView != null) {
				// A preset contentView replaces everything in contentContainer.
				LinearLayout linearLayout = window.findViewById(R.id.contentContainer);
				linearLayout.removeAllViews();
				linearLayout.addView(contentView);
			}

			// The positive text view and the header both show the same stored preference text.
			positiveTextView.setText(PrefKeys.headerTextPref.load(context));
			headerView.setText(PrefKeys.headerTextPref.load(context));

			//if the title is set
			if (titleResId != 0) {
				// A title resource is applied first; a non-null titleText is applied afterwards
				// and wins when both are set.
				setTitleRes(titleResId);
			}

			if (titleText != null) {
				setTitleText(titleText);
			}

			//set the positive button features
			if (positiveTextResId != -1) {
				// A resource id sets the text first; a non-blank positiveText set afterwards
				// overrides it, along with the listener.
				positiveButton.setVisibility(View.VISIBLE);
				positiveButton.setText(positiveTextResId);
				positiveButton.setOnClickListener(positiveListener);
				if (isElevationSupported()) {
					positiveButton.setElevation(0);
				}
			}

			//set the negative button features
			if (negativeTextResId != -1) {
				negativeButton.setVisibility(View.VISIBLE);
				negativeButton.setText(negativeTextResId);
				negativeButton.setOnClickListener(negativeListener);
				if (isElevationSupported()) {
					negativeButton.setElevation(0);
				}
			}

			if (!isTextBlank(positiveText)) {
				positiveButton.setVisibility(View.VISIBLE);
				positiveButton.setText(positiveText);
				positiveButton.setOnClickListener(positiveListener);
				if (isElevationSupported()) {
					positiveButton.setElevation(0);
				}
			}

			if (!isTextBlank(negativeText)) {
				negativeButton.setVisibility(View.VISIBLE);
				negativeButton.setText(negativeText);
				negativeButton.setOnClickListener(negativeListener);
				if (isElevationSupported()) {
					negativeButton.setElevation(0);
				}
			}

			// The resource background is applied first; a non-null background drawable applied
			// afterwards replaces it.
			if (backgroundResId != -1) {
				((LinearLayout) window.findViewById(R.id.dialogRoot)).setBackgroundResource(backgroundResId);
			}

			if (background != null) {
				ViewCompat.setBackground(((LinearLayout) window.findViewById(R.id.dialogRoot)), background);
			}

			// The custom view is added only if the layout contains customViewContainer.
			if (customView != null) {
				setCustomView(customView);
			}

			// The same flag controls both touching outside the dialog and the back key.
			alertDialog.setCanceledOnTouchOutside(cancelable);
			alertDialog.setCancelable(cancelable);

			if (dismissListener != null) {
				alertDialog.setOnDismissListener(dismissListener);
			}

			// On every focus gain the field is emptied, so text placed with setInputText is
			// cleared as soon as the user focuses the field.
			inputEditText.setFocusable(true);
			inputEditText.setFocusableInTouchMode(true);
			inputEditText.setOnFocusChangeListener((v, hasFocus) -> clearTextOnFocus(v, hasFocus));
		}

		private void clearTextOnFocus(View view, boolean hasFocus) {
			if (hasFocus) {
				getInputEditText().setText("");
			}
		}

		/**
		 * Used by setCancelable once the dialog exists, applying the same pair of settings as the
		 * build step.
		 */
		public void setCancelableOnTouch(boolean b) {
			alertDialog.setCanceledOnTouchOutside(b);
			alertDialog.setCancelable(b);
		}

		//a custom view to set into the alertDialog
		public void setCustomView(View v) {
			// The view is stretched to fill the container in both directions before it replaces
			// the container's children.
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			LinearLayout linearLayout = window.findViewById(R.id.customViewContainer);
			if (linearLayout != null) {
				linearLayout.removeAllViews();
				linearLayout.addView(v);
			}
		}

		//set the title by resource id
		public void setTitleRes(int resId) {
			this.titleTextView.setText(resId);
		}

		//charSequence
		public void setTitleText(CharSequence title) {
			this.titleTextView.setText(title);
		}
	}

	/**
	 * The tapped text view gets the selected colour and background, and the other two are reset to
	 * normal, so exactly one appears selected; the matching value is then sent if a
	 * ProgressListener is set.
	 */
	private class ButtonClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.positiveText) {
				positiveTextView.setTextColor(ContextCompat.getColor(context, R.color.selectedTextColor));
				positiveTextView.setBackgroundResource(R.drawable.selected_background);

				negativeTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				negativeTextView.setBackgroundResource(R.color.normalBackground);

				neutralTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				neutralTextView.setBackgroundResource(R.color.normalBackground);

				if (progressListener != null) {
					// Positive selection reports 1.
					progressListener.onProgressChanged(1F);
				}
			} else if (v.getId() == R.id.negativeText) {
				positiveTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				positiveTextView.setBackgroundResource(R.color.normalBackground);

				negativeTextView.setTextColor(ContextCompat.getColor(context, R.color.selectedTextColor));
				negativeTextView.setBackgroundResource(R.drawable.selected_background);

				neutralTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				neutralTextView.setBackgroundResource(R.color.normalBackground);

				if (progressListener != null) {
					// Negative selection reports 0.1.
					progressListener.onProgressChanged(0.1F);
				}
			} else if (v.getId() == R.id.neutralText) {
				positiveTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				positiveTextView.setBackgroundResource(R.color.normalBackground);

				negativeTextView.setTextColor(ContextCompat.getColor(context, R.color.normalTextColor));
				negativeTextView.setBackgroundResource(R.color.normalBackground);

				neutralTextView.setTextColor(ContextCompat.getColor(context, R.color.selectedTextColor));
				neutralTextView.setBackgroundResource(R.drawable.selected_background);

				if (progressListener != null) {
					// Neutral selection reports 0.01.
					progressListener.onProgressChanged(0.01F);
				}
			}
		}
	}

	/**
	 * Only null or empty counts as blank; a string of spaces such as " " still shows a button.
	 */
	private boolean isTextBlank(String text) {
		return text == null || text.isEmpty();
	}

	/**
	 * Always true, so the button elevation is always reset to 0 during the build.
	 */
	private static boolean supportsElevation() {
		return true;
	}

	private static boolean isElevationSupported() {
		return AppDialog.supportsElevation();
	}
}
