/*
 * Outlined static helpers shared by unrelated classes. lazy builds the app's shared kotlinx Json
 * from a builder block (the block sets the JsonBuilder options; the rest are the defaults).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class TokenSplitter {
    private TokenSplitter() {
    }

    /** The Json configured by builder, starting from Json.Default. */
    public static Json lazy(Function1 builder) {
        return JsonKt.Json(Json.Default, builder);
    }
}
