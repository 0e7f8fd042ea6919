/*
 * Accumulates one caption row: typed characters go into a buffer capped at 32, style changes are
 * StyleRun markers at buffer positions, and earlier finished lines wait in pendingLines. buildCue
 * joins the pending lines and the styled buffer into one cue, taking its horizontal anchor and
 * position from indent and tabOffset and its line from column, mode and row. isEmpty reports when
 * nothing at all is held.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionCueBuilder {
    public final StringBuilder buffer = new StringBuilder();
    public final ArrayList cues = new ArrayList<>();
    public int indent;
    public final ArrayList pendingLines = new ArrayList<>();
    public byte row;
    public int tabOffset;
    public byte mode;
    public int column;

    /**
     * Clearing the new lists and buffer leaves a blank row; column starts at 15.
     */
    public CaptionCueBuilder(int mode, int row) {
        this.mode = (byte) mode;
        this.cues.clear();
        this.pendingLines.clear();
        this.buffer.setLength(0);
        this.column = 15;
        this.indent = 0;
        this.tabOffset = 0;
        this.row = (byte) row;
    }

    public final void appendChar(char c) {
        StringBuilder sb = this.buffer;
        // Characters past the 32nd are dropped without error.
        if (sb.length() < 32) {
            sb.append(c);
        }
    }

    public final void backspace() {
        StringBuilder sb = this.buffer;
        int length = sb.length();
        // Runs starting at the old end move back one place with the text, scanning from the last
        // run and stopping at the first run elsewhere: length 5 with runs at 2, 5, 5 leaves length
        // 4 with runs at 2, 4, 4.
        if (length > 0) {
            sb.delete(length - 1, length);
            ArrayList arrayList = this.cues;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                StyleRun styleRun = (StyleRun) arrayList.get(size);
                int position = styleRun.position;
                if (position != length) {
                    return;
                }
                styleRun.position = position - 1;
            }
        }
    }

    /**
     * An anchor of Integer.MIN_VALUE asks for the anchor to be chosen here; null is returned when
     * pending lines and buffer are both empty.
     */
    public final CaptionCue buildCue(int anchor) {
        float position;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        int index = 0;
        while (true) {
            ArrayList arrayList = this.pendingLines;
            if (index >= arrayList.size()) {
                break;
            }
            spannableStringBuilder.append((CharSequence) arrayList.get(index));
            spannableStringBuilder.append('\n');
            index++;
        }
        spannableStringBuilder.append(buildSpannedText());
        if (spannableStringBuilder.length() == 0) {
            return null;
        }
        int startPadding = this.indent + this.tabOffset;
        // endPadding counts the whole text, pending lines and newlines included, so it goes
        // negative when the text is longer than the free width.
        int endPadding = (32 - startPadding) - spannableStringBuilder.length();
        int paddingDelta = startPadding - endPadding;
        if (anchor == Integer.MIN_VALUE) {
            // Only mode 2 picks anchor 1 or 2 itself: indent 20, tab 0 and text 4 give endPadding
            // 8 and delta 12, so anchor 2; indent 12 with text 10 gives delta 2, below 3, so
            // anchor 1; other modes get 0.
            if (this.mode == 2 && (Math.abs(paddingDelta) < 3 || endPadding < 0)) {
                anchor = 1;
            } else if (this.mode == 2 && paddingDelta > 0) {
                anchor = 2;
            } else {
                anchor = 0;
            }
        }
        if (anchor != 1) {
            if (anchor == 2) {
                startPadding = 32 - endPadding;
            }
            // Maps a padding of 0 to 32 onto 0.1 to 0.9; for anchor 2 the end column is used, so
            // indent 20 with text 4 gives 24/32*0.8+0.1 = 0.7.
            position = ((startPadding / 32.0f) * 0.8f) + 0.1f;
        } else {
            position = 0.5f;
        }
        int line = this.column;
        // column 15 gives line -2; a column of 7 or less in mode 1 is shifted by row - 1, so
        // column 5 with row 3 gives 3.
        if (line > 7) {
            line -= 17;
        } else if (this.mode == 1) {
            line -= this.row - 1;
        }
        return new CaptionCue(spannableStringBuilder, Layout.Alignment.ALIGN_NORMAL, null, null, line, 1, Integer.MIN_VALUE, position, anchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
    }

    /**
     * Each run's style covers its position up to the next run's position or the buffer end; a run
     * with no text after it still updates the italic and color state but opens or closes no span.
     * Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE and StyleSpan(2) is Typeface.ITALIC.
     */
    public final SpannableString buildSpannedText() {
        boolean italic = false;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(this.buffer);
        int length = spannableStringBuilder.length();
        int nextColor = -1;
        int colorStart = 0;
        int underlineStart = -1;
        int italicStart = -1;
        // -1 stands for no color yet, so a mapped color equal to -1 never gets a span of its own.
        int currentColor = -1;
        for (int index = 0; index < this.cues.size(); index++) {
            StyleRun styleRun = (StyleRun) this.cues.get(index);
            boolean underline = styleRun.underline;
            int style = styleRun.style;
            // Style 8 keeps the previous style; style 7 is italics.
            if (style != 8) {
                // Any style other than 8 resets italics, and style 7 keeps the previous color.
                italic = style == 7;
                if (style != 7) {
                    nextColor = CaptionColors.RGB_MAP[style];
                }
            }
            int position = styleRun.position;
            if (position != (index + 1 < this.cues.size() ? ((StyleRun) this.cues.get(index + 1)).position : length)) {
                if (underlineStart != -1 && !underline) {
                    spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, position, 33);
                    underlineStart = -1;
                } else if (underlineStart == -1 && underline) {
                    underlineStart = position;
                }
                if (italicStart != -1 && !italic) {
                    spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, position, 33);
                    italicStart = -1;
                } else if (italicStart == -1 && italic) {
                    italicStart = position;
                }
                if (nextColor != currentColor) {
                    if (currentColor != -1) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, position, 33);
                    }
                    colorStart = position;
                    currentColor = nextColor;
                }
            }
        }
        // Spans still open at the end run to the buffer end unless they would be empty.
        if (underlineStart != -1 && underlineStart != length) {
            spannableStringBuilder.setSpan(new UnderlineSpan(), underlineStart, length, 33);
        }
        if (italicStart != -1 && italicStart != length) {
            spannableStringBuilder.setSpan(new StyleSpan(2), italicStart, length, 33);
        }
        if (colorStart != length && currentColor != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(currentColor), colorStart, length, 33);
        }
        return new SpannableString(spannableStringBuilder);
    }

    public final boolean isEmpty() {
        return this.cues.isEmpty() && this.pendingLines.isEmpty() && this.buffer.length() == 0;
    }
}
