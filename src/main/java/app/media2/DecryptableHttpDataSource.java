/*
 * Wraps an HttpDataSource so a player can read either plain files or files with a fixed 12-byte
 * marker, 128 header bytes XORed with a 32-byte key stored at the file's end, and then the
 * content. open() first reads from position 0 to learn the physical size and check the marker. For
 * a marked file it reopens at the end to fetch the key and decrypts the header in memory. It then
 * reopens the base source at the physical offset that matches the requested logical position.
 * read() serves the remaining decrypted header bytes from memory before it passes through to the
 * base source. Both methods advance logicalPosition and remainingLength, and close() resets all of
 * this state.
 */
package app.media2;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource.ContentDataSourceException;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource.RawResourceDataSourceException;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class DecryptableHttpDataSource extends BaseDataSource implements DataSource {

    public final HttpDataSource baseDataSource;
    /**
     * Keeps -1 (unset length) as it is and turns any other negative length into 0; for example, -5
     * becomes 0 and 300 stays 300.
     */
    public static long sanitizeLength(long length) {
        if (length < 0 && length != -1) { //同时满足，长度无效
            Log.w("DecryptableHttpDataS", "sanitizeLength: 无效读取长度 " + length + "，修正为 0");
            return 0; // 如果长度小于0并且不是明确的 LENGTH_UNSET，则视为0
        }
        return length;
    }
    /**
     * Loops because a single read may return fewer bytes than asked for. It returns exactly length
     * on success, returns 0 without reading when length is 0, and throws if the input ends early.
     */
    public static int readFully(DataSource reader, byte[] buffer, int length, DataSpec originalDataSpec) throws IOException {
        int totalBytesRead = 0;
        while (totalBytesRead < length) {
            int bytesReadNow = reader.read(buffer, totalBytesRead, length - totalBytesRead);
            // -1 is the end-of-input result of DataSource.read.
            if (bytesReadNow == -1) {
                throw HttpDataSourceException.createForIOException(
                        new IOException("End of stream reached prematurely. Expected " + length + " bytes, but only read " + totalBytesRead),
                        originalDataSpec,
                        HttpDataSourceException.TYPE_READ
                );
            }
            totalBytesRead += bytesReadNow;
        }

        return totalBytesRead;
    }

    //核心状态字段
    public boolean isEncrypted; // 标记文件是否加密
    public long totalPhysicalFileSize; // 文件总的物理大小, 包括所有加密头，内容和密钥
    /**
     * For a marked file this is the physical size minus 44 (12 marker bytes plus 32 key bytes);
     * for example, 1000 becomes 956.
     */
    public long totalLogicalContentLength; // 解密后内容的总逻辑长度

    public byte[] decryptedHeaderData; // 已解密后的前  128（128 长度根据实际情况）个字节数据
    /**
     * Set only when open() starts inside the header, and counted down by read().
     */
    public long headerBytesRemaining; // 当前 logicalPosition 还在解密头部数据内的剩余字节数

    /**
     * 140 for a marked file and 0 for a plain one; this is where the base source is read from once
     * the header is used up.
     */
    public long contentPhysicalOffset; // 实际内容在物理文件中的偏移量 (例如，12+128)

    // --- Core logical position and remaining length tracking ---
    public long logicalPosition; // 当前读取的逻辑位置
    /**
     * Taken from the final base open. A value of -1 means the base length is unknown and is never
     * decremented; read() stops calling the base source once this reaches 0.
     */
    public long remainingLength; // 逻辑内容中剩余要读取的字节数，基于 logicalPosition 计算。

    public DecryptableHttpDataSource(HttpDataSource baseDataSource) {
        // true is BaseDataSource's isNetwork flag.
        super(true);
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec originalDataSpec) throws HttpDataSourceException {
        Log.d("DecryptableHttpDataS","open: 播放地址："+originalDataSpec.uri);
        // 确保底层数据源已关闭，从而为新的打开做好准备。
        try {
            // The same instance may be opened again without a close, so any earlier base
            // connection is closed first.
            baseDataSource.close();
        } catch (Exception e) {
            Log.w("DecryptableHttpDataS", "Error closing baseDataSource (may not have been open): " + e.getMessage());

        }
        // 重置所有解密相关的状态，以处理同一解密数据源实例可能多次调用 open 的情况。
        decryptedHeaderData = null;
        headerBytesRemaining = 0;
        totalPhysicalFileSize = 0;
        contentPhysicalOffset = 0;
        totalLogicalContentLength = 0;
        // A negative position is clamped to 0 further down, once the sizes are known.
        logicalPosition = originalDataSpec.position; // 根据 DataSpec 初始化逻辑位置 `position`
        remainingLength = 0;
        isEncrypted = false;

        // Both stay 0 unless a branch below assigns them; the final open takes the position, and
        // the length for a plain file.
        long calculatedPhysicalPosition = 0;
        long calculatedPhysicalLength = 0;

        try {
            DataSpec.Builder fetchMetadataSpecBuilder = originalDataSpec.buildUpon();
            // Position 0 with an unset length makes the returned size cover the whole physical
            // file and makes the first 140 bytes readable.
            fetchMetadataSpecBuilder.setPosition(0);
            fetchMetadataSpecBuilder.setLength(-1);// 告诉服务器或 baseDataSource 获取所有内容
            fetchMetadataSpecBuilder.setKey(originalDataSpec.key);// Key - 保留原始 DataSpec 中的 key
            fetchMetadataSpecBuilder.setFlags(originalDataSpec.flags);// Flags - 保留原始 DataSpec 中的标志
            // 使用顶层 DataSpec (原始 DataSpec) 的 URI
            fetchMetadataSpecBuilder.setUri(originalDataSpec.uri);
            fetchMetadataSpecBuilder.setHttpMethod(1);//Mode: HttpMethod.GET

            DataSpec fetchMetadataSpec = fetchMetadataSpecBuilder.build();

            // 第一步：从底层数据源打开，以获取文件的总物理大小。
            totalPhysicalFileSize = baseDataSource.open(fetchMetadataSpec);

            // 检查总物理大小是否有效
            if (totalPhysicalFileSize == -1) {

                // Fallback when the base source cannot report a size. Without a Content-Length
                // header the key's position at the file end cannot be found, so open fails.
                List<String> contentLengthHeader = baseDataSource.getResponseHeaders().get("Content-Length");
                if (contentLengthHeader != null && !contentLengthHeader.isEmpty()) {
                    try {
                        totalPhysicalFileSize = Long.parseLong(contentLengthHeader.get(0));
                    } catch (NumberFormatException e) {
                        baseDataSource.close();
                        throw new HttpDataSourceException(
                                "Invalid Content-Length header: " + contentLengthHeader.get(0),
                                originalDataSpec,
                                HttpDataSourceException.TYPE_OPEN,
                                HttpDataSourceException.TYPE_OPEN
                        );
                    }
                } else {

                    baseDataSource.close();
                    //baseDataSource无法获知文件大小→ 抛异常
                    throw new HttpDataSourceException(
                            "Content length not available for decryption. "
                                    + "Uri: " + originalDataSpec.uri,
                            originalDataSpec,
                            HttpDataSourceException.TYPE_OPEN,
                            HttpDataSourceException.TYPE_OPEN
                    );
                }
            }

            // An empty resource reports length 0 and no header or key is read.
            if (totalPhysicalFileSize <= 0) {
                Log.w("DecryptableHttpDataS", "Resolved total physical file size is zero or negative: " + totalPhysicalFileSize + ". Returning 0 length.");
                baseDataSource.close();
                return 0;
            }
            Log.d("DecryptableHttpDataS","文件总物理大小："+totalPhysicalFileSize);

            // --- 第 2 步：读取前 140 字节以进行头部检查（12 字节魔数 + 128 字节解密头）---
            //需要在缓冲区读取12个字节用于判断是否使用了加密算法
            byte[] headerCheckBuffer = new byte[12 + 128];
            // 确保读取不超过 totalPhysicalFileSize

             int headerBytesReadCurrently =readFully(baseDataSource, headerCheckBuffer, (int)Math.min(headerCheckBuffer.length,totalPhysicalFileSize), originalDataSpec);
            //检测读取大小是否大于12个字节，防止越界。
            if (headerBytesReadCurrently >= 12) {
                // The bytes are decoded with the platform charset and compared to the fixed
                // marker; files shorter than 12 bytes stay plain.
                String headerMagicNumber = new String(Arrays.copyOfRange(headerCheckBuffer, 0, 12));
                //如果前12个字节和加密魔术数字一样，开始执行解密流程。
                if ("TNAWsTEbzLbD".equals(headerMagicNumber)) {
                    isEncrypted = true;
                    //使用魔术数字来判断是否是加密文件
                }
            }
            Log.d("DecryptableHttpDataS","isEncrypted: "+isEncrypted);

            // 第 3 步：如果已加密，则提取密钥并解密头（前 128 字节）。
            if (isEncrypted) {
                // 密钥长度为 32 字节，位于文件末尾。
                final int keyLength = 32;
                // For example, a 1000-byte file has its key at bytes 968 to 999.
                long keyPhysicalPosition = totalPhysicalFileSize - keyLength;

                // The key must lie after the 140 marker and header bytes, so a marked file needs
                // at least 172 bytes; a 150-byte file gives 118 and is rejected.
                if (keyPhysicalPosition < headerCheckBuffer.length) {
                    baseDataSource.close();
                    throw new HttpDataSourceException(
                            "Key position (" + keyPhysicalPosition + ") is invalid or overlaps with header data. totalPhysicalFileSize: " + totalPhysicalFileSize + ", keyLength: " + keyLength,
                            originalDataSpec,
                            HttpDataSourceException.TYPE_OPEN,
                            HttpDataSourceException.TYPE_OPEN
                    );
                }

                // --- 提取密钥 ---
                DataSpec.Builder keyFetchDataSpecBuilder = originalDataSpec.buildUpon();
                keyFetchDataSpecBuilder.setPosition(keyPhysicalPosition);
                keyFetchDataSpecBuilder.setLength(keyLength);
                keyFetchDataSpecBuilder.setKey(originalDataSpec.key);
                keyFetchDataSpecBuilder.setFlags(originalDataSpec.flags);
                keyFetchDataSpecBuilder.setUri(originalDataSpec.uri);
                keyFetchDataSpecBuilder.setHttpMethod(1);

                DataSpec keyFetchDataSpec = keyFetchDataSpecBuilder.build();
                //移动指针提取密钥
                baseDataSource.close();
                //重新打开来获取密钥。
                baseDataSource.open(keyFetchDataSpec);
                byte[] decryptionKey=new byte[keyLength];
                // Reads exactly 32 key bytes; a shorter response throws from readFully.
                readFully(baseDataSource,decryptionKey,keyLength,originalDataSpec);
                baseDataSource.close();
                Log.d("DecryptableHttpDataS","获取到的密钥长度："+ decryptionKey.length);

                // --- 解密头部 ---
                long headerDataPhysicalOffset = 12; // Magic number length
                long headerDataLength = 128;

                // Bytes 12 to 139 of the first read. The check at 279 guarantees the file has at
                // least 172 bytes, so all 140 bytes were read.
                decryptedHeaderData = Arrays.copyOfRange(headerCheckBuffer, (int)headerDataPhysicalOffset, (int)(headerDataPhysicalOffset + headerDataLength));
                Log.d("DecryptableHttpDataS","原始前128字节（加密）："+Arrays.toString(decryptedHeaderData));
                // 将 headerCheckBuffer 中的 128 字节数据与密钥进行异或运算。
                if (decryptedHeaderData != null && decryptionKey.length > 0) {
                    for (int i = 0; i < decryptedHeaderData.length; i++) {
                        // Each byte i is XORed with key byte i % 32, so the key repeats; header
                        // byte 40 uses key byte 8.
                        decryptedHeaderData[i] = (byte) (decryptedHeaderData[i] ^ decryptionKey[i % decryptionKey.length]);
                    }
                }
                Log.d("DecryptableHttpDataS","解密后前128字节（解密）："+Arrays.toString(decryptedHeaderData));

                // --- 计算内容长度和偏移 ---
                contentPhysicalOffset = 12 + 128; // 在 12 字节 Magic + 128 字节头之后
                // For example, 1000 physical bytes give 956 logical bytes: 128 decrypted header
                // bytes plus content bytes 140 to 967.
                totalLogicalContentLength = totalPhysicalFileSize - 12 - keyLength;
            } else {
                // 不加密，内容从头开始。
                decryptedHeaderData = null;
                contentPhysicalOffset = 0;
                totalLogicalContentLength = totalPhysicalFileSize;
            }

            if (totalLogicalContentLength < 0) {
                totalLogicalContentLength = 0;
                Log.w("DecryptableHttpDataS", "totalLogicalContentLength was negative, adjusted to 0.");
            }

            // 将其设为对基础数据源有效的东西。
            if (logicalPosition < 0) {
                logicalPosition = 0;
                Log.w("DecryptableHttpDataS", "Original DataSpec position was negative, adjusting to 0.");
            }

            // --- 根据可用数据计算物理位置和长度 ---
            if (isEncrypted) {
                // 如果在解密头部范围内，则底层数据源从头部之后的内容起始位置打开，
                // 解密头部先从内存中按需提供，然后再转向后续的物理内容。
                if (logicalPosition < decryptedHeaderData.length) { // 如果当前逻辑位置在解密头部范围内
                    // The base source opens at the start of the content, so the first base read
                    // after the header bytes are served returns the byte that follows them
                    // logically.
                    calculatedPhysicalPosition = contentPhysicalOffset; // 从头部之后的内容起始位置开始读取
                    // For example, logical position 100 leaves 28 header bytes to serve from
                    // memory.
                    headerBytesRemaining = decryptedHeaderData.length - logicalPosition; // 剩余解密头部的字节数
                    if (headerBytesRemaining < 0) headerBytesRemaining = 0; // 确保非负
                    calculatedPhysicalLength = 0; // 读取长度记为 0
                    Log.d("DecryptableHttpDataS", String.format("逻辑位置在加密头部内。baseDataSource 将以 0 长度打开。物理位置：%d", calculatedPhysicalPosition));
                } else {
                    // 在解密头部范围之外，将逻辑位置映射到物理位置
                    calculatedPhysicalPosition = contentPhysicalOffset + (logicalPosition - decryptedHeaderData.length);

                    // 计算基础数据源第一次打开所需的物理长度。
                    long physicalEndOfFile = totalPhysicalFileSize;
                    // For example, logical position 500 in a 1000-byte marked file maps to
                    // physical 140 + 372 = 512, leaving 488 bytes to the end of the file.
                    long lengthRelativeToPhysicalPosition = physicalEndOfFile - calculatedPhysicalPosition;
                    if (lengthRelativeToPhysicalPosition < 0) lengthRelativeToPhysicalPosition = 0;

                    // These lengths are only logged.
                    if (originalDataSpec.length != -1) {
                        calculatedPhysicalLength = Math.min(originalDataSpec.length, lengthRelativeToPhysicalPosition);
                    } else {
                        calculatedPhysicalLength = lengthRelativeToPhysicalPosition;
                    }

                    calculatedPhysicalLength = sanitizeLength(calculatedPhysicalLength); // 确保非负
                    Log.d("DecryptableHttpDataS",String.format("逻辑位置在加密头部外。从 baseDataSource 读取，物理位置：%d，读取长度：%d",calculatedPhysicalPosition,calculatedPhysicalLength));
                }
            } else {
                headerBytesRemaining = 0; // 非加密内容，无头部数据剩余。
                // 对于未加密内容，逻辑位置直接映射到物理位置。
                calculatedPhysicalPosition = logicalPosition;

                // 物理结束位置就是 totalPhysicalFileSize。
                long physicalEndOfFile = totalPhysicalFileSize;
                // For example, position 300 in a 1000-byte plain file leaves 700 bytes, and a
                // requested length of 200 narrows this to 200; a position past the end gives 0.
                long lengthRelativeToPhysicalPosition = physicalEndOfFile - calculatedPhysicalPosition;
                if (lengthRelativeToPhysicalPosition < 0) lengthRelativeToPhysicalPosition = 0;

                if (originalDataSpec.length != -1) {

                    lengthRelativeToPhysicalPosition = Math.min(originalDataSpec.length, lengthRelativeToPhysicalPosition);
                }

                calculatedPhysicalLength = lengthRelativeToPhysicalPosition;
                calculatedPhysicalLength = sanitizeLength(calculatedPhysicalLength); // 确保非负
                Log.d("DecryptableHttpDataS",String.format("非加密文件。直接从 baseDataSource 读取，物理位置：%d，读取长度：%d",calculatedPhysicalPosition,calculatedPhysicalLength));

            }

            // --- 使用计算出的物理参数打开底层数据源 ---
            Log.d("DecryptableHttpDataS",String.format("DEBUG DataSpec Build: Uri=%s, physicalPosition=%d, readLength=%d, totalPhysicalFileSize=%d, originalDataSpecLength=%d, originalDataSpecKey=%s, originalDataSpecFlags=%d",originalDataSpec.uri,calculatedPhysicalPosition,calculatedPhysicalLength,totalPhysicalFileSize,originalDataSpec.length,originalDataSpec.key,originalDataSpec.flags));

            DataSpec.Builder finalDataSpecBuilder = originalDataSpec.buildUpon();
            // For a marked file at physical 512 of 1000, the length is 1000 - 32 - 512 = 456, so
            // reads stop before the key.
            finalDataSpecBuilder.setPosition(calculatedPhysicalPosition);
            // An encrypted file is read up to its key, which is no content.
            finalDataSpecBuilder.setLength(isEncrypted ? totalPhysicalFileSize - 32 - calculatedPhysicalPosition : calculatedPhysicalLength);
            finalDataSpecBuilder.setKey(originalDataSpec.key);
            finalDataSpecBuilder.setFlags(originalDataSpec.flags);
            finalDataSpecBuilder.setUri(originalDataSpec.uri);
            finalDataSpecBuilder.setHttpMethod(1);
            DataSpec actualDataSpec = finalDataSpecBuilder.build();

            // In the plain case the base source is still open from the size fetch, so it is closed
            // before the positioned open.
            baseDataSource.close();
            // For a marked file this counts bytes to the key and is not capped by the requested
            // length; for a plain file it carries the cap.
            remainingLength = baseDataSource.open(actualDataSpec);


            // --- 计算解密内容的最终逻辑长度 ---
            long finalLogicalLength;
            if (originalDataSpec.length == -1) {
                // For example, 956 logical bytes at position 100 give 856, and a requested length
                // of 200 gives 200.
                finalLogicalLength = totalLogicalContentLength - logicalPosition;
            } else {
                finalLogicalLength = Math.min(originalDataSpec.length, totalLogicalContentLength - logicalPosition);
            }
            if (finalLogicalLength < 0) {
                finalLogicalLength = 0;
                Log.w("DecryptableHttpDataS", "Adjusted finalLogicalLength to 0 because it was negative.");
            }

            Log.d("DecryptableHttpDataS","open: 返回逻辑长度: "+finalLogicalLength);
            return finalLogicalLength;

        } catch (IOException e) {
            try {
                baseDataSource.close();
            } catch (IOException closeException) {
                Log.e("DecryptableHttpDataS", "Error closing baseDataSource after open exception: " + closeException.getMessage());
            }
            throw new HttpDataSourceException(e, originalDataSpec, HttpDataSourceException.TYPE_OPEN, HttpDataSourceException.TYPE_OPEN);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength_ignoredByPlayerButUsedByUs) throws IOException {
        int totalPlayerBytesReadThisCall = 0;

        // 步骤 1：从解密头数据读取
        // 在解密头数据中并且仍有剩余字节的情况下
        if (decryptedHeaderData != null && headerBytesRemaining > 0) {
            // 获取读取的个数，如果信号量和剩余字节之间最小的是信号量，那就取信号量；否则取剩余字节。
            int bytesToCopy = (int) Math.min(readLength_ignoredByPlayerButUsedByUs, headerBytesRemaining);
            // 获取当前正在读取的字节。
            long headerDataIndex = logicalPosition;

            // Because headerBytesRemaining starts as 128 minus logicalPosition, this normally
            // holds; the else branch only drops the header bytes.
            if (headerDataIndex >= 0 && headerDataIndex < decryptedHeaderData.length && (headerDataIndex + bytesToCopy) <= decryptedHeaderData.length) {
                System.arraycopy(decryptedHeaderData, (int) headerDataIndex, buffer, offset, bytesToCopy);
                //headerBytesRemaining = 剩余需读取字节数。
                headerBytesRemaining-=bytesToCopy;//剩余要读取的解密头数据数量。
                logicalPosition +=bytesToCopy;//逻辑位置的移动
                totalPlayerBytesReadThisCall += bytesToCopy;
                Log.d("DecryptableHttpDataS", String.format("read: 从解密头部数据中读取 %d 字节",bytesToCopy));

                // When the header alone fills the request, the base source is not touched in this
                // call.
                if (totalPlayerBytesReadThisCall == readLength_ignoredByPlayerButUsedByUs) {
                    // 如果读取的长度满足了要求读取的信号量，直接返回。
                    return totalPlayerBytesReadThisCall;
                }

                // 在同一读取调用期间更新本地状态，以便从底层源继续读取。
                // 注意：offset 和 readLength_ignoredByPlayerButUsedByUs 是用于 baseDataSource.read
                // bytesToCopy 不应在此处递减 totalPlayerBytesReadThisCall，因为在一个 Player.read() 周期内
                //从头部数据块读取并从内容数据块读取是预期的。
                offset += bytesToCopy;
                // The rest of the buffer is then filled from the base source in the same call,
                // right after the copied header bytes.
                readLength_ignoredByPlayerButUsedByUs -= bytesToCopy;
            } else {
                // 理想情况下，如果 headerBytesRemaining > 0，则不应发生这种情况。
                // 如果发生这种情况，则表示状态逻辑存在错误。
                Log.w("DecryptableHttpDataS", String.format("Attempted to read beyond decryptedHeaderData boundaries. headerDataIndex: %d, bytesToCopy: %d, headerDataLength: %d. Resetting bytesRemainingInHeader.", headerDataIndex, bytesToCopy, decryptedHeaderData != null ? decryptedHeaderData.length : -1));
                headerBytesRemaining = 0; // 无论如何，都要停止任何进一步的尝试。
            }

        }

        // 步骤 2：从底层数据源读取实际内容
        // 仅当仍有要读取的请求字节 (readLength_ignoredByPlayerButUsedByUs > 0) 且我们不在文件末尾时（remainingLength != 0）时读取。
        if ( readLength_ignoredByPlayerButUsedByUs> 0 && remainingLength != 0) {
            // 从原始 DataSpec 中请求剩余的 `readLength_ignoredByPlayerButUsedByUs`。
            // `offset` 已在步骤 1 中根据已复制的头数据进行调整。
            int bytesReadFromBase = baseDataSource.read(buffer, offset, readLength_ignoredByPlayerButUsedByUs);
            // At the base source's end, remainingLength is set to 0 so later calls skip the base
            // source. Header bytes already copied in this call are still returned.
            if (bytesReadFromBase == -1) {
                remainingLength = 0;
                return totalPlayerBytesReadThisCall==0? -1:totalPlayerBytesReadThisCall;
            } else {
                totalPlayerBytesReadThisCall += bytesReadFromBase;
                logicalPosition += bytesReadFromBase; // 前进逻辑位置
                // -1 marks an unknown length and is kept as it is, so the check before the base
                // read stays true.
                if(remainingLength!=-1){
                    remainingLength -= bytesReadFromBase;
                }
                Log.d("DecryptableHttpDataS",String.format("read: 从基础数据源读取 %d 字节，底层剩余：%d",bytesReadFromBase,remainingLength));
            }
        }

        // 步骤 3：如果未读取任何关于请求 readLength_ignoredByPlayerButUsedByUs 的字节，则返回 -1（输入结束）。
        return totalPlayerBytesReadThisCall==0? -1:totalPlayerBytesReadThisCall;

    }

    @Override
    public void close() throws AssetDataSourceException, ContentDataSourceException,
            FileDataSourceException, HttpDataSourceException,
            RawResourceDataSourceException {
        try {
            // finally resets the state even when closing the base source throws.
            baseDataSource.close();
        } finally {
            // 始终重置所有状态，
            decryptedHeaderData = null;
            headerBytesRemaining = 0;
            totalPhysicalFileSize = 0;
            contentPhysicalOffset = 0;
            totalLogicalContentLength = 0;
            logicalPosition = 0;
            remainingLength = 0;
            isEncrypted = false;
        }
    }

    @Override
    public Map getResponseHeaders() {
        // 与未加密内容一致，转发底层源的响应头。
        return baseDataSource.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        // 与未加密内容一致，转发底层源的 URI。
        return baseDataSource.getUri();
    }
}
