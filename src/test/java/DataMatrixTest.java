/*
 * Tests the app's DataMatrixReader on symbols made by ZXing's DataMatrixWriter. It also tests the
 * app's Reed-Solomon correction (CallbackWrapper over a GaloisField) on codewords made by ZXing's
 * ReedSolomonEncoder. print() scales a module matrix into an image with a margin, and bitmap()
 * turns that into a BinaryBitmap, so the reader sees a real image rather than bare modules. The
 * correction tests compare the repaired array against the encoder's output and check the returned
 * error count.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.datamatrix.DataMatrixReader;
import app.support.CallbackWrapper;
import app.support.GaloisField;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Collections;

import org.junit.Test;

/** Area 3, job 3d: DataMatrix reading and Reed-Solomon correction, on real symbols. */
public class DataMatrixTest {
    /**
     * The text encoded in every symbol.
     */
    private static final String TEXT = "wk-user:u1024";

    @Test
    public void readsAPrintedSymbolFoundInTheImageTurnedOrGivenPure() throws Exception {
        // With width and height 0, the writer's matrix is used as it comes, one bit per module, so
        // print() scales it to 8 pixels a module before reading.
        BitMatrix printed = print(new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 0, 0));
        Result found = new DataMatrixReader().decode(bitmap(printed));
        assertEquals(TEXT, found.getText());
        assertEquals(BarcodeFormat.DATA_MATRIX, found.getBarcodeFormat());
        // A symbol found in the image reports its four corner points.
        assertEquals(4, found.getResultPoints().length);
        // The symbology identifier expected for DataMatrix in the result metadata.
        assertEquals("]d1", found.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
        // Turned a quarter or half round, the corners are ordered by their transitions first.
        for (int turn = 0; turn < 2; turn++) {
            // Each pass rotates a fresh clone, first by 90 degrees and then by 180.
            BitMatrix turned = printed.clone();
            turned.rotate(90 * (turn + 1));
            assertEquals(TEXT, new DataMatrixReader().decode(bitmap(turned)).getText());
        }
        // With the PURE_BARCODE hint, the reader takes the image as the symbol alone and, as
        // asserted, returns no result points.
        Result pure = new DataMatrixReader().decode(bitmap(printed),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals(TEXT, pure.getText());
        assertEquals(0, pure.getResultPoints().length);
    }

    @Test
    public void aSymbolWithDamagedModulesIsReadThroughTheCorrection() throws Exception {
        BitMatrix symbol = new DataMatrixWriter().encode(TEXT, BarcodeFormat.DATA_MATRIX, 0, 0);
        // Two modules inside the data region flipped: the decoder's Reed-Solomon step repairs them.
        symbol.flip(5, 5);
        // The coordinates are in modules because the flips happen before print(); ERRORS_CORRECTED
        // must then be nonzero.
        symbol.flip(8, 3);
        Result result = new DataMatrixReader().decode(bitmap(print(symbol)));
        assertEquals(TEXT, result.getText());
        assertNotEquals(0, result.getResultMetadata().get(ResultMetadataType.ERRORS_CORRECTED));
    }

    @Test
    public void reedSolomonCorrectsUpToHalfItsCheckSymbolsInBothFieldBases() throws Exception {
        // DataMatrix's field (generator base 1) with one error, then with four of five.
        int[] word = codeword(GenericGF.DATA_MATRIX_FIELD_256, 10);
        // The field parameters must describe the same field the encoder used, or the repair would
        // not give back word.
        CallbackWrapper dataMatrix = new CallbackWrapper(new GaloisField(0x012D, 256, 1));
        int[] received = word.clone();
        // An untouched 22-symbol word (12 data, 10 check) has no errors.
        assertEquals(0, dataMatrix.correctErrors(10, received));
        received[3] ^= 0x5A;
        // With 10 check symbols, up to 5 errors can be corrected; the one changed byte at index 3
        // is found and put back.
        assertEquals(1, dataMatrix.correctErrors(10, received));
        assertArrayEquals(word, received);
        received[0] ^= 1;
        received[7] ^= 0xFF;
        received[12] ^= 0x10;
        received[word.length - 1] ^= 0x33;
        // received was already repaired, so these are four new errors, at 0, 7, 12 and 21; all are
        // corrected, one below the limit of 5.
        assertEquals(4, dataMatrix.correctErrors(10, received));
        assertArrayEquals(word, received);
        // QR's field (generator base 0).
        int[] qrWord = codeword(GenericGF.QR_CODE_FIELD_256, 8);
        int[] qrReceived = qrWord.clone();
        qrReceived[2] ^= 0x21;
        qrReceived[9] ^= 0x80;
        // 8 check symbols allow 4 errors; the two at indexes 2 and 9 are repaired with the base-0
        // field.
        assertEquals(2, new CallbackWrapper(new GaloisField(0x011D, 256, 0)).correctErrors(8, qrReceived));
        assertArrayEquals(qrWord, qrReceived);
    }

    @Test
    public void reedSolomonRefusesMoreErrorsThanItCanCorrect() {
        // 4 check symbols allow at most 2 errors in this 16-symbol word.
        int[] received = codeword(GenericGF.DATA_MATRIX_FIELD_256, 4);
        for (int i = 0; i < 6; i++) {
            // Six errors, at indexes 0, 2, 4, 6, 8 and 10, each a different XOR from 0x40 to 0x45.
            received[i * 2] ^= 0x40 + i;
        }
        CallbackWrapper dataMatrix = new CallbackWrapper(new GaloisField(0x012D, 256, 1));
        // Past the limit, the decoder must throw rather than return a wrong word.
        assertThrows(ReedSolomonException.class, () -> dataMatrix.correctErrors(4, received));
    }

    /** Twelve data symbols followed by ecCount check symbols, as the library's encoder makes them. */
    private static int[] codeword(GenericGF field, int ecCount) {
        // The data values are (i * 37 + 11) & 0xFF, e.g. 11, 48 and 85 for i = 0, 1 and 2; encode
        // fills the last ecCount slots with check symbols in place.
        int[] word = new int[12 + ecCount];
        for (int i = 0; i < 12; i++) {
            word[i] = (i * 37 + 11) & 0xFF;
        }
        new ReedSolomonEncoder(field).encode(word, ecCount);
        return word;
    }

    /** The symbol printed 8 pixels a module with a 40-pixel white margin. */
    private static BitMatrix print(BitMatrix symbol) {
        // Each dimension gets 80 extra pixels, 40 on each side, so a module at (2, 3) fills pixels
        // 56 to 63 across and 64 to 71 down.
        BitMatrix printed = new BitMatrix(symbol.getWidth() * 8 + 80, symbol.getHeight() * 8 + 80);
        for (int y = 0; y < symbol.getHeight(); y++) {
            for (int x = 0; x < symbol.getWidth(); x++) {
                if (symbol.get(x, y)) {
                    printed.setRegion(40 + x * 8, 40 + y * 8, 8, 8);
                }
            }
        }
        return printed;
    }

    private static BinaryBitmap bitmap(BitMatrix matrix) {
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Set bits become opaque black and clear bits white, in row-major order;
                // HybridBinarizer then turns the luminance back into bits.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));
    }
}
