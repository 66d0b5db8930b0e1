/*
 * Renders a table whose body cells are either colored balls or text, with optional summary rows
 * below and a polyline joining the first ball of each row. setData must run first: it applies the
 * line style, checks and stores the header and rows, sizes the columns to the screen width and
 * builds the polyline, then calls layout. layout lets the base class record the corner, header,
 * label column and content pictures through the build methods here, and the base class later
 * composites them. Every build method shares the inherited paint and tmpRect, so each sets the
 * color, style and text size it needs before drawing.
 */
package trend.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.alpha.common.widget.trend.LottoTrendView;
import com.alpha.origin.entity.betting.BallItem;
import com.alpha.origin.entity.betting.BodyRow;
import com.alpha.origin.entity.betting.CalculateRow;
import com.alpha.origin.entity.betting.LineStyle;
import com.alpha.origin.entity.betting.HeadRow;

import java.util.List;
import java.util.TreeSet;

public class BallTrendRenderer extends BaseTrendRenderer {

    /**
     * Header row. getNormal().get(0) labels the top-left corner and getContent() gives one label
     * per column. It is only assigned when setData accepts the header, so the header and corner
     * build methods depend on a successful setData.
     */
    private HeadRow header;

    /**
     * 数据
     */
    private List<BodyRow> rows;

    /**
     * Optional summary rows, drawn under the body after a gap of topOffset. Every use checks for
     * null. The first four get the rank1 to rank4 colors.
     */
    private List<CalculateRow> summaryRows;

    /**
     * 显示的列
     */
    private int visibleColumns = 16;
    final int dotRadius = 12;
    final int headerWidth = 35;
    final int innerPadding = 16;
    final int defaultCellHeight = 33;

    //是否显示折线
    private boolean showLine = true;

    final int columnPadding = 9;

    /**
     * Polyline in content-picture pixels. setData rebuilds it and buildContentPicture strokes it
     * underneath the cells.
     */
    private final Path trendPath = new Path();

    private final TreeSet<Integer> highlightedColumns = new TreeSet<Integer>();
    private final TreeSet<Integer> highlightedRows = new TreeSet<Integer>();

    private boolean hasData = true;

    /**
     * Column after which a leftOffset-wide gap is drawn in the grid and in the header strip.
     * setData resets it to 0.
     */
    private int firstColumn = 10 + 23;

    /**
     * Center alignment matters because drawText passes the cell's centerX as its x coordinate, so
     * text drawn with this paint is centered only because of this setting.
     */
    public BallTrendRenderer(Context context, LottoTrendView trendView) {
        super(context, trendView);
        paint.setTextAlign(Paint.Align.CENTER);

    }

    /**
     * Skips layout while either size is 0 or no body rows are set; setData leaves rows null for an
     * empty list. This keeps the build methods away from null data and leaves layoutReady
     * unchanged. After the base class has recorded every picture, rowHeight is passed to the view.
     */
    @Override
    public void layout(Context context, int width, int height, float scale) {
        if (0 != width && 0 != height && null != rows) {
            super.layout(context, width, height, scale);
            LottoTrendView trendView = this.trendView;
            if (null != trendView) {
                trendView.setNowY(rowHeight);
            }
        }
    }

    /**
     * Always returns false, so this renderer does not consume touch-down events.
     */
    @Override
    public boolean onTouchDown(MotionEvent event, float x, float y, int offsetY, int height, float scale) {
        return false;
    }


