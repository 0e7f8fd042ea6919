/*
 * Wraps a zp0.a call with its five stored arguments.
 */
package unnamed;

public final class vd0 implements n02 {
    public final int changed;
    public final xz1 content;
    public final boolean enabled;
    public final int firstInt;
    public final int secondInt;

    public vd0(int i, int i2, boolean z, xz1 action, int i3) {
        this.firstInt = i;
        this.secondInt = i2;
        this.enabled = z;
        this.content = action;
        this.changed = i3;
    }

    /**
     * The second argument is unboxed but unused. Bit 0 is set on the stored flags before qp4.y
     * converts them, so the call sees that bit set.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = qp4.y(this.changed | 1);
        zp0.a(this.firstInt, this.secondInt, this.enabled, this.content, composer, changedFlags);
        return cd7.a;
    }
}
