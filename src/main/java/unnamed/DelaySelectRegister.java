/*
 * Register step for a delay clause in a select. Given a DelayRequest and the select builder, it
 * either completes the clause with Unit at once or schedules a DelayTask on the dispatcher of the
 * builder's context.
 */
package unnamed;

public final class DelaySelectRegister extends FunctionBase implements ChannelResolver {
    /**
     * Single shared instance; the constructor passes the owner class, the function name and its
     * JVM signature to FunctionBase.
     */
    public static final DelaySelectRegister REGISTER = new DelaySelectRegister(3, DelayRequest.class, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0);

    public DelaySelectRegister(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final DelayRequest delayRequest = (DelayRequest) obj;
        SelectBuilder selectBuilder = (SelectBuilder) obj2;
        long j = delayRequest.delayMs;
        Unit unit = Unit.INSTANCE;
        // A zero or negative delay, such as 0 ms, sets the result to Unit straight away and
        // schedules nothing.
        if (j <= 0) {
            selectBuilder.result = unit;
        } else {
            final DelayTask disposableHandle = new DelayTask(selectBuilder, delayRequest, (byte) 2);

            selectBuilder.getClass();
            CallerContext coroutineContext = selectBuilder.context;
            // The handle returned by scheduleDelay is stored on the builder in its handle field.
            selectBuilder.handle = ComposeUtils.getDispatcherOrDefault(coroutineContext).scheduleDelay(j, disposableHandle, coroutineContext);
        }
        return unit;
    }
}
