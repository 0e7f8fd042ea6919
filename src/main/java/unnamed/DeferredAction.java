/*
 * Bundles a target object, a boolean and a discriminator byte so that one Action type can run one
 * of several deferred tasks. run switches on the byte and casts targetMap to the type that branch
 * expects. The two constructors differ only in argument order and store the same three fields.
 * Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.database.SQLException;

public final class DeferredAction implements Action {

    public final boolean param; public final byte discriminator; public final Object targetMap;

    public DeferredAction(boolean param, Object targetMap, byte discriminator) {
        this.discriminator = discriminator;
        this.param = param;
        this.targetMap = targetMap;
    }

    public DeferredAction(Object targetMap, boolean param, byte discriminator) {
        this.discriminator = discriminator;
        this.targetMap = targetMap;
        this.param = param;
    }

    @Override
    public final Object run() {

        String iteratorStarted2;
        byte flag;
        flag = discriminator;
        Unit unit = Unit.INSTANCE;
        boolean param = this.param;
        Object targetMap = this.targetMap;

        // Any discriminator other than 0, 1 or 2 falls through to invoking targetMap as a
        // SuspendFunction2 with null and param.
        switch (flag) {

            case 0:

                ConnectionPools connectionPools = (ConnectionPools) targetMap;
                // Builds a timeout message that names the reader or writer pool according to param
                // and appends dumps of the writer pool, then the reader pool. It passes the
                // message to throwSqlError with 5; an SQLException from that call is printed and
                // rethrown to the caller.
                iteratorStarted2 = param ? "reader" : "writer";
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Timed out attempting to acquire a " + iteratorStarted2 + " connection.");
                stringBuilder.append("\n\nWriter pool:\n");
                connectionPools.writer.describe(stringBuilder);
                stringBuilder.append("Reader pool:");
                stringBuilder.append('\n');
                connectionPools.reader.describe(stringBuilder);

                iteratorStarted2 = stringBuilder.toString();
                try {
                    NavigationHelpers.throwSqlError(iteratorStarted2, 5);
                    throw null;
                } catch (SQLException e) {
                    e.printStackTrace();
                    throw e;
                }

                case 1:
                    Action action = (Action) targetMap;

                    // The wrapped Action runs only when param is true; otherwise the branch does
                    // nothing.
                    if (param) {

                        action.run();
                    }
                return unit;

                case 2:

                    ServiceAdapter iService = (ServiceAdapter) targetMap;

                    // When param is true and the service has a producer, completes it with Unit.
                    // The producer must be a CompletableProducer, or the cast fails.
                    if (param) {

                        Producer producer = iService.getProducer();
                        if (producer != null) {
                            ((CompletableProducer) producer).complete(unit);
                        }
                    }
                return unit;
        }

        ((SuspendFunction2) targetMap).invoke(null, param);
        return unit;
    }
}
