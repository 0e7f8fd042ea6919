/*
 * Each a call takes the handler at host.f.z and calls f(2) then g(22); both arguments are ignored.
 */
package unnamed;

public final  class QueueConfigurator implements rw3 {
    public final gx3 host;

    public QueueConfigurator(gx3 host) {
        this.host = host;
    }

    @Override
    public final void a(final vr mediaSource, final d17 timeline) {
        qu6 handler = this.host.f.z;
        handler.f(2);
        handler.g(22);
    }
}
