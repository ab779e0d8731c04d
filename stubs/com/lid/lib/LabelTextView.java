/*
 * Stand-in for LabelTextView of the LabelView library (com.lid.lib), which is not served. The app
 * only calls setLabelText(String) (e.g. "20% OFF"); this keeps that label and draws it on a
 * coloured band over the top-left corner of the text view. The library's XML attributes are not
 * kept.
 */
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class LabelTextView extends AppCompatTextView {

    private String labelText = "";
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelTextView(Context context) {
        this(context, null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bandPaint.setColor(Color.parseColor("#E53935"));
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setFakeBoldText(true);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public void setLabelText(String text) {
        labelText = text == null ? "" : text;
        invalidate();
    }

    public String getLabelText() {
        return labelText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (labelText.isEmpty()) {
            return;
        }
        float padding = labelPaint.getTextSize() / 2;
        float width = labelPaint.measureText(labelText) + 2 * padding;
        float height = labelPaint.getTextSize() + padding;
        canvas.drawRect(0, 0, width, height, bandPaint);
        float baseline = height / 2 - (labelPaint.descent() + labelPaint.ascent()) / 2;
        canvas.drawText(labelText, width / 2, baseline, labelPaint);
    }
}
