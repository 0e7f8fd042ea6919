/*
 * Keeps sample bytes in a singly linked chain of AllocationNodes, each covering a fixed 65536-byte
 * range of absolute stream positions and backed by an Allocation taken from the allocator's pool.
 * Writers call preAppend to make sure the current write node has storage and to learn how many
 * bytes fit in it. Readers walk the chain from a given node by absolute position, and
 * readSampleData strips an encryption header and a main-data length before copying the payload.
 * discardUpstreamSampleBytes returns fully passed nodes to the pool from the front of the chain
 * and keeps the read pointer from trailing behind them.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

public final class SampleDataQueue {

    /**
     * Shared lock and gateway to the allocation pool; every pool access here synchronizes on it
     * first, then on the pool.
     */
    public final Mapper allocator;
    /**
     * Length of each node's range, used when preAppend links the next node.
     */
    public final int allocationLength;

    /**
     * Reused for small header reads; it is reset to the needed length before each read.
     */
    public final PacketBuffer scratch;

    /**
     * Oldest node still held; discardUpstreamSampleBytes releases nodes starting here.
     */
    public AllocationNode firstAllocationNode;
    public AllocationNode readAllocationNode;
    public AllocationNode writeAllocationNode;

    /**
     * Absolute count of bytes appended; preAppend measures free room in the write node against it.
     */
    public long totalBytesWritten;

    /**
     * Starts with one node covering [0, 65536) with no allocation; preAppend attaches storage when
     * writing begins.
     */
    public SampleDataQueue(Mapper holder) {
        this.allocator = holder;
        // Reads the pool under the allocator's lock; the value itself is not used.
        synchronized (holder) {
            AllocationPool pool = ((AllocatorHolder) holder.holder).pool;
        }
        allocationLength = 65536;
        scratch = new PacketBuffer(32);
        firstAllocationNode = new AllocationNode(0L, 65536);
        readAllocationNode = firstAllocationNode;
        writeAllocationNode = firstAllocationNode;
    }

    /**
     * Copies length bytes from absolutePosition into target at its current position, crossing node
     * boundaries as needed. It returns the node holding the next unread byte, so a following read
     * can start there without rescanning. Example: with 65536-byte nodes, position 65530 and
     * length 10 copy 6 bytes from the end of the first node and 4 from the start of the second.
     * The chain must already cover position plus length, because the walk follows next without a
     * null check.
     */
    public static AllocationNode readDataToBuffer(AllocationNode allocationNode, long absolutePosition, ByteBuffer target, int length) {
        // Skip whole nodes that end at or before the position.
        while (absolutePosition >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            // Copy no further than the end of the current node.
            int toCopy = Math.min(remaining, (int) (allocationNode.endPosition - absolutePosition));
            Allocation allocation = (Allocation) allocationNode.allocation;
            // The index into the backing array is the position relative to the node start plus the
            // allocation's own offset.
            target.put(allocation.data, (int) (absolutePosition - allocationNode.startPosition) + allocation.offset, toCopy);
            remaining -= toCopy;
            absolutePosition += toCopy;
            // Move on only when the node is used up, so the returned node covers the final
            // position.
            if (absolutePosition == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Array counterpart of readDataToBuffer: the walk is the same, but bytes land in target from
     * index 0 upward, so target needs at least length elements.
     */
    public static AllocationNode readDataToArray(AllocationNode allocationNode, long absolutePosition, byte[] target, int length) {
        // Reach the correct Allocation for this absolute position.
        while (absolutePosition >= allocationNode.endPosition) {
            allocationNode = (AllocationNode) allocationNode.next;
        }

        // Copy out data until we've read 'length' bytes.
        int remaining = length;
        while (remaining > 0) {
            int copyLength = Math.min(remaining, (int) (allocationNode.endPosition - absolutePosition));
            Allocation allocation = (Allocation) allocationNode.allocation;
            // length - remaining is the number of bytes already copied, which is the next write
            // index in target.
            System.arraycopy(allocation.data, (int) (absolutePosition - allocationNode.startPosition) + allocation.offset,
                    target, length - remaining, copyLength);
            remaining -= copyLength;
            absolutePosition += copyLength;
            if (absolutePosition == allocationNode.endPosition) {
                allocationNode = (AllocationNode) allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Parses the optional prefix stored ahead of a sample's payload, then copies the payload into
     * buffer, and returns the node reached so the caller can keep reading. Every byte consumed
     * advances info.offset and shrinks info.size. The parts are handled in a fixed order:
     * encryption data when bit 30 of the flags is set, then a 4-byte main-data length when bit 28
     * is set. Each read chains from the node returned by the previous one.
     */
    public static AllocationNode readSampleData(AllocationNode allocationNode, SampleBuffer buffer, SampleInfo info, PacketBuffer scratch) {
        // The sample is encrypted.
        if (buffer.hasFlag(1073741824)) {
            long offset = info.offset;
            int subsampleCount = 1;

            // Read the signal byte.
            scratch.reset(1);
            // The signal byte is read from the entry node; allocationNode itself is replaced once
            // the IV has been read.
            AllocationNode nextAllocationNode = readDataToArray(allocationNode, offset, scratch.data, 1);
            offset++;
            byte signalByte = scratch.data[0];
            // The top bit says subsample sizes follow; the low seven bits give the IV length, from
            // 0 to 127.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;

            // Read the initialization vector.
            CryptoInfoHolder cryptoInfo = buffer.cryptoInfo;
            if (cryptoInfo.iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(cryptoInfo.iv, (byte) 0);
            }
            allocationNode = readDataToArray(nextAllocationNode, offset, cryptoInfo.iv, ivSize);
            offset += ivSize;

            // Read the subsample count, if present.
            if (subsampleEncryption) {
                scratch.reset(2);
                allocationNode = readDataToArray(allocationNode, offset, scratch.data, 2);
                offset += 2;
                // subsampleCount stays 1 when no count is present.
                subsampleCount = scratch.readUnsignedShort();
            }

            int[] clearDataSizes = cryptoInfo.clearBytes;
            // Existing arrays are kept when they are long enough, so they may hold old entries
            // past subsampleCount.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.encryptedBytes;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }

            if (subsampleEncryption) {
                // Each entry is 6 bytes, a 2-byte clear size followed by a 4-byte encrypted size;
                // for example, 3 subsamples take 18 bytes.
                int subsampleDataLength = 6 * subsampleCount;
                scratch.reset(subsampleDataLength);
                allocationNode = readDataToArray(allocationNode, offset, scratch.data, subsampleDataLength);
                offset += subsampleDataLength;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
                }
            } else {
                // Without subsamples the whole rest of the sample is one encrypted range. Example:
                // an IV length of 8 makes a 9-byte header, so a 100-byte sample gets 0 clear and
                // 91 encrypted bytes.
                clearDataSizes[0] = 0;
                encryptedDataSizes[0] = info.size - (int) (offset - info.offset);
            }

            // Populate the cryptoInfo.
            CryptoData cryptoData = (CryptoData) info.cryptoData;
            String deviceDescription = DeviceInfo.DESCRIPTION;
            byte[] key = cryptoData.encryptionKey;
            byte[] iv = cryptoInfo.iv;
            int mode = cryptoData.cryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            // The same arrays and key go into both the holder and the framework
            // MediaCodec.CryptoInfo, so a later change to one array shows in both.
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.clearBytes = clearDataSizes;
            cryptoInfo.encryptedBytes = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = mode;
            PatternHolder patternHolder = cryptoInfo.patternHolder;
            MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.pattern;
            // The pattern block counts come from info.cryptoData, not from the sample bytes.
            pattern.set(encryptedBlocks, clearBlocks);
            ((MediaCodec.CryptoInfo) patternHolder.frameworkCryptoInfo).setPattern(pattern);

            // Adjust the offset and size to take into account the bytes read.
            int bytesRead = (int) (offset - info.offset);
            info.offset += bytesRead;
            info.size -= bytesRead;
        }
        // The sample carries supplemental data after its main data.
        if (buffer.hasFlag(268435456)) {
            // Read the sample size.
            scratch.reset(4);
            AllocationNode nextAllocationNode = readDataToArray(allocationNode, info.offset, scratch.data, 4);
            // Length of the main data; whatever follows it, up to the end of the sample, is read
            // as supplemental data.
            int sampleSize = scratch.readUnsignedIntToInt();
            info.offset += 4L;
            info.size -= 4;
            // Read the sample data into the buffer.
            buffer.setSize(sampleSize);
            nextAllocationNode = readDataToBuffer(nextAllocationNode, info.offset, buffer.data, sampleSize);
            info.offset += sampleSize;
            info.size -= sampleSize;
            // Read the supplemental data.
            if (buffer.supplementalData != null && buffer.supplementalData.capacity() >= info.size) {
                buffer.supplementalData.clear();
            } else {
                buffer.supplementalData = ByteBuffer.allocate(info.size);
            }
            // Returning here skips the plain payload path below for such samples.
            return readDataToBuffer(nextAllocationNode, info.offset, buffer.supplementalData, info.size);
        }
        // Read the sample data into the buffer.
        buffer.setSize(info.size);
        // After any encryption header has been skipped, info.offset and info.size describe only
        // the payload.
        return readDataToBuffer(allocationNode, info.offset, buffer.data, info.size);
    }

    /**
     * Returns to the pool every node that ends at or before absolutePosition, walking from
     * firstAllocationNode. Example: with nodes [0,65536), [65536,131072) and [131072,196608),
     * position 131072 frees the first two and leaves the third at the front. A position equal to a
     * node's end frees that node.
     */
    public final void discardUpstreamSampleBytes(long absolutePosition) {
        // -1 means there is nothing to discard.
        if (absolutePosition == -1L) {
            return;
        }
        AllocationNode node;
        while (true) {
            node = firstAllocationNode;
            if (absolutePosition < node.endPosition) {
                break;
            }
            Mapper alloc = allocator;
            Allocation allocation = (Allocation) node.allocation;
            // The allocator lock is taken before the pool lock, the same order preAppend uses.
            synchronized (alloc) {
                AllocationPool pool = ((AllocatorHolder) alloc.holder).pool;
                synchronized (pool) {
                    ((Allocation[]) pool.availableAllocations)[pool.availableCount++] = allocation;
                    pool.allocatedCount--;
                }
                alloc.onAllocationReleased(allocation);
            }
            AllocationNode releasedNode = firstAllocationNode;
            // Clearing allocation and next detaches the freed node, so it holds no reference to
            // the chain or to pooled memory.
            releasedNode.allocation = null;
            AllocationNode nextNode = (AllocationNode) releasedNode.next;
            releasedNode.next = null;
            firstAllocationNode = nextNode;
        }
        // node is now the first node; the read pointer moves up only if it was behind it.
        if (readAllocationNode.startPosition < node.startPosition) {
            readAllocationNode = node;
        }
    }

    /**
     * Makes sure the write node has storage and returns how many of length bytes fit before its
     * end. On the first use of a node it takes an Allocation from the pool, records it against the
     * allocator's sourceKey, raises that source's refCount when one is registered, and links a
     * fresh empty node for the next range. It advances neither writeAllocationNode nor
     * totalBytesWritten. Example: node end 65536, 65000 bytes written and length 1000 give 536.
     */
    public final int preAppend(int length) {
        AllocationNode writeNode = writeAllocationNode;
        if (writeNode.allocation == null) {
            Mapper alloc = allocator;
            Allocation allocation;
            synchronized (alloc) {
                allocation = ((AllocatorHolder) alloc.holder).pool.allocate();
                ((HashMap) alloc.payload).put(allocation, (SourceKey) alloc.sourceKey);
                SourceRef sourceRef = (SourceRef) ((AllocatorHolder) alloc.holder).sourceRefs.get((SourceKey) alloc.sourceKey);
                if (sourceRef != null) {
                    synchronized (sourceRef) {
                        sourceRef.refCount++;
                    }
                }
            }
            // The next node starts where this one ends, so the ranges stay contiguous.
            AllocationNode nextNode = new AllocationNode(writeAllocationNode.endPosition, allocationLength);
            writeNode.allocation = allocation;
            writeNode.next = nextNode;
        }
        return Math.min(length, (int) (writeAllocationNode.endPosition - totalBytesWritten));
    }

}
