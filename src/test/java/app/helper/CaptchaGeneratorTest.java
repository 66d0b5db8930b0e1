/*
 * Checks one pass of the shared CaptchaGenerator: createImage makes a 92 by 40 bitmap and getText
 * then gives the text drawn on it, exactly four ASCII digits; since the instance is shared, the
 * text belongs to the last image created.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The registration captcha: each image carries four new digits that getText then reports.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaGeneratorTest {

    @Test
    public void drawsFourDigitsOnA92By40Image() {
        CaptchaGenerator generator = CaptchaGenerator.getInstance();
        Bitmap image = generator.createImage();
        assertEquals(92, image.getWidth());
        assertEquals(40, image.getHeight());
        assertTrue(generator.getText().matches("[0-9]{4}"));
    }
}
