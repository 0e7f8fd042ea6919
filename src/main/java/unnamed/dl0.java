/*
 * Lifecycle observer that, on ON_CREATE only, takes the back-invoked dispatcher from u and
 * registers two nf4 wrappers of it through t.a().c.J, passing 1 and 0 as the second argument;
 * other events are ignored.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

public final class dl0 implements p93 {
    public final sf4 t;
    public final ml0 u;

    public dl0(sf4 t, ml0 u) {
        this.t = t;
        this.u = u;
    }

    @Override
    public final void v(r93 r, h93 event) {
        if (event == h93.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = this.u.getOnBackInvokedDispatcher();
            // getClass() throws NullPointerException here if the dispatcher is null, before
            // anything is registered.
            dispatcher.getClass();
            this.t.a().c.J(new nf4(dispatcher, 0), 1);
            this.t.a().c.J(new nf4(dispatcher, 1000000), 0);
        }
    }
}
