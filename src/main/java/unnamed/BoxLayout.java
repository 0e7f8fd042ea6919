/*
 * The app's R8-outlined measure policies, kept under the names the callers use. A four-argument call
 * is a row's policy when its alignment is vertical (RowKt.rowMeasurePolicy) and a column's when it is
 * horizontal (ColumnKt.columnMeasurePolicy); the alignment's type picks the overload. A two-argument
 * call is a box's policy (BoxKt.maybeCachedBoxMeasurePolicy).
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Every method here only forwards to ComposeOutlines, so a change to how a row, column or box
 * measures belongs there; the many names give identical results and differ only in the call sites
 * that use them.
 */
public final class BoxLayout {
    /**
     * Private so the holder is never instantiated; every member is static.
     */
    private BoxLayout() {
    }

    /**
     * A horizontal arrangement with a vertical alignment resolves here and yields the row policy;
     * the composer and the changed flags pass through untouched.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * The same name with a vertical arrangement and a horizontal alignment yields the column
     * policy instead, so the argument types alone choose the layout.
     */
    public static MeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Whatever the name says, the overload decides: this one gives a row policy.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Because Arrangement.spacedBy returns a type that is both Horizontal and Vertical, the
     * alignment settles the overload: spacedBy(12) with Alignment.Start lands here and returns a
     * column policy, while with CenterVertically it lands on the overload above.
     */
    public static MeasurePolicy rowMeasurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy again, under the name some layouts call.
     */
    public static MeasurePolicy row(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column policy for a vertical arrangement, despite the name.
     */
    public static MeasurePolicy row(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy; same forwarding as measurePolicy.
     */
    public static MeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column policy; same forwarding as the column measurePolicy.
     */
    public static MeasurePolicy rowPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy under this name too.
     */
    public static MeasurePolicy arrangement(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column policy under this name too.
     */
    public static MeasurePolicy arrangement(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * With four arguments boxPolicy gives a row policy, not a box's; only the two-argument
     * boxPolicy at the end builds a box policy.
     */
    public static MeasurePolicy boxPolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Four-argument boxPolicy with a vertical arrangement gives a column policy.
     */
    public static MeasurePolicy boxPolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Nothing is remembered here beyond what ComposeOutlines does with the composer it is handed.
     */
    public static MeasurePolicy rememberLayout(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column twin of rememberLayout.
     */
    public static MeasurePolicy rememberLayout(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy.
     */
    public static MeasurePolicy rowLayout(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column policy.
     */
    public static MeasurePolicy rowLayout(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * Row policy under this short name.
     */
    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return ComposeOutlines.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
    
    /**
     * Column policy under this short name.
     */
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ComposeOutlines.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * The two-argument form takes no composer: the alignment and propagateMinConstraints go
     * unchanged to ComposeOutlines.boxMeasurePolicy.
     */
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ComposeOutlines.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Same box policy as measurePolicy(alignment, flag).
     */
    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ComposeOutlines.boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * Same box policy; its four-argument namesakes give row or column policies.
     */
    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return ComposeOutlines.boxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
