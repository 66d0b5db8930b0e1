/*
 * Base for table renderers that record a table into separate Pictures and composite them at a
 * scroll offset and zoom scale. The header strip and label column stay frozen while the body
 * scrolls. layout calls the six abstract build methods, which subclasses implement, and then marks
 * the renderer ready; draw does nothing until then. draw stretches each picture by the scale and
 * places the content under a clip. The left column moves only vertically, the top strip only
 * horizontally, and the corners stay fixed. computeScale uses the same picture sizes to derive
 * overflow flags, edge offsets and a minimum scale.
 */
package trend.draw;

import com.alpha.book.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.alpha.common.widget.trend.LottoTrendView;

public abstract class BaseTrendRenderer implements TrendRenderer {
    protected LottoTrendView trendView;

    protected boolean enabled = true;
    /**
     * computeScale sets overflow[0] when the content is wider than the view and overflow[1] when
     * it is taller.
     */
    protected boolean[] overflow = {false, false};
    final float maxScale = 2.0f;
    final float minScale = 0.1f;
    final float midScale = 0.5f;
    protected boolean layoutReady = false;
    /**
     * Shared by every build method and by draw, so color, size and stroke settings carry over from
     * one call to the next.
     */
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    //位图对象
    protected final Picture contentPicture = new Picture();
    protected final Picture bottomLeftPicture = new Picture();
    protected final Picture topLeftPicture = new Picture();
    protected final Picture bottomPicture = new Picture();
    protected final Picture topPicture = new Picture();
    protected final Picture leftPicture = new Picture();
    /**
     * Scratch rectangle reused for every cell and every picture placement. Each use sets it first.
     */
    protected Rect tmpRect = new Rect();
    final int rankCount = 4;
    /**
     * {minimum, maximum} scale, returned by getScales. computeScale only ever raises the minimum.
     */
    protected float[] scaleLimits = new float[]{minScale, maxScale};
    //列数量
    final int columnCount = 3;
    final int barCount = 2;
    /**
     * Filled by computeScale: indexes 0 and 1 come from widths, indexes 2 and 3 from heights.
     */
    protected int[] offsets = new int[4];//偏移值,使用index作为边进行区分
    final int pointCount = 4;
    /**
     * Used only by drawWrappedText, which copies just the text size into it from the caller's
     * paint.
     */
    protected TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    //text
    protected int textColor;
    //even row bg
    protected int evenRowColor;
    //odd row bg
    protected int oddRowColor;
    //other line bg
    protected int altRowColor;
    //line
    protected int lineColor;
    //ball color
    protected int defaultBallColor;
    protected int accentColor;
    //secondary
    protected int secondaryColor;
    //title
    protected int titleColor;
    //selected bg
    protected int selectedColor;
    //selected
    protected int selectedTextColor;
    //rank1 text
    protected int rank1TextColor;
    //rank1
    protected int rank1Color;
    //rank2 text
    protected int rank2TextColor;
    //rank2
    protected int rank2Color;
    //rank3 text
    protected int rank3TextColor;
    //rank3
    protected int rank3Color;
    //rank4 text
    protected int  rank4TextColor;
    //rank4
    protected int  rank4Color;
    //grid line
    protected int gridLineColor;
    //title bg
    protected int headerBackgroundColor;
    //top-left header bg
    protected int normalHeaderColor;
    //content text
    protected int contentTextColor;

    //dimensions(px)
    //label width
    protected int labelWidth;
    //cell width
    protected int cellWidth;
    //title
    protected int titleHeight;
    //row height
    protected int rowHeight;

    //fixed cell width
    protected int leftColumnWidth;
    //content row height
    protected int contentRowHeight;
    //content text size
    protected int textSize;
    //title text size
    protected int titleTextSize;
    //header text size
    protected int labelTextSize;

    //ball radius size
    protected int ballRadius;
    //padding left in content
    protected int leftOffset;
    //padding top in content
    protected int topOffset;
    protected int paddingSmall;
    //height of the title strip
    private int bottomPadding;

