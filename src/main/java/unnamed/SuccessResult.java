/*
 * Immutable success state of a PainterState, pairing the painter with its image result.
 */
package unnamed;

public final class SuccessResult implements PainterState {

    @org.jetbrains.annotations.NotNull
    public final Painter painter;

    @org.jetbrains.annotations.NotNull
    public final ImageResult result;

    public SuccessResult(@org.jetbrains.annotations.NotNull Painter painter, @org.jetbrains.annotations.NotNull ImageResult result) {
        this.painter = painter;
        this.result = result;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public Painter getPainter() {
        return this.painter;
    }

    /**
     * Two instances are equal only when both painter and result are equal; a SuccessResult is
     * never equal to another PainterState type.
     */
    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessResult)) return false;
        SuccessResult other = (SuccessResult) o;
        if (this.painter.equals(other.painter) && this.result.equals(other.result)) return true;
        return false;
    }

    /**
     * Combines both fields as result.hashCode() + 31 * painter.hashCode(), so objects equal under
     * equals always share a hash.
     */
    @Override
    public int hashCode() {
        return this.result.hashCode() + this.painter.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }
}
