/*
 * Does one of two jobs, chosen by the constructor. The file form copies a file into
 * ListUtils.getEncryptedDir() with its first bytes XORed by a random key. The allocator form hands
 * out the next job id kept in WorkDatabase preferences. call() branches on mode and returns a
 * File, an Int id or null.
 */
package app.upload

import android.util.Log
import androidx.work.impl.WorkDatabase
import app.captcha.ListUtils
import app.group.JobIdAllocator
import androidx.work.impl.model.Preference
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.security.SecureRandom
import java.util.Arrays
import java.util.concurrent.Callable

class FileEncryptCallable : Callable<Any?> {
    private var mode: Int = -1
    private var file: File? = null
    private var option: Int = -1
    private var allocator: JobIdAllocator? = null

    constructor(file: File?, option: Int) {
        this.option = option
        this.mode = 0
        this.file = file
    }

    constructor(allocator: JobIdAllocator?, option: Int) {
        this.option = option
        this.mode = 1
        this.allocator = allocator
    }

    override fun call(): Any? {
        if (mode == 0) {
            //加密文件

            if (option == 4) {
                // Option 4 skips the transformation and returns the source file unchanged.
                return file
            }
            // Missing, non-regular or empty files give null before any output file is created.
            if (!file!!.exists() || !file!!.isFile || file!!.length() <= 0) {
                return null;
            }
            val random = SecureRandom()
            // A new 32-byte random key is made on every call and written as the last 32 bytes of
            // the output.
            val key = ByteArray(32)
            random.nextBytes(key)
            try {
                val rawFile = RandomAccessFile(file, "r")
                try {
                    val hq = ListUtils.getEncryptedDir()
                    val dir = File(hq)
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    val encryptedFile = File(dir, file!!.name)
                    val encryptedRaf = RandomAccessFile(encryptedFile, "rw")
                    val fileLength = rawFile.length()
                    var iVValue: String = "TNAWsTEbzLbD"
                    encryptedRaf.write(iVValue.toByteArray())

                    // Only the first min(length, 128) bytes are transformed: 40 for a 40-byte
                    // file, 128 for anything longer.
                    val bytesRead: Int =
                        Math.min(fileLength, 128).toInt()
                    if (bytesRead <= 0) {
                        return null
                    }
                    val firstBuffer = ByteArray(bytesRead)
                    rawFile.readFully(firstBuffer, 0, bytesRead)
                    Log.d(
                        "Encrypt",
                        "encryptFile: 加密前前128字节的内容${Arrays.toString(firstBuffer)}",
                    )

                    for (i in 0 until bytesRead) {
                        // Byte i is XORed with key[i % 32], so with at most 128 bytes each key
                        // byte is used up to four times.
                        firstBuffer[i] = (firstBuffer[i].toInt() xor key[i % key.size].toInt()).toByte()
                    }
                    Log.d(
                        "Encrypt",
                        "encryptFile: 加密后前128字节的内容${Arrays.toString(firstBuffer)}",
                    )

                    encryptedRaf.write(firstBuffer)

                    // readFully left the read pointer at byte 128, so this loop copies the rest
                    // unchanged. Files of 128 bytes or less were already fully read.
                    if (fileLength > 128) {
                        val buffer = ByteArray(4096)
                        var bytesReadd: Int = 0
                        while ((rawFile.read(buffer).also { bytesReadd = it }) != -1) {
                            encryptedRaf.write(buffer, 0, bytesReadd)
                        }
                    }

                    encryptedRaf.write(key)
                    encryptedRaf.close()
                    // The expected size is header + original length + 32. For example, a 1000-byte
                    // file gives header size + 1032. Any other size deletes the output and returns
                    // null.
                    if (encryptedFile.length() != (iVValue.toByteArray().size + fileLength + 32)) {
                        encryptedFile.delete()
                        return null
                    }
                    if (encryptedFile.length() <= iVValue.toByteArray().size + 32) {
                        return null
                    }
                    return encryptedFile


                } finally {
                    rawFile.close()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        } else {
            val database = allocator!!.value as WorkDatabase
            val jobId: Int
            val currentId =
                database.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt()
            if (currentId == null) {
                jobId = 0
            } else {
                jobId = currentId
            }
            // The stored next id wraps from Int.MAX_VALUE to 0.
            val newId = if (jobId == Int.Companion.MAX_VALUE) 0 else (jobId + 1)
            database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", newId.toLong()))
            // option is the largest id allowed. If 5 is stored and option is 10, the call returns
            // 5 and stores 6. If 11 is stored, it stores 12, then overwrites that with 1 and
            // returns 0.
            if (jobId < 0 || jobId > option) {
                database.preferenceDao().insertPreference(
                    Preference(
                        "next_job_scheduler_id",
                        1L
                    )
                )
                return 0
            }
            return jobId
        }
    }
}
