/*
 * Captures every argument of a MediaUtils.StyledText call so it can be replayed later as a
 * two-argument function that takes a Composer. invoke casts its first argument to Composer,
 * requires the second to be an Integer but ignores its value, and forwards the stored fields in
 * constructor order.
 */
package unnamed;

public final class ComposableCall implements SuspendFunction2 {

    public ComposableCall(Painter painterVar, String label, Modifier3 modifier,
                          Alignment alignment, ContentScale contentScale,
                          float elevation, ColorFilter tonalElevation, int i, int i2) {

        this.primary = painterVar;
        this.label = label;
        this.style = modifier;
        this.colors = alignment;
        this.shape = contentScale;
        this.elevation = elevation;
        border = tonalElevation;
        changedFlags = i;
        defaultFlags = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composerVar2 = (Composer) obj;
        ((Integer) obj2).intValue();

        // Bit 0 of the stored changed flags is always set before ResourceStrings.spreadBits
        // transforms them. defaultFlags passes through unchanged, already narrowed to a byte by
        // the constructor.
        int i2 = changedFlags | 1;

        MediaUtils.StyledText(primary, this.label,
                this.style, this.colors, this.shape,
                this.elevation, this.border,
                composerVar2, ResourceStrings.spreadBits(i2),
                defaultFlags);

        return Unit.INSTANCE;
    }


    public final Painter primary;
    public final String label;
    public final Modifier3 style;
    public final Alignment colors;
    public final ContentScale shape;
    public final float elevation;
    public final ColorFilter border;
    public final int changedFlags;
    public final byte defaultFlags;

}
