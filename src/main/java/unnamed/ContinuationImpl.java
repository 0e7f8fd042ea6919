/*
 * Holds GuideCacheManager.syncChannel's state between resumptions in its saved fields.
 * invokeSuspend records the resumed result, sets the top bit of resultFlags and calls syncChannel
 * again, passing this object as its continuation.
 */
package unnamed;

public final class ContinuationImpl extends Continuation2 {
    public int savedIntA, savedIntB, savedIntC, savedIntD;
    public Object savedFirst, savedSecond, savedThird, savedFourth, savedFifth, savedSixth, savedSeventh;
    public String savedString;
    public ActionCallback3 savedStateMachine;
    public int resultFlags;
    public Object result;
    public final GuideCacheManager owner;


    public ContinuationImpl(GuideCacheManager guideCacheManagerVar, Continuation2 continuation) {
        super(continuation);
        owner = guideCacheManagerVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.resultFlags |= 0x80000000;
        return this.owner.syncChannel(null, null, this);
    }
}
