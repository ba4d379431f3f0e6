/*
 * Serves two unrelated roles, chosen by the constructor. The first constructor fills owner, kind
 * and payload for a callback. The second wraps a BitMatrix together with a WhiteRectangleDetector.
 * isValid and transitionsBetween read image, so they only work on instances built from a
 * BitMatrix.
 */
package app.sync2;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import login.BootErrorCallback;

/**
 * Holds what a popup or player callback works on (owner, payload, player); built from a black
 * and white image it is the Data Matrix corner detector's helper, which walks lines through the
 * image and moves candidate corners.
 */
public final class PopupHost implements BootErrorCallback {
    public Object owner;
    public Object payload;
    public Object player;
    public int kind;
    public BitMatrix image;
    public Object rectangleDetector;

    /**
     * image stays null on this path, so isValid and transitionsBetween cannot be used on an
     * instance built this way.
     */
    public PopupHost(Object owner, int kind, Object payload, boolean flag) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    public PopupHost(BitMatrix image) throws NotFoundException {
        this.image = image;
        // WhiteRectangleDetector's constructor throws NotFoundException when the image is too
        // small for its initial search window, and that exception passes on to the caller.
        this.rectangleDetector = new WhiteRectangleDetector(image);
    }

    /** Whether the point lies inside the image. */
    public boolean isValid(ResultPoint point) {
        float x = point.getX();
        float y = point.getY();
        return x >= 0 && x < image.getWidth() && y > 0 && y < image.getHeight();
    }

    /** Counts black/white changes along the straight line from one point to the other. */
    public int transitionsBetween(ResultPoint from, ResultPoint to) {
        int fromX = (int) from.getX();
        int fromY = (int) from.getY();
        int toX = (int) to.getX();
        // Fractional coordinates are truncated, and only the end y is clamped to the last row. For
        // example, with height 100 and to.y of 100.4, toY becomes 99.
        int toY = Math.min(image.getHeight() - 1, (int) to.getY());
        // A Bresenham line walk. For lines steeper than 45 degrees, x and y are swapped so the
        // loop always steps one pixel along the longer axis. image.get swaps them back when
        // reading.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // The error term starts at minus half the long distance. Example: (0,0) to (4,2) gives dx
        // 4, dy 2 and error -2, and the loop reads pixels (0,0), (1,0), (2,1) and (3,1). The end
        // pixel itself is never read.
        int error = -dx / 2;
        int yStep = fromY < toY ? 1 : -1;
        int xStep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // The start pixel sets the initial colour. It is read again on the first pass of the loop,
        // where it counts no transition.
        boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
        for (int x = fromX, y = fromY; x != toX; x += xStep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;
            if (error > 0) {
                // Ends the walk if y is already on the end row and would otherwise step past it.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }
        return transitions;
    }

    /** The point one div+1-th of the way from one point towards the other. */
    public static ResultPoint shift(ResultPoint from, ResultPoint to, int div) {
        // Each axis moves by its distance divided by div+1. For example, from (0,0) to (10,20)
        // with div 4 gives (2,4), one fifth of the way.
        float x = (to.getX() - from.getX()) / (div + 1);
        float y = (to.getY() - from.getY()) / (div + 1);
        return new ResultPoint(from.getX() + x, from.getY() + y);
    }

    /** The point moved one pixel further away from (fromX, fromY) on each axis. */
    public static ResultPoint moveAway(ResultPoint point, float fromX, float fromY) {
        float x = point.getX();
        float y = point.getY();
        // A coordinate equal to the reference point counts as not smaller and moves by +1. For
        // example, (5,5) moved away from (10,2) becomes (4,6).
        x = x < fromX ? x - 1 : x + 1;
        y = y < fromY ? y - 1 : y + 1;
        return new ResultPoint(x, y);
    }
}
