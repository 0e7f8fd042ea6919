/*
 * Returns a ColumnLayout for a vertical spacing and alignment, reusing one shared instance for the
 * default pair and otherwise caching a layout in the composer's remembered slot.
 */
package unnamed;

public abstract class Remembers {
    public static final ColumnLayout EMPTY_STATE = new ColumnLayout(Arrangements.defaultSpacing, Alignments.TOP_BIAS);

    public static final ColumnLayout rememberState(VerticalSpacing vertical, VerticalAlignment h, Composer composer, int i) {
        // The default pair bypasses the remembered slot entirely and still opens and closes its
        // own group, which keeps the two branches under distinct group keys.
        if (vertical.equals(Arrangements.defaultSpacing) && h.equals(Alignments.TOP_BIAS)) {
            composer.startGroup(-1446604504);
            composer.endGroup(false);
            return EMPTY_STATE;
        }
        composer.startGroup(-1446550657);
        // Both change checks always run, so the composer records both arguments.
        boolean z = (((i & 14) ^ 6) > 4 && composer.changed(vertical) || (i & 6) == 4)
                | ((((i & 112) ^ 48) <= 32 || !composer.changed(h)) && (i & 48) != 32 ? false : true);
        Object remembered = composer.rememberedValue();
        // A new layout is built when either argument has changed or nothing has been remembered
        // yet; otherwise the cached instance is returned.
        if (z || remembered == Sentinels.EMPTY) {
            remembered = new ColumnLayout(vertical, h);
            composer.updateRememberedValue(remembered);
        }
        ColumnLayout columnLayout = (ColumnLayout) remembered;
        composer.endGroup(false);
        return columnLayout;
    }
}
