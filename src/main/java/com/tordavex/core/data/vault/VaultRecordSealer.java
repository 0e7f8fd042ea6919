/*
 * Turns a VaultPayload into a VaultRecord: it derives an item id from type and key, serializes the
 * payload to JSON text, pads it and encrypts it with the cipher's key. It then Base64-encodes the
 * byte 1, the random bytes and the ciphertext as one blob. The sealer's version goes both into the
 * record and into the associated data passed to encrypt.
 */
package com.tordavex.core.data.vault;

import com.tordavex.core.api.VaultRecord;

import java.util.Arrays;
import java.util.Iterator;

import unnamed.Base64Codec;
import unnamed.CollectionUtils;
import unnamed.HashMixer;
import unnamed.IllegalStateReporter;
import unnamed.LazyHolder;
import unnamed.Mapper;
import unnamed.StringMatcher;
import unnamed.VaultCipher;
import unnamed.VaultCodecs;

/**
 * Seals vault sync payloads into encrypted records.
 *
 * The serialized payload is padded up to the next of [VaultCipher]'s fixed sizes before
 * encryption, so the record length only reveals which size bucket it falls into.
 */
public final class VaultRecordSealer {
   public final VaultCipher cipher;
   public final int version;

   public VaultRecordSealer(VaultCipher cipher, int version) {
      super();
      this.cipher = cipher;
      this.version = version;
   }

   public final VaultRecord seal(VaultPayload payload, String hlc, boolean deleted) {
      String itemId = this.cipher.itemId(payload.type, payload.key);
      // A deleted payload keeps its type and key, which also fix itemId, but its data is dropped
      // before serializing.
      VaultPayload plain = deleted?new VaultPayload(payload.type, payload.key, null):payload;
      String encoded = LazyHolder.instance.encodeToString(VaultPayload.Companion.serializer(), plain);
      Base64Codec base64 = VaultCodecs.BASE64;
      byte[] plaintext = StringMatcher.toUtf8Bytes(encoded);
      VaultCipher sealer = this.cipher;
      // Each record gets 12 fresh random bytes; they are passed to encrypt and also stored at the
      // front of the blob, after a leading byte 1.
      byte[] session = sealer.random.nextBytes(12);
      byte[] nonce = CollectionUtils.concat(new byte[]{(byte)1}, session);
      byte[] key = sealer.key;
      Iterator iterator = VaultCipher.PADDED_SIZES.iterator();

      // Pick the first padded size strictly larger than the plaintext, leaving room for the 0x80 marker.
      Object size;
      // With sizes 256 then 512 in iteration order, a 300-byte plaintext gets 512 and a plaintext
      // of exactly 256 bytes skips 256; when no size is larger, size ends as null.
      while(true) {
         if(iterator.hasNext()) {
            size = iterator.next();
            if(((Number)size).intValue() <= plaintext.length) {
               continue;
            }
         } else {
            size = null;
         }

         size = (Integer)size;
         break;
      }

      if(size == null) {
         IllegalStateReporter.raise(HashMixer.surround(plaintext.length, "record too large: ", " bytes"));
         return null;
      } else {
         int length = plaintext.length;
         // copyOf zero-fills past the plaintext, and the single 0x80 byte right after it marks
         // where the text ends.
         byte[] padded = Arrays.copyOf(plaintext, ((Integer)size).intValue());
         padded[length] = -128;
         byte[] associatedData = StringMatcher.toUtf8Bytes("verso-vault-v1 record\n" + this.version + '\n' + itemId);
         byte[] ciphertext = Mapper.encrypt(key, session, padded, associatedData);
         int version = this.version;
         String blob = Base64Codec.encode(base64, CollectionUtils.concat(nonce, ciphertext));
         VaultRecord record = new VaultRecord(version, itemId, hlc, blob, deleted);
         return record;
      }
   }
}
