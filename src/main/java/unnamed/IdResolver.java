/*
 * Resolves a string to a Long by wrapping it in a DatabaseOperation and running that inside a
 * transaction on the IoDispatcher source.
 */
package unnamed;

public final class IdResolver {
    public final IoDispatcher source;
    public final MultiTableInsertAdapter cache;

    public IdResolver(IoDispatcher ioDispatcher) {
        this.source = ioDispatcher;
        this.cache = new MultiTableInsertAdapter((byte) 20);
    }

    public final Long resolve(String str) {
        DatabaseOperation operation = new DatabaseOperation(str, (byte) 7);
        return (Long) DatabaseKt.withTransaction(this.source, true, false, operation);
    }
}
