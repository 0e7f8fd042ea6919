/*
 * Merges the kotlinx Encoder contract with StructureEncoder into one type.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public interface SerialEncoder extends Encoder, StructureEncoder {
}
