/*
 * Serves two roles, chosen by the constructor. Built from a BufferAllocator, it manages a linked
 * chain of AllocationNodes over pooled byte blocks: it reserves space at the write node, copies
 * bytes out across node boundaries, parses an encryption header and sample data into an
 * InputBuffer, and returns blocks to the pool as data is discarded. Built with the sync arguments,
 * it acts as a SyncCallback: it deletes the returned conversations, saves the highest version
 * seen, and continues the sync. The untyped fields hold different types in each role, so a method
 * only works on an object built by the matching constructor; otherwise its casts throw
 * ClassCastException.
 */
package app.sync;

import android.media.MediaCodec;

import androidx.camera.core.impl.w;

import com.chat.base.config.SyncVersionStore;
import com.lorvevan.wukongim.db.ConversationDbManager;
import com.lorvevan.wukongim.entity.WKSyncNotification;
import com.lorvevan.wukongim.interfaces.ISyncConversationChatBack;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.allocation.Allocation;
import app.allocation.BufferAllocator;
import app.buffer.AllocationNode;
import app.codec.PatternHolder;
import app.captcha.ListUtils;
import app.decoder.InputBuffer;
import app.decoder.SampleCryptoInfo;
import app.extractor.CryptoData;
import callback.SyncCallback;
import app.util.ByteParser;
import math.MathUtils;

public final class ConversationSyncTask implements SyncCallback {
    /**
     * In the buffer role, allocator is the BufferAllocator and scratch a ByteParser, while
     * sessionId, callback and manager point into the node chain. In the sync role, they hold the
     * starting version, the version key, the session id, the listener and the sync manager.
     */
    public final Object allocator;
    public Object callback;
    public Object manager;
    public final Object scratch;
    public Object sessionId;

    /**
     * All three chain pointers start at one node covering bytes 0 to blockSize, with no allocation
     * yet. position starts at 0.
     */
    public ConversationSyncTask(BufferAllocator bufferAllocator) {
        this.allocator = bufferAllocator;
        int blockSize = bufferAllocator.allocationLength;
        this.blockSize = blockSize;
        // This 32-byte parser is reused across reads; reset resizes it as needed.
        this.scratch = new ByteParser(32);
        AllocationNode node = new AllocationNode(0L, blockSize);
        this.sessionId = node;
        this.callback = node;
        this.manager = node;
    }

    /**
     * Walks forward to the node containing position, then copies node by node, never more than the
     * bytes left in the current node. For example, with nodes covering 0–100 and 100–200, position
     * 90 and length 30 copy 10 bytes then 20. The method returns the node where copying stopped,
     * so the next read can resume there. The chain must reach position plus length, because a
     * missing next node throws NullPointerException.
     */
    public static AllocationNode copyToByteBuffer(AllocationNode node, long position, ByteBuffer target, int length) {
        AllocationNode current = node;
        while (position >= current.endPosition) {
            current = current.next;
        }
        while (length > 0) {
            // The int cast is safe because a node never spans more than blockSize bytes, which is
            // an int.
            int min = Math.min(length, (int) (current.endPosition - position));
            Allocation allocation = current.allocation;
            target.put(allocation.data, ((int) (position - current.startPosition)) + allocation.offset, min);
            length -= min;
            position += min;
            if (position == current.endPosition) {
                current = current.next;
            }
        }
        return current;
    }

    public static AllocationNode copyToByteArray(AllocationNode node, long position, byte[] target, int length) {
        AllocationNode current = node;
        while (position >= current.endPosition) {
            current = current.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int min = Math.min(remaining, (int) (current.endPosition - position));
            Allocation allocation = current.allocation;
            // The destination index is length minus remaining, so the bytes fill target from index
            // 0 in order.
            System.arraycopy(allocation.data, ((int) (position - current.startPosition)) + allocation.offset, target, length - remaining, min);
            remaining -= min;
            position += min;
            if (position == current.endPosition) {
                current = current.next;
            }
        }
        return current;
    }

