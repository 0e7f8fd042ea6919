/*
 * Resumes Remember.run: invokeSuspend records the incoming result, sets the sign bit of label and
 * calls run again with itself as the continuation. database and key are public fields that this
 * frame carries between those calls.
 */
package unnamed;

import com.tordavex.core.database.VersoDatabase;

public final class DatabaseResume extends Continuation2 {
    public VersoDatabase database;
    public String key;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return Remember.run(null, null, this);
    }

    public DatabaseResume(Continuation continuation) {
        super(continuation);
    }
}
