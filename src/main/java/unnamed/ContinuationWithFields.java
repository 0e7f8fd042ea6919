/*
 * Resumption state for ServerSelector2.chooseServer, whose fields keep a key, two kh5 values and
 * counters between suspensions. t stores the result, sets the sign bit of state and calls
 * chooseServer again with this object.
 */
package unnamed;

public final class ContinuationWithFields extends xs0 {
    public String key;
    public kh5 first;
    public int index;
    public kh5 second;
    public int position;
    public int size;
    public int state;
    public Object result;
    public final ServerSelector2 host;

    public ContinuationWithFields(ServerSelector2 serverSelector2, xs0 s) {
        super(s);
        this.host = serverSelector2;
    }

    @Override
    public final Object t(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.host.chooseServer(null, null, null, null, null, this);
    }
}
