package unnamed;

/**
 * Function object for CommonUtils.localMidnight with one argument, exposed as the LOCAL_MIDNIGHT
 * singleton.
 */
public final class LocalMidnightReference extends FunctionReferenceBase implements Function1 {
    public static final LocalMidnightReference LOCAL_MIDNIGHT;

    static {
        LocalMidnightReference localMidnightReference = new LocalMidnightReference(1, CommonUtils.class, "localMidnight", "localMidnight(J)J", 1);
        LOCAL_MIDNIGHT = localMidnightReference;
    }

    public LocalMidnightReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object object) {
        // Accepts any Number, converts it with longValue, and returns the boxed long result.
        return CommonUtils.localMidnight(((Number) object).longValue());
    }
}
