/*
 * Decodes a Data Matrix symbol from a binarized bitmap and returns its text, raw bytes and corner
 * points as a ZXing Result with metadata attached. Without the PURE_BARCODE hint, it finds a
 * rectangle with a WhiteRectangleDetector and uses the transition counts along its edges to order
 * the corners. It then estimates the fourth corner, derives even module counts and samples the
 * module grid through a perspective transform. With the hint, it assumes an upright symbol with no
 * quiet-zone detection and samples one pixel per module. A corner or size that cannot be located
 * throws NotFoundException, and decoding errors propagate from the shared Decoder.
 */
package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.datamatrix.decoder.Decoder;

import java.util.ArrayList;
import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.PerspectiveTransform;
import com.google.zxing.common.detector.WhiteRectangleDetector;
import app.sync2.PopupHost;

public final class DataMatrixReader implements Reader {
    /**
     * Zero-length array used as the points of pure-barcode results, which carry no corner
     * locations.
     */
    public static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];
    public final Decoder decoder = new Decoder();

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap) throws ChecksumException, FormatException, NotFoundException {
        // Passes no hints, so this overload always takes the detection path.
        return decode(binaryBitmap, null);
    }

    @Override
    public final Result decode(BinaryBitmap binaryBitmap, Map<DecodeHintType, ?> enumMap) throws ChecksumException, FormatException, NotFoundException {
        Decoder decoder = this.decoder;
        DecoderResult decoded;
        ResultPoint[] points;
        // Only the presence of the PURE_BARCODE key matters; its value is never read, and a null
        // map selects detection.
        if (enumMap == null || !enumMap.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix image = binaryBitmap.getBlackMatrix();
            PopupHost detector = new PopupHost(image);
            ResultPoint[] found = ((WhiteRectangleDetector) detector.rectangleDetector).detect();
            // Indices 0, 1, 3, 2 are taken in that order so that A→B→C→D→A are the four sides
            // whose transitions are counted below.
            ResultPoint pointA = found[0];
            ResultPoint pointB = found[1];
            ResultPoint pointC = found[3];
            ResultPoint pointD = found[2];
            int transitionsAB = detector.transitionsBetween(pointA, pointB);
            int transitionsBC = detector.transitionsBetween(pointB, pointC);
            int transitionsCD = detector.transitionsBetween(pointC, pointD);
            int transitionsDA = detector.transitionsBetween(pointD, pointA);
            ResultPoint[] corners = {pointD, pointA, pointB, pointC};
            // Rotate the corners so that the edge with the fewest transitions comes first.
            int minTransitions = transitionsAB;
            // A later edge wins only with a strictly smaller count, so ties keep the earlier edge.
            // For example, with AB=10, BC=3, CD=12 and DA=3, rotation becomes 1 and DA does not
            // replace it.
            int rotation = 0;
            if (minTransitions > transitionsBC) {
                minTransitions = transitionsBC;
                rotation = 1;
            }
            if (minTransitions > transitionsCD) {
                minTransitions = transitionsCD;
                rotation = 2;
            }
            if (minTransitions > transitionsDA) {
                rotation = 3;
            }
            // In every case the edge with the fewest transitions ends up between corners[1] and
            // corners[2], with the point before it in corners[0].
            switch (rotation) {
                case 0:
                    corners[0] = pointD;
                    corners[1] = pointA;
                    corners[2] = pointB;
                    corners[3] = pointC;
                    break;
                case 1:
                    corners[0] = pointA;
                    corners[1] = pointB;
                    corners[2] = pointC;
                    corners[3] = pointD;
                    break;
                case 2:
                    corners[0] = pointB;
                    corners[1] = pointC;
                    corners[2] = pointD;
                    corners[3] = pointA;
                    break;
                case 3:
                    corners[0] = pointC;
                    corners[1] = pointD;
                    corners[2] = pointA;
                    corners[3] = pointB;
                    break;
            }
            ResultPoint first = corners[0];
            ResultPoint second = corners[1];
            ResultPoint third = corners[2];
            ResultPoint fourth = corners[3];
            // Shift distance is four times one more than the transition count on the first–fourth
            // side, so 9 transitions gives (9+1)*4 = 40.
            int shiftDistance = (detector.transitionsBetween(first, fourth) + 1) * 4;
            ResultPoint shiftedSecond = PopupHost.shift(second, third, shiftDistance);
            ResultPoint shiftedThird = PopupHost.shift(third, second, shiftDistance);
            // Decides which end of the low-transition edge becomes corners[1]. The if branch keeps
            // second there, and the else branch rotates by one so that third takes that slot.
            if (detector.transitionsBetween(shiftedSecond, first) < detector.transitionsBetween(shiftedThird, fourth)) {
                corners[0] = first;
                corners[1] = second;
                corners[2] = third;
                corners[3] = fourth;
            } else {
                corners[0] = second;
                corners[1] = third;
                corners[2] = fourth;
                corners[3] = first;
            }
            ResultPoint sideStart = corners[0];
            ResultPoint cornerPoint = corners[1];
            ResultPoint sideEnd = corners[2];
            ResultPoint approxFourth = corners[3];
            int transitionsStartFourth = detector.transitionsBetween(sideStart, approxFourth);
            // Each end of the side is moved toward cornerPoint by a distance scaled from the
            // transition count of the opposite side, so the later counts start just inside the
            // symbol.
            ResultPoint shiftedStart = PopupHost.shift(sideStart, cornerPoint, (detector.transitionsBetween(cornerPoint, approxFourth) + 1) * 4);
            ResultPoint shiftedEnd = PopupHost.shift(sideEnd, cornerPoint, (transitionsStartFourth + 1) * 4);
            int transitionsFromStart = detector.transitionsBetween(shiftedStart, approxFourth);
            int transitionsFromEnd = detector.transitionsBetween(shiftedEnd, approxFourth);
            float endX = sideEnd.getX();
            float cornerX = cornerPoint.getX();
            float stepsFromStart = transitionsFromStart + 1;
            float fourthX = approxFourth.getX();
            float endY = sideEnd.getY();
            float cornerY = cornerPoint.getY();
            float fourthY = approxFourth.getY();
            // First fourth-corner candidate: approxFourth plus the corner→end vector divided by
            // one more than transitionsFromStart. For example, a 100-pixel x difference and 19
            // transitions add 5 to fourthX. The alternative uses the corner→start vector divided
            // by transitionsFromEnd+1.
            ResultPoint fourthCorner = new ResultPoint((endX - cornerX) / stepsFromStart + fourthX, (endY - cornerY) / stepsFromStart + fourthY);
            float startDx = sideStart.getX() - cornerX;
            float stepsFromEnd = transitionsFromEnd + 1;
            float alternativeY = (sideStart.getY() - cornerY) / stepsFromEnd + fourthY;
            ResultPoint alternative = new ResultPoint(startDx / stepsFromEnd + fourthX, alternativeY);
            // If neither candidate is valid, fourthCorner becomes null and NotFoundException is
            // thrown. If only one is valid, that one is used. If both are valid, the first is kept
            // only when its summed transitions exceed the alternative's, so ties choose the
            // alternative.
            if (!detector.isValid(fourthCorner)) {
                if (!detector.isValid(alternative)) {
                    fourthCorner = null;
                } else {
                    fourthCorner = alternative;
                }
            } else if (detector.isValid(alternative)) {
                int fromStartFirst = detector.transitionsBetween(shiftedStart, fourthCorner);
                int sumFirst = detector.transitionsBetween(shiftedEnd, fourthCorner) + fromStartFirst;
                int fromStartAlternative = detector.transitionsBetween(shiftedStart, alternative);
                if (sumFirst <= detector.transitionsBetween(shiftedEnd, alternative) + fromStartAlternative) {
                    fourthCorner = alternative;
                }
            }
            // corners[3] is written before the null check. The following code reads corners[0..2]
            // together with fourthCorner, which is now known to be non-null.
            corners[3] = fourthCorner;
            if (fourthCorner == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            ResultPoint pointFirst = corners[0];
            ResultPoint pointSecond = corners[1];
            ResultPoint pointThird = corners[2];
            int stepsFirst = detector.transitionsBetween(pointFirst, fourthCorner) + 1;
            ResultPoint shiftedFirst = PopupHost.shift(pointFirst, pointSecond, (detector.transitionsBetween(pointThird, fourthCorner) + 1) * 4);
            ResultPoint shiftedThirdPoint = PopupHost.shift(pointThird, pointSecond, stepsFirst * 4);
            int transitionsFirst = detector.transitionsBetween(shiftedFirst, fourthCorner);
            int dimensionFirst = transitionsFirst + 1;
            int transitionsThird = detector.transitionsBetween(shiftedThirdPoint, fourthCorner);
            int dimensionThird = transitionsThird + 1;
            // Module counts are forced to be even.
            int evenFirst = (dimensionFirst & 1) == 1 ? transitionsFirst + 2 : dimensionFirst;
            int evenThird = (dimensionThird & 1) == 1 ? transitionsThird + 2 : dimensionThird;
            // The centroid of the four corners is the reference point that moveAway receives with
            // each corner.
            float centerX = (pointFirst.getX() + pointSecond.getX() + pointThird.getX() + fourthCorner.getX()) / 4.0f;
            float centerY = (pointFirst.getY() + pointSecond.getY() + pointThird.getY() + fourthCorner.getY()) / 4.0f;
            ResultPoint movedFirst = PopupHost.moveAway(pointFirst, centerX, centerY);
            ResultPoint movedSecond = PopupHost.moveAway(pointSecond, centerX, centerY);
            ResultPoint movedThird = PopupHost.moveAway(pointThird, centerX, centerY);
            ResultPoint movedFourth = PopupHost.moveAway(fourthCorner, centerX, centerY);
            int shiftThird = evenThird * 4;
            ResultPoint shiftedMoved = PopupHost.shift(movedFirst, movedSecond, shiftThird);
            int shiftFirst = evenFirst * 4;
            // Each grid corner starts from the moved corner of the same index. It is shifted first
            // along one side by evenThird*4 and then along the adjacent side by evenFirst*4.
            ResultPoint[] grid = {PopupHost.shift(shiftedMoved, movedFourth, shiftFirst), PopupHost.shift(PopupHost.shift(movedSecond, movedFirst, shiftThird), movedThird, shiftFirst), PopupHost.shift(PopupHost.shift(movedThird, movedFourth, shiftThird), movedSecond, shiftFirst), PopupHost.shift(PopupHost.shift(movedFourth, movedThird, shiftThird), movedFirst, shiftFirst)};
            ResultPoint gridA = grid[0];
            ResultPoint gridB = grid[1];
            ResultPoint gridC = grid[2];
            ResultPoint gridD = grid[3];
            // Module counts are measured again on the refined grid, along edges A–D and C–D, and
            // rounded up to even as before.
            int edgeAD = detector.transitionsBetween(gridA, gridD);
            int columns = edgeAD + 1;
            int edgeCD = detector.transitionsBetween(gridC, gridD);
            int rows = edgeCD + 1;
            if ((columns & 1) == 1) {
                columns = edgeAD + 2;
            }
            if ((rows & 1) == 1) {
                rows = edgeCD + 2;
            }
            // Nearly square symbols are sampled as square.
            if (columns * 4 < rows * 6 && rows * 4 < columns * 6) {
                columns = Math.max(columns, rows);
                rows = columns;
            }
            // Module centres run from 0.5 to n−0.5. The transform maps the sample grid's corners
            // onto gridA, gridD, gridC and gridB in that order, so each sample falls on a module
            // centre.
            float right = columns - 0.5f;
            float bottom = rows - 0.5f;
            float gridBX = gridB.getX();
            BitMatrix bits = GridSampler.getInstance().sampleGrid(image, columns, rows, PerspectiveTransform.quadrilateralToQuadrilateral(0.5f, 0.5f, right, 0.5f, right, bottom, 0.5f, bottom, gridA.getX(), gridA.getY(), gridD.getX(), gridD.getY(), gridC.getX(), gridC.getY(), gridBX, gridB.getY()));
            decoded = decoder.decode(bits);
            // Points are reported in A, B, C, D order, which differs from the A, D, C, B order
            // used for the transform.
            points = new ResultPoint[]{gridA, gridB, gridC, gridD};
        } else {
            // Pure barcode: sample one bit per module straight from the image.
            BitMatrix image = binaryBitmap.getBlackMatrix();
            // Either array is null when the image has no black pixel, and that case throws
            // NotFoundException below.
            int[] topLeft = image.getTopLeftOnBit();
            int[] bottomRight = image.getBottomRightOnBit();
            if (topLeft != null && (bottomRight != null)) {
                int width = image.getWidth();
                int x = topLeft[0];
                int y = topLeft[1];
                // Walks right along the top row from the first black pixel. The length of that
                // black run is taken as the module size, so the top-left module must be black.
                while (x < width && image.get(x, y)) {
                    x++;
                }
                // A run that reaches the image edge has no white end, so no module size can be
                // measured.
                if (x != width) {
                    int moduleSize = x - topLeft[0];
                    if (moduleSize != 0) {
                        int top = topLeft[1];
                        int bottom = bottomRight[1];
                        int left = topLeft[0];
                        // Integer division truncates. For example, left 10, right 109 and module 5
                        // give 100/5 = 20 columns, and any partial module at the edge is dropped.
                        int columns = (((bottomRight[0] - left) + 1) / moduleSize) + 0;
                        int rows = (((bottom - top) + 1) / moduleSize) + 0;
                        if (columns > 0 && rows > 0) {
                            // Sampling starts half a module in, so a 5-pixel module is read at
                            // offset 2 from its left and top edges.
                            int startY = top + (moduleSize / 2);
                            int startX = left + (moduleSize / 2);
                            BitMatrix bits = new BitMatrix(columns, rows);
                            for (int row = 0; row < rows; row++) {
                                int sampleY = (row * moduleSize) + startY;
                                for (int column = 0; column < columns; column++) {
                                    if (image.get((column * moduleSize) + startX, sampleY)) {
                                        bits.set(column, row);
                                    }
                                }
                            }
                            decoded = decoder.decode(bits);
                        } else {
                            throw NotFoundException.getNotFoundInstance();
                        }
                    } else {
                        throw NotFoundException.getNotFoundInstance();
                    }
                } else {
                    throw NotFoundException.getNotFoundInstance();
                }
            } else {
                throw NotFoundException.getNotFoundInstance();
            }
            points = EMPTY_POINTS;
        }
        Result result = new Result(decoded.getText(), decoded.getRawBytes(), points, BarcodeFormat.DATA_MATRIX);
        // Byte segments are copied into a new list and attached only when the decoder returns
        // them.
        ArrayList byteSegments = decoded.getByteSegments() == null ? null : new ArrayList<>(decoded.getByteSegments());
        if (byteSegments != null) {
            result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
        }
        String ecLevel = decoded.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        // The count of corrected errors is always attached, even when it is zero.
        result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoded.getErrorsCorrected());
        // Prefixes the decoder's modifier with "]d", the AIM symbology identifier for Data Matrix.
        result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + decoded.getSymbologyModifier());
        return result;
    }
}