    // Reads the encryption header (signal byte, IV, subsample table) and then the sample data into the buffer.
    public static AllocationNode readSampleEncryption(AllocationNode node, InputBuffer buffer, w extras, ByteParser parser) {
        AllocationNode result;
        // extras.b is the absolute read position and extras.a the bytes left in this sample. Every
        // read below advances b, and the block at the end shrinks a by the same amount.
        if (buffer.hasFlag(1073741824)) {
            long offset = extras.b;
            parser.reset(1);
            AllocationNode afterSignal = copyToByteArray(node, offset, parser.data, 1);
            offset++;
            boolean hasSubsamples = false;
            byte signalByte = parser.data[0];
            // The top bit of the signal byte says a subsample table follows. The low 7 bits give
            // the IV length, which must be at most 16 to fit the IV array.
            if ((signalByte & 128) != 0) {
                hasSubsamples = true;
            }

            int ivSize = signalByte & 127;
            SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
            // The IV array is reused and zero-filled, so a shorter IV, such as 8 bytes, leaves
            // zero padding in the remaining 8 bytes.
            byte[] existingIv = cryptoInfo.iv;
            if (existingIv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(existingIv, (byte)0);
            }

            node = copyToByteArray(afterSignal, offset, cryptoInfo.iv, ivSize);
            offset = offset + (long)ivSize;
            int subsampleCount;
            // Without a table, the sample is treated as a single subsample.
            if (hasSubsamples) {
                parser.reset(2);
                node = copyToByteArray(node, offset, parser.data, 2);
                offset += 2L;
                subsampleCount = parser.readUnsignedShort();
            } else {
                subsampleCount = 1;
            }

            int[] clearCounts = cryptoInfo.numBytesOfClearData;
            // Existing count arrays are reused when long enough. They may be longer than
            // subsampleCount, which is why numSubSamples is set separately.
            if (clearCounts == null || clearCounts.length < subsampleCount) {
                clearCounts = new int[subsampleCount];
            }

            int[] encryptedCounts = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedCounts == null || encryptedCounts.length < subsampleCount) {
                encryptedCounts = new int[subsampleCount];
            }

            if (hasSubsamples) {
                // Each table entry is 6 bytes: an unsigned short of clear bytes, then an int of
                // encrypted bytes. For example, 3 subsamples read 18 bytes.
                int tableSize = subsampleCount * 6;
                parser.reset(tableSize);
                node = copyToByteArray(node, offset, parser.data, tableSize);
                offset = offset + (long)tableSize;
                parser.setPosition(0);

                for(int index = 0; index < subsampleCount; ++index) {
                    clearCounts[index] = parser.readUnsignedShort();
                    encryptedCounts[index] = parser.readInt();
                }
            } else {
                clearCounts[0] = 0;
                // Everything after the header is encrypted. For example, with a equal to 100 and
                // an 8-byte IV, the header is 9 bytes, leaving 91 encrypted bytes.
                encryptedCounts[0] = extras.a - (int)(offset - extras.b);
            }

            CryptoData cryptoData = (CryptoData) extras.c;
            int sdkInt = MathUtils.sdkInt;
            byte[] key = cryptoData.key;
            byte[] iv = cryptoInfo.iv;
            // The same arrays and key go into both the wrapper and the framework CryptoInfo, so
            // the two describe identical layouts.
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearCounts;
            cryptoInfo.numBytesOfEncryptedData = encryptedCounts;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            int mode = cryptoData.mode;
            cryptoInfo.mode = mode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkInfo.numSubSamples = subsampleCount;
            frameworkInfo.numBytesOfClearData = clearCounts;
            frameworkInfo.numBytesOfEncryptedData = encryptedCounts;
            frameworkInfo.key = key;
            frameworkInfo.iv = iv;
            frameworkInfo.mode = mode;
            // The pattern is set only on API level 24 and above, where
            // MediaCodec.CryptoInfo.Pattern exists.
            if (MathUtils.sdkInt >= 24) {
                PatternHolder patternHolder = cryptoInfo.patternHolder;
                patternHolder.getClass();
                ((MediaCodec.CryptoInfo.Pattern)patternHolder.pattern).set(encryptedBlocks, clearBlocks);
                ((MediaCodec.CryptoInfo)patternHolder.frameworkCryptoInfo).setPattern((MediaCodec.CryptoInfo.Pattern)patternHolder.pattern);
            }

            // This moves b past the header and takes the same byte count off a, so a afterwards
            // covers only the sample payload.
            long start = extras.b;
            int consumed = (int)(offset - start);
            extras.b = start + consumed;
            extras.a -= consumed;
        }