    /**
     * Records the scrollable body in this order: striped backgrounds, summary fills, grid lines,
     * the gap strip, the trend line, then cell contents. Later steps paint over earlier ones, so
     * the order decides what stays visible. rows must be non-null, which layout guarantees before
     * calling this.
     */
    @Override
    public void buildContentPicture() {
        int pWidth = cellWidth * (firstColumn + visibleColumns) + leftOffset;
        // Height covers every body and summary row plus the topOffset gap. For example, 20 rows, 2
        // summary rows, contentRowHeight 60 and topOffset 0 give 1320 px.
        Canvas canvas = contentPicture.beginRecording(pWidth, contentRowHeight * (rows.size() + (summaryRows == null ? 0 : summaryRows.size())) + topOffset);
        paint.setTextSize(titleTextSize);
        paint.setStyle(Paint.Style.FILL);
        int columns = firstColumn + visibleColumns;
        int rs = rows.size();
        //背景
        for (int i = 0; i <= rs; i++) {
            int top = rowHeight * i;
            if (i == rs) {
                continue;
            }
            tmpRect.set(0, top, pWidth, top + rowHeight);
            if (i % 2 == 0) {
                paint.setColor(Color.WHITE);
            } else {
                paint.setColor(altRowColor);
            }
            canvas.drawRect(tmpRect, paint);
            paint.setColor(gridLineColor);
            canvas.drawLine(0, top, pWidth, top, paint);
        }
        //汇总行背景色
        if (summaryRows != null && summaryRows.size() > 0) {
            for (int i = 0; i < summaryRows.size(); i++) {
                // Summary fills start below the body rows and are pushed down by topOffset so the
                // gap strip stays clear. Rows after the fourth get a transparent fill.
                int top = rowHeight * (i + rs);
                tmpRect.set(0, top + topOffset, pWidth, top + topOffset + rowHeight);
                if (i == 0) {
                    paint.setColor(rank1Color);
                } else if (i == 1) {
                    paint.setColor(rank2Color);
                } else if (i == 2) {
                    paint.setColor(rank3Color);
                } else if (i == 3) {
                    paint.setColor(rank4Color);
                } else {
                    paint.setColor(Color.TRANSPARENT);
                }
                canvas.drawRect(tmpRect, paint);
            }
        }
        // cellHeight holds the total count of body and summary rows. Each vertical grid line spans
        // cellHeight * contentRowHeight px.
        int cellHeight = rows.size() + (summaryRows == null ? 0 : summaryRows.size());
        //格子
        for (int i = 0; i <= columns; i++) {
            int left = cellWidth * i;
            // At firstColumn a white strip leftOffset wide is painted with a line on both edges.
            // Columns before it get a line at cellWidth * i, and columns after it are shifted
            // right by leftOffset. After setData both firstColumn and leftOffset are 0, so every
            // line falls at cellWidth * i.
            if (i == firstColumn) {
                paint.setColor(Color.WHITE);
                tmpRect.set(left, 0, leftOffset + left, cellHeight * contentRowHeight);
                canvas.drawRect(tmpRect, paint);
                paint.setColor(gridLineColor);
                canvas.drawLine(left, 0, left, cellHeight * contentRowHeight, paint);
                canvas.drawLine(leftOffset + left, 0, leftOffset + left, cellHeight * contentRowHeight, paint);
            } else if (i < firstColumn) {
                paint.setColor(gridLineColor);
                canvas.drawLine(left, 0, left, cellHeight * contentRowHeight, paint);
            } else {
                paint.setColor(gridLineColor);
                canvas.drawLine(leftOffset + cellWidth * i, 0, leftOffset + cellWidth * i, cellHeight * contentRowHeight, paint);
            }
        }
        // Gap strip of height topOffset below the last body row, bordered top and bottom,
        // separating the body from the summary rows. After setData its height is 0.
        int bottom = rowHeight * rs;
        //补白
        paint.setColor(Color.WHITE);
        tmpRect.set(0, bottom, pWidth, bottom + topOffset);
        canvas.drawRect(tmpRect, paint);
        paint.setColor(gridLineColor);
        canvas.drawLine(0, bottom, pWidth, bottom, paint);
        canvas.drawLine(0, bottom + topOffset - 1, pWidth, bottom + topOffset - 1, paint);
        //绘制
        if (showLine) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(defaultBallColor);
            paint.setStrokeWidth(4);
            canvas.drawPath(trendPath, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        paint.setStyle(Paint.Style.FILL);
        // Draw the data row cells
        for (int i = 0; i < rs; i++) {
            BodyRow row = rows.get(i);
            if (null != row.getContent() && row.getContent().size() > 0) {
                // Cell j spans x from cellWidth * j + leftOffset. For example, cellWidth 100 and j
                // 3 give 300 to 400, whose center 350 is the x that setData computed for a ball in
                // that column.
                int top = contentRowHeight * i;
                paint.setTextSize(textSize);
                for (int j = 0; j < row.getContent().size(); j++) {
                    tmpRect.set(cellWidth * j + leftOffset, top, cellWidth * (j + 1) + leftOffset, top + contentRowHeight);
                    // Ball cells get a filled circle of ballRadius with the value drawn in white.
                    // The circle color is parsed from the cell's color string, and
                    // Color.parseColor throws IllegalArgumentException if it cannot parse it. An
                    // empty string falls back to defaultBallColor.
                    if ("ball".equals(row.getContent().get(j).getType())) {
                        if (!TextUtils.isEmpty(row.getContent().get(j).getColor())) {
                            paint.setColor(Color.parseColor(row.getContent().get(j).getColor()));
                        } else {
                            paint.setColor(defaultBallColor);
                        }
                        canvas.drawCircle(tmpRect.exactCenterX(), tmpRect.centerY(), ballRadius, paint);
                        paint.setColor(Color.WHITE);
                        drawText(row.getContent().get(j).getValue(), canvas, tmpRect, paint);
                    } else {
                        paint.setColor(contentTextColor);
                        // Values longer than 8 characters use a text size 2 px smaller. The size
                        // is restored right after, because the same paint serves the following
                        // cells.
                        if (row.getContent().get(j).getValue().length() > 8) {
                            paint.setTextSize(textSize - 2);
                            drawWrappedText(row.getContent().get(j).getValue(), canvas, tmpRect, paint);
                            paint.setTextSize(textSize);
                        } else {
                            drawWrappedText(row.getContent().get(j).getValue(), canvas, tmpRect, paint);
                        }
                    }
                }
            }
        }
        //汇总
        if (summaryRows != null && summaryRows.size() > 0) {
            for (int i = 0; i < summaryRows.size(); i++) {
                CalculateRow row = summaryRows.get(i);
                if (null != row && null != row.getContent() && row.getContent().size() > 0) {
                    // Summary cells are shifted down by topOffset so they sit under the gap strip,
                    // level with the fills drawn earlier.
                    int top = contentRowHeight * (i + rs) + topOffset;
                    paint.setTextSize(textSize);
                    for (int j = 0; j < row.getContent().size(); j++) {
                        tmpRect.set(cellWidth * j + leftOffset, top, cellWidth * (j + 1) + leftOffset, top + contentRowHeight);
                        paint.setColor(contentTextColor);
                        drawText(row.getContent().get(j), canvas, tmpRect, paint);
                    }
                }
            }
        }
        contentPicture.endRecording();
    }

    /**
     * Records nothing.
     */
    @Override
    public void buildBottomRightPicture() {

    }

    /**
     * Fixed corner cell, leftColumnWidth by rowHeight, showing the first normal header label in
     * black on normalHeaderColor. It reads header, so it needs a successful setData.
     */
    @Override
    public void buildTopLeftPicture() {
        int pw = leftColumnWidth;
        int ph = rowHeight;
        Canvas canvas = topLeftPicture.beginRecording(pw, ph);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(normalHeaderColor);
        tmpRect.set(0, 0, pw, ph);
        canvas.drawRect(tmpRect, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(labelTextSize);
        drawText(TextUtils.isEmpty(header.getNormal().get(0)) ? "" : header.getNormal().get(0), canvas, tmpRect, paint);
        topLeftPicture.endRecording();
    }

    /**
     * Records nothing, so this renderer never draws into bottomLeftPicture.
     */
    @Override
    public void buildBottomLeftPicture() {

    }

    /**
     * Header strip with the same width as the content picture, so both stay aligned when draw
     * shifts them by the same offsetX. It shows one label per visible column.
     */
    @Override
    public void buildTopPicture() {
        int pw = cellWidth * (firstColumn + visibleColumns) + leftOffset;
        int ph = rowHeight;
        Canvas canvas = topPicture.beginRecording(pw, ph);
        tmpRect.set(0, 0, pw, ph);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(headerBackgroundColor);
        canvas.drawRect(tmpRect, paint);
        paint.setColor(Color.WHITE);
        tmpRect.set(firstColumn * cellWidth, 0, firstColumn * cellWidth + leftOffset, ph);
        canvas.drawRect(tmpRect, paint);
        paint.setTextSize(labelTextSize);
        // After setData, visibleColumns equals the header content size, so get(i) stays in range.
        // Each column gets a separator line at its left edge, then its label in white. The paint
        // is already white from the gap strip when the first line is drawn.
        for (int i = 0; i < visibleColumns; i++) {
            int x = (firstColumn + i) * cellWidth + leftOffset;
            canvas.drawLine(x, 0, x, ph, paint);
            tmpRect.set(x, 0, cellWidth + x, ph);
            paint.setColor(Color.WHITE);
            drawText(header.getContent().get(i), canvas, tmpRect, paint);
        }
        topPicture.endRecording();
    }

    /**
     * Frozen label column with the same height as the content picture, so rows stay level when
     * draw shifts both by offsetY. Nothing is recorded while rows is null.
     */
    @Override
    public void buildLeftPicture() {
        if (rows != null) {
            Canvas canvas = leftPicture.beginRecording(leftColumnWidth, contentRowHeight * rows.size() + topOffset + contentRowHeight * (summaryRows == null ? 0 : summaryRows.size()));
            //绘制左侧左侧列
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < rows.size(); i++) {
                // A body row's label is its first normal value, wrapped to the column width on
                // alternating even and odd row colors.
                String text = rows.get(i).getNormal().get(0);
                int top = contentRowHeight * i;
                tmpRect.set(0, top, leftColumnWidth, top + contentRowHeight);
                if (i % 2 == 0) {
                    paint.setColor(evenRowColor);
                } else {
                    paint.setColor(oddRowColor);
                }
                canvas.drawRect(tmpRect, paint);
                paint.setColor(textColor);
                paint.setTextSize(textSize);
                drawWrappedText(text, canvas, tmpRect, paint);
            }
            //汇总行标题
            if (summaryRows != null && summaryRows.size() > 0) {
                int index = 0;
                for (CalculateRow calculateRow : summaryRows) {
                    String text = calculateRow.getNormal().get(0);
                    int top = contentRowHeight * (index + rows.size());
                    // The first summary row also draws the topOffset gap and its two border lines.
                    // Every summary cell is then moved down by topOffset to match
                    // buildContentPicture.
                    if (index == 0) {
                        tmpRect.set(0, top, leftColumnWidth, top + topOffset);
                        paint.setColor(Color.TRANSPARENT);
                        canvas.drawRect(tmpRect, paint);
                        paint.setColor(gridLineColor);
                        canvas.drawLine(0, top, leftColumnWidth, top, paint);
                        canvas.drawLine(0, top + topOffset - 1, leftColumnWidth, top + topOffset - 1, paint);
                        tmpRect.set(0, top + topOffset, leftColumnWidth, top + contentRowHeight + topOffset);
                    } else if (index > 0) {
                        tmpRect.set(0, top + topOffset, leftColumnWidth, top + contentRowHeight + topOffset);
                    }
                    // Rows after the fourth get no fill, and their text keeps the color left by
                    // the row before.
                    if (index == 0) {
                        paint.setColor(rank1Color);
                        canvas.drawRect(tmpRect, paint);
                        paint.setColor(rank1TextColor);
                    } else if (index == 1) {
                        paint.setColor(rank2Color);
                        canvas.drawRect(tmpRect, paint);
                        paint.setColor(rank2TextColor);
                    } else if (index == 2) {
                        paint.setColor(rank3Color);
                        canvas.drawRect(tmpRect, paint);
                        paint.setColor(rank3TextColor);
                    } else if (index == 3) {
                        paint.setColor(rank4Color);
                        canvas.drawRect(tmpRect, paint);
                        paint.setColor(rank4TextColor);
                    }
                    paint.setTextSize(textSize);
                    drawText(text, canvas, tmpRect, paint);
                    index++;
                }
            }
            leftPicture.endRecording();
        }
    }

    /**
     * Returning null makes draw skip the title strip and makes computeScale reserve no
     * bottomPadding.
     */
    @Override
    protected CharSequence getTitle() {
        return null;
    }

    /**
     * Must run before layout. It applies the line style, stores the data, sizes the columns,
     * rebuilds the trend path and lays out the view again. A header missing normal or content
     * values makes it return after only the style has changed, so the previous data stays in
     * place.
     */
    public void setData(Context context, LineStyle style, HeadRow header, List<BodyRow> bodyRows, List<CalculateRow> calculateRows) {
        if (null != style) {
            showLine = style.isDrawLine();
            if (!TextUtils.isEmpty(style.getColor())) {
                defaultBallColor = Color.parseColor(style.getColor());
            }
        }

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        if (null == header || null == header.getNormal() || header.getNormal().size() <= 0 || null == header.getContent() || header.getContent().size() <= 0) {
            return;
        }
        this.header = header;

        this.summaryRows = calculateRows;

        // Columns share the screen width to the right of the label column. For example, 1080 px,
        // leftColumnWidth 180 and 9 header labels give cellWidth 100; integer division drops any
        // remainder.
        cellWidth = (width - leftColumnWidth) / header.getContent().size();
        firstColumn = 0;
        leftOffset = 0;
        topOffset = 0;
        visibleColumns = header.getContent() == null ? 0 : header.getContent().size();

        highlightedRows.clear();
        highlightedColumns.clear();
        trendPath.reset();

        // An empty or null body leaves rows null, which layout checks before building anything.
        // header and summaryRows have already been replaced by this point.
        if (null == bodyRows || bodyRows.size() == 0) {
            this.rows = null;
            return;
        }

        this.rows = bodyRows;

        //build the trend line through the first ball of each row
        scaleLimits = new float[]{0.0f, 2.0f};
        // scaleLimits is first replaced with {0, 2} so computeScale can raise the minimum from 0.
        // Only the first ball of each row adds a point: x is the cell center in columns and y is
        // the row center. For example, a ball at j 3 in row 2 with cellWidth 100 maps to (350, 2.5
        // * rowHeight). Rows without content add no point.
        for (int i = 0; i < bodyRows.size(); i++) {
            BodyRow row = bodyRows.get(i);
            if (row.getContent() == null || row.getContent().size() <= 0) {
                continue;
            }
            for (int j = 0; j < row.getContent().size(); j++) {
                if ("ball".equals(row.getContent().get(j).getType())) {
                    float x = 0.5f + j + firstColumn;
                    float y = i + 0.5f;
                    // Row 0 starts the path with moveTo, and every later row extends it with
                    // lineTo.
                    if (i == 0) {
                        trendPath.moveTo(x * cellWidth + leftOffset, y * rowHeight);
                    } else {
                        trendPath.lineTo(x * cellWidth + leftOffset, y * rowHeight);
                    }
                    break;
                }
            }
        }
        // Lays out again with the view's current size so the pictures show the new data, then
        // requests a redraw.
        if (null != trendView) {
            layout(trendView.getContext(), trendView.getWidth(), trendView.getHeight(), trendView.getScale());
            trendView.invalidate();
        }
    }

}