    /**
     * Loads every color and pixel dimension from resources once. Subclasses may overwrite some of
     * them later, such as cellWidth and the offsets.
     */
    public BaseTrendRenderer(Context context, LottoTrendView trendView) {
        this.trendView = trendView;
        LottoTrendView.setInitialized(trendView, false);
        Resources res = context.getResources();
        //color
        textColor = ContextCompat.getColor(context, R.color.trend_text);
        evenRowColor = ContextCompat.getColor(context, R.color.trend_even_row);
        oddRowColor = ContextCompat.getColor(context, R.color.trend_odd_row);
        altRowColor = ContextCompat.getColor(context, R.color.trend_alt_row);
        lineColor = ContextCompat.getColor(context, R.color.trend_line);
        defaultBallColor = ContextCompat.getColor(context, R.color.trend_ball);
        accentColor = ContextCompat.getColor(context, R.color.trend_accent);
        secondaryColor = ContextCompat.getColor(context, R.color.trend_secondary);
        titleColor = ContextCompat.getColor(context, R.color.trend_title);
        selectedColor = ContextCompat.getColor(context, R.color.trend_selected_bg);
        selectedTextColor = ContextCompat.getColor(context, R.color.trend_selected_text);
        rank1TextColor = ContextCompat.getColor(context, R.color.trend_rank1_text);
        rank1Color = ContextCompat.getColor(context, R.color.trend_rank1_bg);
        rank2TextColor = ContextCompat.getColor(context, R.color.trend_rank2_text);
        rank2Color = ContextCompat.getColor(context, R.color.trend_rank2_bg);
        rank3TextColor = ContextCompat.getColor(context, R.color.trend_rank3_text);
        rank3Color = ContextCompat.getColor(context, R.color.trend_rank3_bg);
        rank4TextColor = ContextCompat.getColor(context, R.color.trend_rank4_text);
        rank4Color = ContextCompat.getColor(context, R.color.trend_rank4_bg);
        gridLineColor = ContextCompat.getColor(context, R.color.trend_grid_line);
        headerBackgroundColor = ContextCompat.getColor(context, R.color.trend_header_bg);
        normalHeaderColor = ContextCompat.getColor(context, R.color.trend_normal_header);
        contentTextColor = ContextCompat.getColor(context, R.color.trend_content_text);
        //dim
        cellWidth = res.getDimensionPixelSize(R.dimen.trend_cell_width);
        labelWidth = res.getDimensionPixelSize(R.dimen.trend_label_width);
        rowHeight = res.getDimensionPixelSize(R.dimen.trend_row_height);
        leftColumnWidth = res.getDimensionPixelSize(R.dimen.trend_left_column_width);
        contentRowHeight = res.getDimensionPixelSize(R.dimen.trend_content_row_height);
        titleHeight = res.getDimensionPixelSize(R.dimen.trend_title_height);
        textSize = res.getDimensionPixelSize(R.dimen.trend_text_size);
        titleTextSize = res.getDimensionPixelSize(R.dimen.trend_title_text_size);
        labelTextSize = res.getDimensionPixelSize(R.dimen.trend_label_text_size);
        ballRadius = res.getDimensionPixelSize(R.dimen.trend_ball_radius);
        leftOffset = res.getDimensionPixelSize(R.dimen.trend_left_offset);
        topOffset = res.getDimensionPixelSize(R.dimen.trend_top_offset);
        paddingSmall = res.getDimensionPixelSize(R.dimen.trend_padding_small);
        bottomPadding = res.getDimensionPixelSize(R.dimen.trend_bottom_padding);
    }

    @Override
    public float[] getScales() {
        return scaleLimits;
    }

    @Override
    public int[] getOffsets() {
        return offsets;
    }

