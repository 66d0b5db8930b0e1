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

    private static EditText input(GridPasswordView view) {
        return (EditText) view.getChildAt(0);
    }

    @Test
    public void sixDigitsCompleteThePassword() {
        GridPasswordView view = newView();
        for (char digit : "123456".toCharArray()) {
            input(view).append(String.valueOf(digit));
        }
        assertEquals("123456", view.getPassWord());
        assertEquals(6, changes.size());
        assertEquals("12345", changes.get(4));
        assertEquals(1, completed.size());
        assertEquals("123456", completed.get(0));
    }

    @Test
    public void aSeventhDigitIsRefused() {
        GridPasswordView view = newView();
        input(view).append("1234567");
        assertEquals("123456", view.getPassWord());
    }

    @Test
    public void clearingEmptiesThePasswordAndTellsTheListener() {
        GridPasswordView view = newView();
        input(view).append("1234");
        view.clearPassword();
        assertEquals("", view.getPassWord());
        assertEquals("", changes.get(changes.size() - 1));
        assertEquals(0, completed.size());
    }
}
