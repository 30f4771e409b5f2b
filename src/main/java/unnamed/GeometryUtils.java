/*
 * Static numeric and geometry helpers: inclusive range checks, clamping, floor division and
 * modulo, point addition, linear interpolation, turning PathData segments into an android Path,
 * and collecting matching resolvers. appendPathData uses the shared static TEMP_POINT to track the
 * pen position from one segment to the next.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class GeometryUtils {
    /**
     * Overwritten on every appendPathData call, where it holds the end point of the last segment
     * drawn.
     */
    public static PointF TEMP_POINT = new PointF();

    /* Return true if value is in range (inclusive) */
    public static boolean inRange(float value,float min,float max) {
       return value >= min && value <= max;
    }

    public static float clamp(float value,float min,float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value,int min,int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Rounds toward negative infinity. For -7/2, c is -3, the signs differ and -7 % 2 is -1, so
     * the result is -4. A b of 0 throws ArithmeticException.
     */
    public static int floorDivInt(int a, int b) {
        int c = a / b;
        //down rounding is needed only if signs of a and b are different
        if ((a ^ b) >= 0 || a % b == 0)
            return c;
        else
            return c-1;
    }

    /**
     * Both arguments are truncated toward zero before the modulo, so 5.9 and 2.9 act as 5 and 2.
     */
    public static int floorModFloat(float a, float b) {
        return floorModInt((int)a, (int)b);
    }

    /**
     * The result takes the sign of b: -7 mod 2 is -7 - 2*(-4) = 1.
     */
    public static int floorModInt(int a, int b) {
        return a - b * floorDivInt(a, b);
    }

    public static PointF add(PointF a, PointF b) {
        return new PointF(a.x+b.x, a.y+b.y);
    }

    public static void appendPathData(PathData p_app, Path out_p) {
        // Clears out_p first, so afterwards it holds only this path.
        out_p.reset();
        PointF s = p_app.getStart();
        out_p.moveTo(s.x, s.y);
        TEMP_POINT.set(s.x, s.y);
        for(int i = 0; i < p_app.getSegments().size(); ++i) {
            PointTriple t = (PointTriple) p_app.getSegments().get(i);
            PointF n1 = t.getFirst();
            PointF n2 = t.getSecond();
            PointF n3 = t.getThird();
            // A segment whose first control point is the current point and whose second control
            // point equals its end is drawn as a straight line.
            if(n1.equals(TEMP_POINT) && n2.equals(n3)) {
                out_p.lineTo(n3.x, n3.y);
            } else {
                out_p.cubicTo(n1.x, n1.y, n2.x, n2.y, n3.x, n3.y);
            }
            TEMP_POINT.set(n3.x, n3.y);
        }

        if(p_app.isClosed()) {
            out_p.close();
        }
    }

    /** return start + a*(end-start) */
    public static double lerpDouble(double start, double end, @FloatRange(from=0f, to=1f) double a) {
        return start + a*(end-start);
    }
    public static float lerpFloat(float start, float end, @FloatRange(from=0f, to=1f) float a) {
        return start + a*(end-start);
    }
    public static int lerpInt(int start, int end, @FloatRange(from=0f, to=1f) float a) {
        // The cast truncates toward zero: lerpInt(0, 10, 0.25f) gives 2.
        return (int)(start + a*(end-start));
    }

    /**
     * Adds what parentResolver resolves for the item's name, with the item attached. This happens
     * only when resolver matches that name under initiallyOpen.
     */
    public static void collectMatching(KeyResolver resolver, int initiallyOpen, /*in/out*/List<KeyResolver> matching, KeyResolver parentResolver, NamedItem3 item) {
        if(resolver.matches(item.getName(), initiallyOpen)) {
            matching.add(parentResolver.resolve(item.getName()).attach(item));
        }
    }
}
