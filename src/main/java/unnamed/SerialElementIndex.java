/*
 * Resolves JSON property names to element indexes of a kotlinx.serialization descriptor.
 * getElementIndex asks the descriptor first. Only when that returns -3 and the codec's config
 * enables alternative names does it consult a names map, built once per descriptor and kept in the
 * codec's schemaCache. getElementIndexOrThrow turns a -3 into a JsonDecodingError.
 * hasIgnoreUnknownKeys decides whether unknown keys are tolerated, either for the whole codec or
 * for one descriptor.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.serialization.descriptors.SerialDescriptor;

public abstract class SerialElementIndex {
    /**
     * Key under which each descriptor's names map is stored inside its schemaCache entry; one
     * shared instance, so every lookup finds the same slot.
     */
    public static final PlatformAdapter cacheKey = new PlatformAdapter((byte) 28);

    public static final int getElementIndex(SerialDescriptor serialDescriptor, JsonCodec json, String str) {
        serialDescriptor.getClass();
        str.getClass();
        validateDescriptorKind(json, serialDescriptor);
        int index = serialDescriptor.getElementIndex(str);
        // -3 is the not-found result that getElementIndexOrThrow checks; any other index is
        // returned without touching the cache.
        if (index != -3 || !json.config.useAlternativeNames) {
            return index;
        }
        serialDescriptor.getClass();
        SchemaCache schemaCache = json.schemaCache;
        DescriptorLambda namesMapFactory = new DescriptorLambda(serialDescriptor, json, (byte) 6);
        PlatformAdapter platformAdapter = cacheKey;
        Map map = (Map) schemaCache.map.get(serialDescriptor);
        Object namesMap = null;
        Object cached = map != null ? map.get(platformAdapter) : null;
        if (cached != null) {
            namesMap = cached;
        }
        // Built only on a cache miss. The per-descriptor ConcurrentHashMap is created when the
        // descriptor has no entry yet, and the new names map is stored so later lookups reuse it.
        if (namesMap == null) {
            namesMap = namesMapFactory.invoke();
            Object descriptorEntries = schemaCache.map.get(serialDescriptor);
            if (descriptorEntries == null) {
                descriptorEntries = new ConcurrentHashMap(2);
                schemaCache.map.put(serialDescriptor, descriptorEntries);
            }
            ((Map) descriptorEntries).put(platformAdapter, namesMap);
        }
        Integer num = (Integer) ((Map) namesMap).get(str);
        // A name absent from the names map still yields -3.
        return num != null ? num.intValue() : -3;
    }

    public static final int getElementIndexOrThrow(SerialDescriptor serialDescriptor, JsonCodec json, String str, String str2) {
        serialDescriptor.getClass();
        str.getClass();
        int elementIndex = getElementIndex(serialDescriptor, json, str);
        if (elementIndex != -3) {
            return elementIndex;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(serialDescriptor.getSerialName());
        sb.append(" does not contain element with name '");
        sb.append(str);
        sb.append('\'');
        // str2 is appended right after the closing quote, so it must carry its own spacing.
        // Example: serial name User, str "nick" and str2 " at path $" give "User does not contain
        // element with name 'nick' at path $".
        sb.append(str2);
        throw new JsonDecodingError(sb.toString());
    }

    public static final boolean hasIgnoreUnknownKeys(JsonCodec json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        // The codec-wide setting wins; otherwise an IgnoreUnknownKeysMarker annotation on the
        // descriptor enables it for that type alone.
        if (json.config.ignoreUnknownKeys) {
            return true;
        }
        List annotations = serialDescriptor.getAnnotations();
        if (annotations != null && annotations.isEmpty()) {
            return false;
        }
        for (Object annotation : annotations) {
            if ((Annotation) annotation instanceof IgnoreUnknownKeysMarker) {
                return true;
            }
        }
        return false;
    }

    public static final void validateDescriptorKind(JsonCodec json, SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        json.getClass();
        av2.q(serialDescriptor.getKind(), SerialKindValues.checkedKind);
    }
}