        // Under this flag, a 4-byte size prefix splits the payload into the main sample and
        // supplemental data. For example, with a equal to 120, reading the prefix leaves 116; a
        // sample size of 100 then leaves 16 supplemental bytes.
        if (buffer.hasFlag(268435456)) {
            parser.reset(4);
            result = copyToByteArray(node, extras.b, parser.data, 4);
            int sampleSize = parser.readInt();
            extras.b += 4L;
            extras.a -= 4;
            buffer.ensureSpaceForWrite(sampleSize);
            result = copyToByteBuffer(result, extras.b, buffer.data, sampleSize);
            extras.b += (long)sampleSize;
            int supplementalSize = extras.a - sampleSize;
            extras.a = supplementalSize;
            ByteBuffer supplemental = buffer.supplementalData;
            // The supplemental buffer is reallocated only when it is missing or too small.
            // Otherwise, it is cleared and reused.
            if (supplemental == null || supplemental.capacity() < supplementalSize) {
                buffer.supplementalData = ByteBuffer.allocate(supplementalSize);
            } else {
                ((Buffer)buffer.supplementalData).clear();
            }

            result = copyToByteBuffer(result, extras.b, buffer.supplementalData, extras.a);
        } else {
            // Without the flag, every remaining byte goes into the main data buffer.
            buffer.ensureSpaceForWrite(extras.a);
            result = copyToByteBuffer(node, extras.b, buffer.data, extras.a);
        }

