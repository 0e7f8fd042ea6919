/*
 * Wraps an l40 task, which c() returns. Only when the io.ktor.development system property parses
 * as true does it record a Throwable named ReadTask 0x plus the hex hash of b (hash 255 gives
 * ReadTask 0xff); this Throwable is passed to b08.J and returned by b(), which otherwise returns
 * null.
 */
package unnamed;

public final class f10 implements g10 {
    public final l40 b;
    public Throwable c;

    public f10(l40 b) {
        this.b = b;
        String property = System.getProperty("io.ktor.development");
        if (property != null && Boolean.parseBoolean(property)) {
            int hashCode = b.hashCode();
            fx0.z(16);
            String s = Integer.toString(hashCode, 16);
            s.getClass();
            String s1 = "ReadTask 0x".concat(s);
            Throwable e = new Throwable(s1);
            b08.J(e);
            this.c = e;
        }
    }

    @Override
    public final Throwable b() {
        return c;
    }

    @Override
    public final vs0 c() {
        return b;
    }
}
