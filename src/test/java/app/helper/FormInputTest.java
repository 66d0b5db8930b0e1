/*
 * Checks the two pieces the forms attach to their text fields: InputCharFilter, an InputFilter
 * that rejects characters as they are typed, and FormTextWatcher, which cleans the field's whole
 * text and then passes it to the form's callback.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Names and remarks on the register, bank card and recharge forms: punctuation is refused as it
 * is typed, and characters other than Chinese, letters, digits, "•", "·" and "_" are stripped.
 */
@RunWith(RobolectricTestRunner.class)
public class FormInputTest {

    @Test
    public void theCharFilterDropsPunctuationAndKeepsTheRest() {
        InputCharFilter filter = new InputCharFilter();
        // By the InputFilter contract a null result keeps the typed text as it is, while a
        // returned sequence replaces it; Chinese characters, letters and digits come back as null.
        assertNull(filter.filter("张三abc1", 0, 6, new SpannableStringBuilder(), 0, 0));
        assertEquals("张三", filter.filter("张,三！", 0, 4, new SpannableStringBuilder(), 0, 0).toString());
        // The constructor argument replaces the default set of refused characters, here digits, so
        // "a1b2" comes back as "ab".
        assertEquals("ab", new InputCharFilter("[0-9]").filter("a1b2", 0, 4, new SpannableStringBuilder(), 0, 0).toString());
    }

    @Test
    public void theWatcherStripsThenTellsTheForm() {
        EditText name = new EditText(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<>();
        name.addTextChangedListener(new FormTextWatcher(name, (Editable s) -> seen.add(s.toString())));
        name.setText("Li·Ming 李明!");
        assertEquals("Li·Ming李明", name.getText().toString());
        // The watcher rewrites the field, yet the callback runs only once and with the stripped
        // text, so writing the cleaned text back is not reported as a second change.
        assertEquals(1, seen.size());
        assertEquals("Li·Ming李明", seen.get(0));
    }
}
