/*
 * Draws a four-digit numeric captcha onto a 92x40 transparent bitmap and keeps the drawn text so
 * input can be compared against it. createImage picks new text, then for each digit restyles one
 * shared Paint and advances a shared cursor before drawing. getText returns the text of the most
 * recent createImage call and is null before the first one. Callers that use getInstance share one
 * generator, so they all see the same last captcha.
 */
package app.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {

    private static CaptchaGenerator instance;

    private final Random random = new Random();

    private static final char[] digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};

    // 图片宽度
    private final int width = 92;
    // 图片高度
    private final int height = 40;
    // 字符之间距离的范围
    private final int charMinGap = 10;
    private final int charMaxGap = 15;
    // y基线位置, 然后在基线的范围内上下偏移
    private final int yBase = 20;
    private final int yRange = 20;
    // 验证码字符个数
    private final int charCount = 4;
    private final int boldLevel = 2;
    // 字符大小
    private final int textSize = 25;

    /**
     * Set only by createImage and read by getText, so a second createImage replaces the answer the
     * first image showed.
     */
    private String captchaText;
    private int textX;
    private int textY;

    private String generateText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charCount; i++) {
            sb.append(digits[random.nextInt(digits.length)]);
        }
        return sb.toString();
    }

    public static CaptchaGenerator getInstance() {
        if (instance == null) {
            instance = new CaptchaGenerator();
        }
        return instance;
    }

    private int randomColor() {
        return this.randomColorScaled(1);
    }

    private int randomColorScaled(int div) {
        int r = random.nextInt(256) / div;
        int g = random.nextInt(256) / div;
        int b = random.nextInt(256) / div;

        return Color.rgb(r, g, b);
    }

    /**
     * The gap is 10 to 24 px, since nextInt(15) gives 0 to 14 plus 10, and y is 20 to 39. Four
     * steps from 0 put the last digit between x 40 and 96.
     */
    private void moveCursor() {
        textX += random.nextInt(charMaxGap) + charMinGap;
        textY = random.nextInt(yRange) + yBase;
    }

    private void stylePaint(Paint paint) {
        paint.setColor(randomColor());
        paint.setFakeBoldText(random.nextBoolean());

        // nextInt(11)/10 gives 0.0 to 1.0 in steps of 0.1, then a coin flip picks the lean
        // direction.
        float skewX = random.nextInt(11) / 10.0F;
        paint.setTextSkewX(random.nextBoolean() ? skewX : -skewX);
    }

    public Bitmap createImage() {
        // Resets the cursor that moveCursor adds to, so each image starts from the left edge;
        // moveCursor runs before the first draw, so the first digit sits at x 10 or more.
        textX = 0;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        captchaText = generateText();
        canvas.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setTextSize(textSize);

        for (int i = 0; i < captchaText.length(); i++) {
            stylePaint(paint);
            moveCursor();
            canvas.drawText("" + captchaText.charAt(i), textX, textY, paint);
        }
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public String getText() {
        return captchaText;
    }

}
