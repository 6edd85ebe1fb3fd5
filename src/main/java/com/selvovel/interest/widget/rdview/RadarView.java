package com.selvovel.interest.widget.rdview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart of the profile: one axis per RadarData, starting at the top and going clockwise,
 * over four rings; the values (0 to 100) form the filled shape and each title sits beyond its
 * axis.
 */
public class RadarView extends View {
    private static final int RINGS = 4;
    private static final double MAX_VALUE = 100;

    private final List<RadarData> dataList = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#D1D1D1"));
        linePaint.setStrokeWidth(density);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setColor(Color.parseColor("#80F39800"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the items into its own list, so later changes to the caller's list are not drawn
     * until this is called again; null clears the chart.
     */
    public void setDataList(ArrayList<RadarData> dataList) {
        this.dataList.clear();
        if (dataList != null) this.dataList.addAll(dataList);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = dataList.size();
        // Fewer than three axes give no polygon, so nothing is drawn.
        if (count < 3) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Leaves two text sizes for the titles outside the outer ring. Example: a 300px square
        // view with 33px text gives 150 - 66 = 84px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2;
        if (radius <= 0) return;
        double step = 2 * Math.PI / count;

        for (int ring = 1; ring <= RINGS; ring++) {
            // polygon() resets the shared path, so each ring must be drawn before the next call.
            polygon(cx, cy, radius * ring / RINGS, step, count, null);
            canvas.drawPath(path, linePaint);
        }
        for (int i = 0; i < count; i++) {
            // Minus π/2 puts axis 0 at the top; since y grows downward, a growing angle goes
            // clockwise.
            double angle = i * step - Math.PI / 2;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            canvas.drawLine(cx, cy, x, y, linePaint);
            String title = dataList.get(i).getTitle();
            if (title != null && title.length() > 0) {
                // Titles sit one text size outside the ring; a third of the text size added to y
                // lowers the baseline so the text is centred near that point.
                float tr = radius + textPaint.getTextSize();
                canvas.drawText(title, cx + (float) (tr * Math.cos(angle)),
                        cy + (float) (tr * Math.sin(angle)) + textPaint.getTextSize() / 3, textPaint);
            }
        }
        polygon(cx, cy, radius, step, count, dataList);
        canvas.drawPath(path, valuePaint);
    }

    /**
     * Builds the polygon at the given radius, or scaled per axis by the data values.
     */
    private void polygon(float cx, float cy, float radius, double step, int count, List<RadarData> values) {
        path.reset();
        for (int i = 0; i < count; i++) {
            double angle = i * step - Math.PI / 2;
            double r = radius;
            // The value is clamped to 0..100, so 50 gives half the radius and 150 the full radius.
            if (values != null) r = radius * Math.max(0, Math.min(MAX_VALUE, values.get(i).getValue())) / MAX_VALUE;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
    }
}