        return result;
    }

    /**
     * On failure, the sync continues with the same arguments as on success, but no version is
     * saved.
     */
    @Override
    public void onFail(int code, String msg) {
        ConversationSyncManager.continueSync((ConversationSyncManager) this.manager, (String) this.sessionId, this.blockSize, this.position, (ISyncConversationChatBack) this.callback);
    }

    /**
     * Returns the allocation of each node, from this one up to the chain end or the first node
     * without an allocation, to the pool in a single locked pass. A node with no allocation is a
     * no-op.
     */
    public void recycleChain(AllocationNode node) {
        if (node.allocation == null) {
            return;
        }
        BufferAllocator bufferAllocator = (BufferAllocator) this.allocator;
        synchronized (bufferAllocator) {
            AllocationNode current = node;
            while (current != null) {
                Allocation[] allocations = bufferAllocator.availableAllocations;
                int index = bufferAllocator.availableCount;
                bufferAllocator.availableCount = index + 1;
                Allocation allocation = current.allocation;
                allocation.getClass();
                allocations[index] = allocation;
                bufferAllocator.allocatedCount--;
                current = current.next;
                if (current != null && current.allocation == null) {
                    current = null;
                }
            }
            // notifyAll wakes any thread waiting on the allocator's monitor for a block to free
            // up.
            bufferAllocator.notifyAll();
        }
        // Only the first node is detached; later nodes keep their own fields.
        node.allocation = null;
        node.next = null;
    }

    /**
     * The value -1 means nothing to discard. Otherwise, each head node that ends at or before
     * position goes back to the pool one at a time. For example, with nodes 0–100 and 100–200,
     * position 150 frees the first node and stops at the second.
     */
    public void discardUpTo(long position) {
        if (position == -1) {
            return;
        }
        while (true) {
            AllocationNode head = (AllocationNode) this.sessionId;
            if (position < head.endPosition) {
                // The callback pointer must never lag behind the head, so it is moved up to the
                // head after nodes are freed.
                if (((AllocationNode) this.callback).startPosition < head.startPosition) {
                    this.callback = head;
                    return;
                }
                return;
            }
            BufferAllocator bufferAllocator = (BufferAllocator) this.allocator;
            Allocation allocation = head.allocation;
            synchronized (bufferAllocator) {
                Allocation[] allocations = bufferAllocator.availableAllocations;
                int index = bufferAllocator.availableCount;
                bufferAllocator.availableCount = index + 1;
                allocations[index] = allocation;
                bufferAllocator.allocatedCount--;
                bufferAllocator.notifyAll();
            }
            AllocationNode released = (AllocationNode) this.sessionId;
            released.allocation = null;
            AllocationNode next = released.next;
            released.next = null;
            this.sessionId = next;
        }
    }

    // Ensures the write node has an allocation and returns how many bytes can be written into it.
    public int reserveWritable(int length) {
        AllocationNode writeNode = (AllocationNode) this.manager;
        // A block is taken only when the write node has none, so repeated calls before the write
        // node advances reuse the same block.
        if (writeNode.allocation == null) {
            BufferAllocator bufferAllocator = (BufferAllocator) this.allocator;
            Allocation allocation;
            synchronized (bufferAllocator) {
                // Taking from the pool pops the last free slot and nulls it, so a pooled block is
                // never handed out twice.
                bufferAllocator.allocatedCount++;
                int available = bufferAllocator.availableCount;
                if (available > 0) {
                    Allocation[] allocations = bufferAllocator.availableAllocations;
                    int last = available - 1;
                    bufferAllocator.availableCount = last;
                    allocation = allocations[last];
                    allocation.getClass();
                    bufferAllocator.availableAllocations[bufferAllocator.availableCount] = null;
                } else {
                    allocation = new Allocation(new byte[bufferAllocator.allocationLength], 0);
                    Allocation[] allocations = bufferAllocator.availableAllocations;
                    int allocated = bufferAllocator.allocatedCount;
                    // Growing the free array whenever allocatedCount exceeds its length ensures
                    // that every handed-out block can later be returned without overflow.
                    if (allocated > allocations.length) {
                        bufferAllocator.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
                    }
                }
            }
            // The next node starts where this one ends, so the chain's positions stay contiguous.
            AllocationNode nextNode = new AllocationNode(((AllocationNode) this.manager).endPosition, this.blockSize);
            writeNode.allocation = allocation;
            writeNode.next = nextNode;
        }
        // The result is capped by the space left in the write node. For example, with a node
        // ending at 65536, position 65000 and a request of 1000, it returns 536.
        return Math.min(length, (int) (((AllocationNode) this.manager).endPosition - this.position));
    }

    @Override
    public void onSuccess(Object obj) {
        if (ListUtils.isNotEmpty((List) obj)) {
            Iterator it = ((List) obj).iterator();
            // In this role, allocator holds the starting version, so the saved value is never
            // lower than it.
            Integer maxVersion = (Integer) this.allocator;
            Integer Id = maxVersion;
            while (it.hasNext()) {
                WKSyncNotification conversation = (WKSyncNotification) it.next();
                if ((conversation.Id).intValue() > Id.intValue()) {
                    Id = conversation.Id;
                }
                ConversationDbManager.getInstance().deleteWithChannel(conversation.ChannelID, conversation.ChannelType, 1);
            }
            // The highest Id seen is saved under the key held in scratch. An empty result saves
            // nothing but still continues the sync.
            SyncVersionStore.getInstance().saveVersion(Id, (String) this.scratch);
        }
        ConversationSyncManager.continueSync((ConversationSyncManager) this.manager, (String) this.sessionId, this.blockSize, this.position, (ISyncConversationChatBack) this.callback);
    }

    /**
     * These are the sync-role fields. blockSize, position and sessionId are passed unchanged to
     * continueSync after each page.
     */
    public ConversationSyncTask(ConversationSyncManager syncManager, Integer num, String str, String str2, int size, long position, ISyncConversationChatBack iSyncConversationChatBack) {
        this.manager = syncManager;
        this.allocator = num;
        this.scratch = str;
        this.sessionId = str2;
        this.blockSize = size;
        this.position = position;
        this.callback = iSyncConversationChatBack;
    }

    /**
     * In the buffer role, blockSize is the allocator's allocation length, and position is the
     * write offset that reserveWritable measures against.
     */
    public final int blockSize;
    public long position;
}
