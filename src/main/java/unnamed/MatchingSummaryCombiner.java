/*
 * Pairs a list with a MatchingSummary into a new Pair2. It is a function reference whose third
 * argument is cast to vs0 but not otherwise used, and INSTANCE is the one shared reference.
 */
package unnamed;

import com.tordavex.core.data.workspace.MatchingSummary;

import java.util.List;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class MatchingSummaryCombiner extends FunctionRef implements ChannelResolver {
    public static final MatchingSummaryCombiner INSTANCE = new MatchingSummaryCombiner(3, Pair.class, "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    @Override
    public final Object invoke(Object items, Object summary, Object continuationArg) {
        List list = (List) items;
        MatchingSummary matchingSummary = (MatchingSummary) summary;
        Continuation continuation = (Continuation) continuationArg;
        return new Pair(list, matchingSummary);
    }

    public MatchingSummaryCombiner(int arity, Class owner, String signature, int flags) {
        super(arity, owner, signature, flags);
    }
}