    /**
     * Composites the recorded pictures. offsetX and offsetY scroll them, and each picture is
     * stretched to its size times scale because drawPicture fits it to the destination rectangle.
     */
    @Override
    public void draw(Canvas canvas, int offsetX, int offsetY, int width, int height, float scale) {
        if (width <= 0 || height <= 0 || !isLayoutReady()) {
            return;
        }
        CharSequence title = getTitle();
        int ltWidth = (int) (leftPicture.getWidth() * scale);
        int ltHeight = (int) (leftPicture.getHeight() * scale);
        int lcWidth = (int) (topPicture.getWidth() * scale);
        int lcHeight = (int) (topPicture.getHeight() * scale);
        int lbWidth = (int) (bottomPicture.getWidth() * scale);
        int lbHeight = (int) (bottomPicture.getHeight() * scale);
        int ctWidth = (int) (contentPicture.getWidth() * scale);
        int ctHeight = (int) (contentPicture.getHeight() * scale);

        //draw content
        canvas.save();
        // The clip keeps scrolled content out of the left column, the top strip and the bottom
        // strip. For example, a left width of 180, a top height of 60 and scale 0.5 give a clip
        // starting at (90, 30).
        tmpRect.set(ltWidth, lcHeight, width, height - lbHeight);
        canvas.clipRect(tmpRect);
        tmpRect.set(offsetX, offsetY, ctWidth + offsetX, ctHeight + offsetY);
        canvas.drawPicture(contentPicture, tmpRect);
        // Restoring here lets the frozen parts draw outside the content clip.
        canvas.restore();
        //draw left picture
        tmpRect.set(0, offsetY, ltWidth, ltHeight + offsetY);
        // The left column follows only offsetY and the top strip only offsetX, so they stay
        // aligned with the content while each is frozen on one axis.
        canvas.drawPicture(leftPicture, tmpRect);
        //draw top picture
        tmpRect.set(offsetX, 0, lcWidth + offsetX, lcHeight);
        canvas.drawPicture(topPicture, tmpRect);
        //draw bottom picture
        tmpRect.set(offsetX, height - lbHeight, lbWidth + offsetX, height);
        canvas.drawPicture(bottomPicture, tmpRect);
        //draw top-left corner
        tmpRect.set(0, 0, ltWidth, lcHeight);
        // Corners take no offset and are drawn after the strips, so they cover whatever scrolled
        // beneath them.
        canvas.drawPicture(topLeftPicture, tmpRect);
        //draw bottom-left corner
        tmpRect.set(0, height - lbHeight, ltWidth, height);
        canvas.drawPicture(bottomLeftPicture, tmpRect);
        //draw title
        if (title != null) {
            // The title strip sits directly above the bottom strip, with a height of bottomPadding
            // times scale.
            tmpRect.set(0, height - lbHeight - (int) (bottomPadding * scale), width, height - lbHeight);
            drawTitle(canvas, tmpRect, scale);
        }
    }

    /**
     * Records the top, top-left, left, bottom-left, content and bottom-right pictures in that
     * order, then sets layoutReady. A zero width or height records nothing. The build calls share
     * paint, so a setting one leaves changed is seen by the next.
     */
    @Override
    public void layout(Context context, int width, int height, float scale) {
        if (0 != width && 0 != height) {
            buildTopPicture();
            buildTopLeftPicture();
            buildLeftPicture();
            buildBottomLeftPicture();
            buildContentPicture();
            buildBottomRightPicture();
            layoutReady = true;
        }
    }

    @Override
    public boolean isLayoutReady() {
        return layoutReady;
    }

