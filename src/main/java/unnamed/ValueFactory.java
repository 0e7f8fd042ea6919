/*
 * Lambda class of the Json builder blocks, one case per block, chosen by the kind byte. Case 7
 * configures the app's shared Json (LazyHolder.instance): keys that the app's classes don't
 * declare are skipped when decoding, so stored or received text with extra fields still reads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

public final class ValueFactory implements Function1<Object, Object> {
    public final int kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            default:
                JsonBuilder builder = (JsonBuilder) obj;
                builder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
        }
    }
}
