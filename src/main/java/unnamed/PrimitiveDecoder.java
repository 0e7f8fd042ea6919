/*
 * Decoder over a single JSON primitive. The constructor pushes the tag "primitive", and
 * getCurrentElement returns the stored element only for that tag, reporting any other tag and
 * returning null. decodeElementIndex always answers 0, so every index request points at that one
 * element.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PrimitiveDecoder extends TreeDecoderBase {
    public final JsonResult primitiveElement;

    public PrimitiveDecoder(JsonSettings json, JsonResult jsonPrimitive, String str) {
        super(json, str);
        this.primitiveElement = jsonPrimitive;
        this.tags.add("primitive");
    }

    @Override
    public final JsonResult getCurrentElement(String str) {
        if (str.equals("primitive")) {
            return this.primitiveElement;
        }
        IllegalStateReporter.report("This input can only handle primitives with 'primitive' tag");
        return null;
    }

    @Override
    public final JsonResult currentElementOrThrow() {
        return this.primitiveElement;
    }

    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        return 0;
    }
}
