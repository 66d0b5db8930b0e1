/*
 * Types digits into the view's first child, an EditText, then checks getPassWord and what the
 * listener recorded. Every appended character reports the whole password so far, and the fourth
 * also reports completion once. Characters past four are dropped, and clearPassword reports an
 * empty password without any completion. Each test builds its view through newView, which wires
 * the listener to the two lists.
 */
package com.alpha.common.widget;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alpha.common.widget.gridPassword.GridPasswordView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fund password grid of the withdrawal and red-envelope screens: digits typed are the
 * password, the listener hears each change and, once all six digits are in, the finished
 * password; a seventh digit is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class GridPasswordViewTest {

    /**
     * JUnit makes a new test instance for each test method, so both lists start empty in every
     * test.
     */
    private final List<String> changes = new ArrayList<>();
    private final List<String> completed = new ArrayList<>();

    private GridPasswordView newView() {
        GridPasswordView view = new GridPasswordView(RuntimeEnvironment.getApplication());
        view.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onPasswordChanged(String psw) {
                changes.add(psw);
            }

            @Override
            public void onPasswordComplete(String psw) {
                completed.add(psw);
            }
        });
        return view;
    }

    /**
     * Input goes through child 0, cast to EditText; the cast throws if the view's first child is
     * another kind of widget.
     */
    private static EditText input(GridPasswordView view) {
        return (EditText) view.getChildAt(0);
    }

    @Test
    public void fourDigitsCompleteThePassword() {
        GridPasswordView view = newView();
        for (char digit : "1234".toCharArray()) {
            input(view).append(String.valueOf(digit));
        }
        assertEquals("1234", view.getPassWord());
        // There is one notification per append: 1, 12, 123 and 1234 make four entries, and index 2
        // is the third, 123.
        assertEquals(4, changes.size());
        assertEquals("123", changes.get(2));
        assertEquals(1, completed.size());
        assertEquals("1234", completed.get(0));
    }

    @Test
    public void aFifthDigitIsRefused() {
        GridPasswordView view = newView();
        // All five digits arrive in one append call, yet only the first four are kept.
        input(view).append("12345");
        assertEquals("1234", view.getPassWord());
    }

    @Test
    public void clearingEmptiesThePasswordAndTellsTheListener() {
        GridPasswordView view = newView();
        input(view).append("123");
        view.clearPassword();
        assertEquals("", view.getPassWord());
        assertEquals("", changes.get(changes.size() - 1));
        // Three digits never reach four, so no completion was reported.
        assertEquals(0, completed.size());
    }
}
