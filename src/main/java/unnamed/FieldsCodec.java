/*
 * Encodes a single key/value entry as two wire fields, the key as field 1 and the value as field
 * 2, using the key and value types held in an AdapterSet. writeTo and computeSerializedSize must
 * use the same field numbers and types, so that the size computed up front matches the bytes
 * actually written.
 */
package unnamed;

import java.io.IOException;

public final class FieldsCodec {
    public final AdapterSet metadata;

    public FieldsCodec(WireFieldType keyType, WireFieldType valueType, Object defaultValue) {
        // The key type is kept in first and the value type in second; both static methods read
        // them back by those positions.
        this.metadata = new AdapterSet(keyType, valueType, defaultValue, (byte) 18);
    }

    public static void writeTo(CodedOutput output, AdapterSet metadata, Object key, Object value) throws IOException {
        FieldSetHelper.writeElement(output, (WireFieldType) metadata.first, 1, key);
        FieldSetHelper.writeElement(output, (WireFieldType) metadata.second, 2, value);
    }

    public static int computeSerializedSize(AdapterSet metadata, Object key, Object value) {
        WireFieldType keyType = (WireFieldType) metadata.first;
        WireFieldType valueType = (WireFieldType) metadata.second;
        int keySize = FieldSetHelper.computeElementSize(keyType, 1, key);
        return FieldSetHelper.computeElementSize(valueType, 2, value) + keySize;
    }
}
