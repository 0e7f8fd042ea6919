/*
 * Holds one listener in field a; c passes this object to it when present, and subclasses implement
 * a.
 */
package unnamed;

public abstract class ef7 {
    public qb1 a;

    public zz1 b() {
        return a;
    }

    public final void c() {
        zz1 listener = b();
        if (listener != null) {
            listener.b(this);
        }
    }

    public void d(qb1 listener) {
        this.a = listener;
    }

    public abstract void a(xb1 drawScope);
}
