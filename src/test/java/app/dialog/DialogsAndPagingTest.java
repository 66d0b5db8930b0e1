/*
 * Checks that LoadMoreAdapter wraps one or more list adapters with a footer row, and that the
 * prompt and fund-password dialogs run their callers' code, using real RecyclerViews and dialogs
 * inside Robolectric activities. Rows records every position it binds, so a test can see which
 * position reached the inner adapter. attach and layout give the list a fixed 1000 by 4000 size
 * and force a measure and layout pass, because nothing lays out frames by itself here; every data
 * change in these tests is followed by layout before the children are counted.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.book.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paging lists show their rows through LoadMoreAdapter, which adds a loading footer below them
 * while the next page loads; prompts go through SimpleBetDialog, whose buttons run the callers'
 * listeners and whose static flag tells callers whether it is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsAndPagingTest {

    /** Rows of text, as the list adapters of the paging screens hold them. */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The texts shown, in order; tests change this list directly and then notify, as the
         * paging screens do with their data.
         */
        final List<String> items = new ArrayList<>();
        /**
         * Each position as this adapter sees it, e.g. 1 for the second row of the second adapter
         * even when that row is position 2 of the whole list.
         */
        final List<Integer> bound = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every item row is a plain TextView, which lets the tests tell item rows apart from
            // the footer view.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
            bound.add(holder.getBindingAdapterPosition());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static RecyclerView attach(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Tall enough that every row of these tests is laid out at once, so getChildCount equals
        // the number of rows shown.
        activity.setContentView(list, new ViewGroup.LayoutParams(1000, 4000));
        layout(list);
        return list;
    }

    private static void layout(RecyclerView list) {
        // EXACTLY specs give the list this size whatever its content; layout then creates and
        // binds the children for the current data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void footerShowsBelowThePageOnlyWhileTheNextPageLoads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows();
        rows.items.addAll(Arrays.asList("a", "b", "c"));
        LoadMoreAdapter paging = new LoadMoreAdapter(R.layout.load_more_footer, rows);
        RecyclerView list = attach(activity, paging);

        // Three items and no footer yet, so three children.
        assertEquals(3, list.getChildCount());

        // scrolled to the end: the footer row follows the last item
        paging.setLoadMoreVisible(rows.getItemCount() > 0);
        layout(list);
        assertEquals(4, paging.getItemCount());
        assertEquals(4, list.getChildCount());
        // The footer takes position 3, right after items 0 to 2; its view comes from
        // load_more_footer, which the next assertion tells apart from the TextView rows.
        assertEquals(LoadMoreAdapter.TYPE_FOOTER, paging.getItemViewType(3));
        assertNotNull(list.findViewHolderForAdapterPosition(3));
        assertFalse(list.findViewHolderForAdapterPosition(3).itemView instanceof TextView);

        // the page arrives: the footer goes and the new rows come in at the end
        paging.setHasMore(false);
        rows.items.addAll(Arrays.asList("d", "e"));
        // The inner adapter's notify has to reach the list through the wrapper for rows d and e to
        // be laid out.
        rows.notifyItemRangeInserted(3, 2);
        layout(list);
        assertEquals(5, paging.getItemCount());
        assertEquals(5, list.getChildCount());
        assertEquals("e", ((TextView) list.findViewHolderForAdapterPosition(4).itemView).getText().toString());
        // the rows see their own positions
        assertTrue(rows.bound.contains(4));
    }

    @Test
    public void anEmptyListGetsNoFooterAndRowsOfTwoAdaptersFollowEachOther() {
        Rows first = new Rows();
        Rows second = new Rows();
        // The two adapters' rows come one after the other, with at most one footer after all of
        // them.
        LoadMoreAdapter paging = new LoadMoreAdapter(R.layout.load_more_footer, new RecyclerView.Adapter[]{first, second});
        paging.setLoadMoreVisible(first.getItemCount() > 0);
        // Both adapters are empty and load-more is off, so there is neither a row nor a footer.
        assertEquals(0, paging.getItemCount());

        first.items.add("a");
        second.items.addAll(Arrays.asList("x", "y"));
        // One row of first, two of second and the footer give 4: the loading flag brings the
        // footer back although load-more was switched off while the list was empty.
        paging.setLoadingMore(true);
        assertEquals(4, paging.getItemCount());
        // Positions 1 and 2 both come from second and share a view type, which differs from
        // first's row at 0, so each wrapped adapter keeps its own view types.
        assertEquals(paging.getItemViewType(1), paging.getItemViewType(2));
        assertTrue(paging.getItemViewType(0) != paging.getItemViewType(1));
        assertEquals(LoadMoreAdapter.TYPE_FOOTER, paging.getItemViewType(3));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = attach(activity, paging);
        // Position 2 of the whole list is row 1 of second, which is why second records 1 as its
        // bound position.
        assertEquals("y", ((TextView) list.findViewHolderForAdapterPosition(2).itemView).getText().toString());
        assertTrue(second.bound.contains(1));
    }

    @Test
    public void promptButtonsRunTheCallersListenersAndTheFlagFollowsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // isShowing, dialogShowing and dismissOnAction are read through the class, so they are
        // static and describe the dialog class as a whole, not this one prompt.
        dialog.SimpleBetDialog prompt = new dialog.SimpleBetDialog(activity);
        List<View> clicks = new ArrayList<>();
        prompt.setTitle(R.string.app_label);
        prompt.setPositiveButton(R.string.confirm, clicks::add);
        prompt.setNegativeButton(R.string.cancel, v -> prompt.dismiss());
        prompt.show();
        assertTrue(dialog.SimpleBetDialog.isShowing);
        assertTrue(dialog.SimpleBetDialog.dialogShowing);

        TextView title = prompt.findViewById(R.id.simple_bet_dialog_title);
        assertEquals(activity.getString(R.string.app_label), title.getText().toString());
        // No message was set, so the message row is expected to be GONE and only the title shows.
        assertEquals(View.GONE, prompt.findViewById(R.id.simple_bet_dialog_message).getVisibility());

        View positive = prompt.findViewById(R.id.simple_bet_dialog_positive);
        // performClick runs the listener without any touch event; the listener receives the button
        // view itself, which the next assertions check.
        positive.performClick();
        assertEquals(1, clicks.size());
        assertSame(positive, clicks.get(0));
        // The positive listener here only records the click, so the dialog must stay open: a
        // button does not dismiss the dialog on its own.
        assertTrue(prompt.isShowing());

        // This listener calls dismiss, which must also set the static isShowing flag back to
        // false.
        prompt.findViewById(R.id.simple_bet_dialog_negative).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(dialog.SimpleBetDialog.isShowing);
        assertFalse(dialog.SimpleBetDialog.dismissOnAction);
    }

    @Test
    public void fundPasswordIsHandedOverOnTheFourthDigitAndTheDialogCloses() {
        androidx.fragment.app.FragmentActivity activity =
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<String> passwords = new ArrayList<>();
        PasswordDialog passwordDialog = new PasswordDialog();
        passwordDialog.setPasswordListener(passwords::add);
        android.os.Bundle bundle = new android.os.Bundle();
        // The amount to show goes in as the "value" argument before the fragment is added, and the
        // dialog displays it unchanged.
        bundle.putString("value", "50.00");
        passwordDialog.setArguments(bundle);
        // commitNow adds the dialog fragment at once, so its view already exists for requireView
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(passwordDialog, "send_rp_pwd").commitNow();

        TextView value = passwordDialog.requireView().findViewById(R.id.fund_password_value);
        assertEquals("50.00", value.getText().toString());
        android.widget.EditText input = passwordDialog.requireView().findViewById(R.id.fund_password_input);
        // Three digits are not yet a full password, so nothing is handed over.
        input.setText("123");
        assertTrue(passwords.isEmpty());
        input.append("4");
        // Idling the main looper runs whatever the fourth digit queued on the main thread, so both
        // the hand-over and the removal of the fragment under its tag are done before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("1234"), passwords);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("send_rp_pwd") == null);
    }
}
