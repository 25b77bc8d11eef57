/*
 * Draws a PIN field as a row of underlined slots in place of the normal EditText text, because
 * onDraw never calls the superclass. The constructor converts dp sizes to pixels and reads
 * android:maxLength. onDraw splits the padded width into that many slots, colors each underline by
 * focus, then draws the typed character or a gray dot. setStatus swaps the underline colors and
 * redraws.
 */
package zalrivex.client.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.View;
import android.widget.EditText;

import app.zalrivex.client.R;

import app.views.PinEntryClickListener;
import app.views.SelectionActionModeCallback;

@SuppressLint("AppCompatCustomView")
public class PinEntryEditText extends EditText {
    public Paint paint;
    /**
     * ColorStateList takes the first spec whose states all match, so selected wins over focused,
     * and the negated entry matches any state set without focused.
     */
    public int[][] stateColorSpecs = new int[][] { { android.R.attr.state_selected}, {android.R.attr.state_focused},
            {-android.R.attr.state_focused}
    };
    public int[] colors = new int[] { Color.WHITE, Color.WHITE, Color.WHITE};

    public View.OnClickListener clickListener;
    /**
     * boxSize and textBaseline start in dp and become pixels in the constructor. A negative
     * boxSize makes onDraw split the width evenly instead.
     */
    public float charSpacing, boxSize = 24, maxLengthFloat = 4, textBaseline = 8;
    public int maxLength = 4;

    public float strokeWidth = 1, focusedStrokeWidth = 2;


    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        final float density = context.getResources().getDisplayMetrics().density;
        strokeWidth = strokeWidth * density;
        focusedStrokeWidth = focusedStrokeWidth * density;

        // Underlines use this copy, so stroke width changes on it never reach the paint used for
        // the text.
        this.paint = new Paint(getPaint());


        paint.setStrokeWidth(strokeWidth);

        if (!this.isInEditMode()) {
            TypedValue value = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorControlActivated, value, true);
            context.getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true);
            context.getTheme().resolveAttribute(R.attr.colorControlHighlight, value, true);
        }


        this.setBackgroundResource(0);

        boxSize = boxSize * density;
        textBaseline = textBaseline * density;

        // Read straight from the XML attributes, with 4 as the fallback; attrs must be non-null
        // here.
        maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        maxLengthFloat = maxLength;

        // Called on super because the overrides below throw or only store the value, so these take
        // effect only here.
        super.setCustomSelectionActionModeCallback(new SelectionActionModeCallback(this));
        super.setOnClickListener(new PinEntryClickListener(this));
    }


    public final int getColorForStates(int... states) {
        return new ColorStateList(stateColorSpecs, colors).getColorForState(states, Color.WHITE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();

        if(boxSize < 0) {
            charSpacing = availableWidth / (maxLengthFloat * 2 - 1);
        }
        else {
            // Example: 300 px available, 4 slots and boxSize 48 give (300 − 144) / 4 = 39 px
            // underlines 48 px apart, with the last one ending at 300.
            charSpacing = (availableWidth - (boxSize * (maxLengthFloat - 1))) / maxLengthFloat;
        }

        int startX = getPaddingLeft();
        final int bottom = getHeight() - getPaddingBottom();

        /* Text Width */
        final Editable text = getText();
        final int textLength = text.length();
        final float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < maxLengthFloat; i++) {
            // Marks the slot where the next character goes; when every slot is filled, no slot
            // matches.
            boolean isTheNextCharacterBlock = (i == textLength);

            if(isFocused()) {
                paint.setStrokeWidth(focusedStrokeWidth);
                paint.setColor(getColorForStates(android.R.attr.state_focused));
                if(isTheNextCharacterBlock) {
                    paint.setColor(getColorForStates(android.R.attr.state_selected));
                }
            }
            else {
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(getColorForStates(-android.R.attr.state_focused));
            }

            canvas.drawLine(startX, bottom, startX + charSpacing, bottom, paint);

            if (getText().length() > i) {
                float middle = startX + charSpacing / 2;
                final TextPaint textPaint = getPaint();
                textPaint.setColor(Color.WHITE);
                canvas.drawText(text, i, i + 1, middle - textWidths[i] / 2, bottom - textBaseline, textPaint);
            } else {
                // This is the same TextPaint used for the characters, which is why each branch
                // sets its color before drawing.
                final Paint dotPaint = getPaint();
                dotPaint.setColor(Color.GRAY);
                canvas.drawCircle(startX + charSpacing / 2, (float) getHeight() / 2, (float) getHeight() * 0.05f, dotPaint);
            }

            if(boxSize < 0) startX += charSpacing * 2;
            else startX += boxSize + charSpacing;
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only stored and not passed to super, so the listener set in the constructor keeps
        // handling clicks.
        this.clickListener = l;
    }

    /**
     * -1 sets red, 0 white and 1 green; any other value keeps the current colors but still
     * redraws.
     */
    public void setStatus(int status) {
        switch (status) {
            case -1:
                this.colors = new int[] { Color.RED, Color.RED, Color.RED };
                break;
            case 0:
                this.colors = new int[] { Color.WHITE, Color.WHITE, Color.WHITE };
                break;
            case 1:
                this.colors = new int[] { Color.GREEN, Color.GREEN, Color.GREEN };
        }
        invalidate();
    }
}
