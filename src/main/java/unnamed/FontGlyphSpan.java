/*
 * Draws one glyph as a replacement span, in the glyph repository's typeface and sized to the
 * surrounding text. getSize measures the span: it scales a width field from the rasterizer's
 * metadata table by the ratio of the text height to another metadata field, and stores the result
 * in spanWidth. draw then fills the span's background over that width and draws the glyph's two
 * chars. getSize must therefore run before draw, because until then spanWidth is -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class FontGlyphSpan extends ReplacementSpan {
    /**
     * Reused buffer that each getSize call fills, so measuring allocates no new metrics object.
     */
    public final Paint.FontMetricsInt fontMetrics;
    public final GlyphRasterizer rasterizer;
    /**
     * Text height divided by metadata field 14; every getSize call recomputes it.
     */
    public float scale;
    /**
     * Width in pixels from the last getSize call; draw uses it as the width of the background
     * rectangle.
     */
    public short spanWidth;
    /**
     * Created on first need and reused, so draw can apply other spans' styles to a copy rather
     * than to the paint it was given.
     */
    public TextPaint cachedPaint;


    public FontGlyphSpan(GlyphRasterizer rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.spanWidth = (short) -1;
        this.scale = 1.0f;
        Checks.requireNonNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        if (!(text instanceof Spanned)) {
            if (!(paint instanceof TextPaint)) {
                textPaint = null;
            } else {
                textPaint = (TextPaint) paint;
            }
        } else {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // With no other character styles over the range, the given paint is used as is.
            // Otherwise the paint is copied and each style that does not affect metrics, such as
            // color or background, is applied to the copy. This span is itself a
            // MetricAffectingSpan, so the loop skips it.
            if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
                if (!(paint instanceof TextPaint)) {
                    textPaint = null;
                } else {
                    textPaint = (TextPaint) paint;
                }
            } else {
                TextPaint textPaint2 = this.cachedPaint;
                if (textPaint2 == null) {
                    textPaint2 = new TextPaint();
                    this.cachedPaint = textPaint2;
                }
                textPaint2.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint2);
                    }
                }
                textPaint = textPaint2;
            }
        }
        if (textPaint != null) {
            TextPaint textPaint3 = textPaint;
            int bgColor = textPaint3.bgColor;
            // A bgColor of 0 is fully transparent, so nothing is filled. Otherwise a rectangle
            // spanWidth wide is filled from top to bottom, and the paint's color and style are
            // restored afterwards.
            if (bgColor != 0) {
                float spanWidth = x + this.spanWidth;
                int previousColor = textPaint3.getColor();
                Paint.Style style = textPaint3.getStyle();
                textPaint3.setColor(bgColor);
                textPaint3.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, top, spanWidth, bottom, textPaint3);
                textPaint3.setStyle(style);
                textPaint3.setColor(previousColor);
            }
        }
        // Throws if GlyphSupport.get() returns null; the result is not otherwise used.
        GlyphSupport.get().getClass();
        float baseline = y;
        if (textPaint != null) {
            paint = textPaint;
        }
        GlyphRasterizer rasterizer = this.rasterizer;
        GlyphRepository glyphs = rasterizer.repository;
        Typeface glyphTypeface = (Typeface)glyphs.typeface;
        Typeface previousTypeface = paint.getTypeface();
        // The typeface is swapped for this one drawText call and then restored, because the paint
        // may be shared with the rest of the line.
        paint.setTypeface(glyphTypeface);
        // Each glyph takes two chars in glyphChars, so index 3 draws chars 6 and 7.
        int index = rasterizer.index * 2;
        canvas.drawText((char[])glyphs.glyphChars, index, 2, x, baseline, paint);
        paint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt textMetrics = this.fontMetrics;
        paint.getFontMetricsInt(textMetrics);
        // Height is the distance from ascent to descent; for example, ascent -32 and descent 8
        // give 40.
        float textHeight = Math.abs(textMetrics.descent - textMetrics.ascent) * 1.0f;
        GlyphRasterizer rasterizer = this.rasterizer;
        MetadataTable table = rasterizer.metadata();
        int offset = table.offset(14);
        // An offset of 0 means the field is absent, and 0 is used in its place.
        float metaAscender = (float)(offset != 0 ? ((ByteBuffer)table.buffer).getShort(offset + table.position) : (short)0);
        this.scale = textHeight / metaAscender;
        MetadataTable header = rasterizer.metadata();
        int heightOffset = header.offset(14);
        if(heightOffset != 0) {
            ((ByteBuffer)header.buffer).getShort(heightOffset + header.position);
        }
        MetadataTable metrics = rasterizer.metadata();
        int widthOffset = metrics.offset(12);
        // Width is field 12 times scale, truncated to a short. With height 40, field 14 = 2000 and
        // field 12 = 2500, scale is 0.02 and the width is 50.
        float scaledWidth = ((int) ((float)(widthOffset != 0 ? ((ByteBuffer)metrics.buffer).getShort(widthOffset + metrics.position) : (short)0)) * this.scale);
        short measuredWidth = (short) (int) scaledWidth;
        this.spanWidth = measuredWidth;
        // Copies the text's own metrics, so the span leaves the line height unchanged.
        if (fm != null) {
            fm.ascent = textMetrics.ascent;
            fm.descent = textMetrics.descent;
            fm.top = textMetrics.top;
            fm.bottom = textMetrics.bottom;
        }
        return measuredWidth;
    }
}