    /**
     * Works from unscaled picture sizes to decide whether each axis scrolls, to store edge offsets
     * and to raise the minimum scale.
     */
    @Override
    public void computeScale(float scale, int width, int height) {
        if (leftPicture == null || topPicture == null || bottomPicture == null) {
            return;
        }
        int ltWidth = leftPicture.getWidth();
        int ltHeight = leftPicture.getHeight();
        int lcWidth = topPicture.getWidth();
        int lcHeight = topPicture.getHeight();
        int lbHeight = bottomPicture.getHeight();
        CharSequence title = getTitle();
        //判断是否需要滑动
        overflow[1] = (ltHeight + lcHeight + lbHeight) * scale > height;
        //计算位置
        offsets[2] = (int) (height - (lbHeight + ltHeight + (null != title ? bottomPadding : 0)) * scale);
        // offsets[2] is the view height minus the scaled left column, bottom strip and title strip
        // if present. offsets[3] is the scaled top strip height.
        offsets[3] = (int) (lcHeight * scale);
        //raise the minimum scale so the content fills the height
        float s = height * 1.0f / (ltHeight + lcHeight + lbHeight);
        if (s > scaleLimits[0]) {
            scaleLimits[0] = s;
        }

        //是否x轴滑动
        overflow[0] = (ltWidth + lcWidth ) * scale> width;
        // offsets[0] is the view width minus the scaled top strip width, and offsets[1] is the
        // scaled left column width.
        offsets[0] = (int) (width - lcWidth * scale);
        offsets[1] = (int) (ltWidth * scale);
        //raise the minimum scale so the content fills the width
        s= width * 1.0f / (ltWidth  + lcWidth);
        // The same rule applies to width: at any scale below width / (left + top widths), the
        // table would be narrower than the view.
        if(s> scaleLimits[0]){
            scaleLimits[0]=s;
        }

    }

    @Override
    public boolean[] getOverflow() {
        return overflow;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Always returns false, so this renderer does not consume touch-up events.
     */
    @Override
    public boolean onTouchUp(MotionEvent event, float x, float y, int offsetY, int height, float scale) {
        return false;
    }

    /**
     * Fills the strip white, draws a top border one pixel down, then draws the title wrapped at
     * titleTextSize times scale.
     */
    private void drawTitle(Canvas canvas, Rect rect, float scale) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        paint.setColor(gridLineColor);
        canvas.drawLine(0, rect.top + 1, rect.right, rect.top + 1, paint);
        paint.setColor(textColor);
        paint.setTextSize(titleTextSize * scale);
        drawWrappedText(getTitle(), canvas, rect, paint);
    }


    /**
     * Lays the text out with StaticLayout over the rect width minus 10 px, so long text wraps.
     * Only the text size is copied from paint into textPaint, so color and alignment come from
     * textPaint's own settings. Empty or null text draws nothing.
     */
    protected void drawWrappedText(CharSequence text, Canvas canvas, Rect rect, Paint paint) {
        if (!TextUtils.isEmpty(text)) {
            textPaint.setTextSize(paint.getTextSize());
            StaticLayout staticLayout = new StaticLayout(text, textPaint, rect.width() - 10,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float measureText = paint.measureText(text, 0, text.length());
            // x centers the single-line width, capped at the layout width. For example, a 100 px
            // rect and 60 px text give centerX - 30, while 150 px text is capped at 90 and starts
            // at centerX - 45.
            float x = rect.centerX() - (measureText > rect.width() - 10 ? rect.width() - 10 : measureText) / 2;
            // y splits the free height (rect height minus one font line) by twice the line count.
            // For example, with a 60 px rect and a 20 px font line, one line starts 20 px down and
            // two lines start 10 px down.
            float y = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / (2 * staticLayout.getLineCount());
            canvas.save();
            canvas.translate(x, y);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Draws one line with its baseline placed so the font box is vertically centered. x is
     * centerX, so horizontal centering depends on the paint having CENTER alignment.
     */
    protected void drawText(String text, Canvas canvas, Rect rect, Paint paint) {
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            float x = rect.centerX();
            // For example, with top 0, height 60, font top -16 and bottom 4: (60 - 20) / 2 = 20,
            // and subtracting -16 gives a baseline at 36.
            float y = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(text, x, y, paint);
        }
    }

    /**
     * Subclasses record their pictures in these methods. layout calls all six, and draw scales and
     * places the results.
     */
    protected abstract void buildContentPicture();

    protected abstract void buildBottomRightPicture();

    protected abstract void buildTopLeftPicture();

    protected abstract void buildBottomLeftPicture();

    protected abstract void buildTopPicture();

    protected abstract void buildLeftPicture();

    /**
     * A null title hides the title strip in draw and drops bottomPadding from computeScale.
     */
    protected abstract CharSequence getTitle();

}
