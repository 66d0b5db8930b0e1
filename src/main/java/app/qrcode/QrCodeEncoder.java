/*
 * Renders text as a square QR code bitmap in chosen colors, optionally with a small image drawn in
 * its centre. createColoredQrCode encodes with ZXing using the shared HINTS, copies the bit matrix
 * into a pixel array, builds the bitmap and, if an overlay is given, passes it to overlayBitmap.
 * createQrCode is the black-on-white case with no overlay.
 */
package app.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeEncoder {
    /**
     * Public, static and mutable, so a change by any caller alters every later encode. Level H
     * keeps the code readable with part of it covered, which is what leaves room for the centre
     * image; callers must add any white space themselves.
     */
    public static final Map<EncodeHintType, Object> HINTS = new EnumMap<>(EncodeHintType.class);

    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");//内容所使用字符集编码
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错等级
        HINTS.put(EncodeHintType.MARGIN, 0);//边框设置为0
    }

    /**
     * 参数一：二维码要生成的背景图
     * 参数二：中间要显示的小头像
     *
     * @param background 二维码背景图
     * @param source     中间要显示的小头像
     * @return 合成后的图片；任一参数为 null 时返回 background，绘制失败时返回 null
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap source) {
        if (background == null || source == null) {
            return background;
        }
        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();
        int clipWidth = source.getWidth();
        int clipHeight =  source.getHeight();
        // Scales the source so its width becomes one fifth of the background width, about the
        // centre: with a 500 px background and a 50 px source, scale is 2, the source is drawn at
        // x 225, and scaling around x 250 maps it to 200–300, centred.
        float scale = (1f * bgWidth / 5) / clipWidth;
        Bitmap bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            // 绘制背景
            canvas.drawBitmap(background, 0, 0, null);
            // 画拼接图片
            canvas.scale(scale, scale, bgWidth / 2, bgHeight / 2);
            canvas.drawBitmap(source, (bgWidth - clipWidth) / 2, (bgHeight - clipHeight) / 2, null);
            // 执行
            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    public static Bitmap createQrCode(String content, final int widthAndHeight) {
        return QrCodeEncoder.createColoredQrCode(content, widthAndHeight, Color.BLACK, Color.WHITE, null);
    }

    /**
     * @param content          内容
     * @param widthAndHeight   二维码宽高
     * @param codeColor        二维码颜色
     * @param backgroundColor  背景色（默认设置为白色）
     * @param overlayedDrawRes 插入图片（可为 null）
     * @return 二维码图片，生成失败时返回 null
     */
    public static Bitmap createColoredQrCode(String content, final int widthAndHeight,
                                             final int codeColor, final int backgroundColor,
                                             Bitmap overlayedDrawRes) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, HINTS);  //此处生成二维码是正方形

            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // Pixels are stored row by row: with widthAndHeight 200, module (x 3, y 2)
                    // lands at index 2 × 200 + 3 = 403.
                    if (matrix.get(x, y)) {
                        pixels[y * widthAndHeight + x] = codeColor;
                    } else {
                        pixels[y * widthAndHeight + x] = backgroundColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);

            if (overlayedDrawRes != null)
                bitmap = overlayBitmap(bitmap, overlayedDrawRes);

            return bitmap;
        } catch (Exception e) {
            // Any failure, such as an encoding error or a non-positive size that createBitmap
            // rejects, returns null instead of throwing.
            return null;
        }
    }
}
