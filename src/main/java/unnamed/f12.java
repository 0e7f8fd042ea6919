/*
 * Callback whose c() acts by mode byte: mode 0 calls F(null, null) on the held j12 and returns
 * cd7.a, and any other mode returns its m(). The constructor taking b34 ignores b and fixes mode
 * 0.
 */
package unnamed;

public final class f12 implements xz1 {
    public final byte t;
    public final j12 u;

    public f12(j12 u, b34 b) {
        t = 0;
        this.u = u;
    }

    @Override
    public final Object c() {
        byte t = this.t;
        j12 u = this.u;
        switch (t) {
            case 0:
                u.F(null, null);
                return cd7.a;
            case 1:
                return u.m();
            default:
                return u.m();
        }
    }

    public f12(j12 j, byte b) {
        t = b;
        u = j;
    }
}
