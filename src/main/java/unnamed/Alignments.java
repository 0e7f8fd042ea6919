/*
 * Compose's standard alignments (Alignment.Companion) under the names the callers use, typed by the
 * role they play there: a row's children align vertically, a column's horizontally, a box's in
 * both directions.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Static constants only, each read once from Alignment.Companion when the class loads; several
 * names share one alignment.
 */
public final class Alignments {
    /**
     * Private, so the class is never instantiated.
     */
    private Alignments() {
    }

    /**
     * centerVertically, CENTER_VERTICALLY, rowCenter and CENTER_BIAS all centre vertically;
     * changing one leaves its aliases unchanged.
     */
    public static final Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();

    public static final Alignment.Vertical CENTER_VERTICALLY = Alignment.Companion.getCenterVertically();

    public static final Alignment.Vertical rowCenter = Alignment.Companion.getCenterVertically();

    public static final Alignment.Vertical CENTER_BIAS = Alignment.Companion.getCenterVertically();

    /**
     * top, TOP and rowTop align to the top.
     */
    public static final Alignment.Vertical top = Alignment.Companion.getTop();

    public static final Alignment.Vertical TOP = Alignment.Companion.getTop();

    public static final Alignment.Vertical rowTop = Alignment.Companion.getTop();

    public static final Alignment.Vertical rowBottom = Alignment.Companion.getBottom();

    /**
     * start, START and columnStart use the start edge, which follows layout direction: left in
     * left-to-right, right in right-to-left.
     */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();

    public static final Alignment.Horizontal START = Alignment.Companion.getStart();

    public static final Alignment.Horizontal columnStart = Alignment.Companion.getStart();

    public static final Alignment.Horizontal columnCenter = Alignment.Companion.getCenterHorizontally();

    /**
     * topStart, TOP_START and BOX_START place a box's child in its top start corner.
     */
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    public static final Alignment TOP_START = Alignment.Companion.getTopStart();

    public static final Alignment BOX_START = Alignment.Companion.getTopStart();

    /**
     * center and boxCenter centre the child in both directions.
     */
    public static final Alignment center = Alignment.Companion.getCenter();

    public static final Alignment boxCenter = Alignment.Companion.getCenter();

    /**
     * Centred vertically, at the start edge horizontally.
     */
    public static final Alignment boxCenterStart = Alignment.Companion.getCenterStart();
}
