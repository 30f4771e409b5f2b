/*
 * Thin wrappers over java.util.Arrays.sort. Each sorts the given array in place and returns the
 * same reference, so a call can be used inline. A null array throws NullPointerException from
 * Arrays.sort.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public class ArraySorts
{
    public static byte[] sortBytes(final byte[] array) {
        Arrays.sort(array);
        return array;
    }
    
    public static char[] sortChars(final char[] array) {
        Arrays.sort(array);
        return array;
    }
    
    /**
     * Ordering follows Double.compare, so -0.0 sorts before 0.0 and NaN values go to the end.
     */
    public static double[] sortDoubles(final double[] array) {
        Arrays.sort(array);
        return array;
    }
    
    public static float[] sortFloats(final float[] array) {
        Arrays.sort(array);
        return array;
    }
    
    public static int[] sortInts(final int[] array) {
        Arrays.sort(array);
        return array;
    }
    
    public static long[] sortLongs(final long[] array) {
        Arrays.sort(array);
        return array;
    }
    
    /**
     * Elements must be mutually Comparable, otherwise Arrays.sort throws ClassCastException.
     */
    public static <T> T[] sortObjects(final T[] array) {
        Arrays.sort(array);
        return array;
    }
    
    public static <T> T[] sortObjectsWithComparator(final T[] array, final Comparator<? super T> comparator) {
        Arrays.sort(array, comparator);
        return array;
    }
    
    public static short[] sortShorts(final short[] array) {
        Arrays.sort(array);
        return array;
    }
}
