package com.taldanix.nt.common.util;

import java.util.Random;

public class CommonUtil {
    final static double EPSILON = 0.000001;
    final static long Z0 = 0L;

    public static int compare(double d) {
        // Values within ±0.000001 count as zero.
        return ((d > EPSILON) ? 1 : ((d < -EPSILON) ? -1 : 0));
    }

    public static int compare(long l) {
        return ((l > Z0) ? 1 : ((l < Z0) ? -1 : 0));
    }

    public static boolean isTrue(int x) {
        return x != 0;
    }

    public static boolean isFalse(int x) {
        return !isTrue(x);
    }

    public static boolean getBoolean(int x) {
        return x != 0;
    }

    public static int getInteger(boolean f) {
        return (f == false) ? 0 : 1;
    }

    public static boolean isZero(double d) {
        boolean f = false;
        if ((d > -EPSILON) && (d < EPSILON)) {
            f = true;
        }

        return f;
    }

    public static boolean isEmpty(String str) {
        boolean f = false;
        if (null == str) {
            f = true;
        } else {
            if (1 > str.length()) {
                f = true;
            }
        }
        return f;
    }

    public static boolean isEmptyString(String str) {
        boolean f = false;
        // The literal text "null" also counts as empty; isEmpty is checked first, so equals is
        // never called on null.
        if ((true == isEmpty(str)) || (true == str.equals("null"))) {
            f = true;
        }
        return f;
    }

    public static boolean isSpace(String str) {
        // Whitespace-only strings count as blank.
        return ((str == null) || (str.trim().length() == 0));
    }

    // Judge if x lies between a and b, both ends inclusive, in either order
    public static boolean isInRange(int a, int b, int x) {
        boolean f = false;
        int fromValue = Math.min(a, b);
        int toValue = Math.max(a, b);

        if ((x >= fromValue) && (x <= toValue)) {
            f = true;
        }
        return f;
    }

    // Judge if x lies between a and b, both ends inclusive, in either order
    public static boolean isInRange(long a, long b, long x) {
        boolean f = false;
        long fromValue = Math.min(a, b);
        long toValue = Math.max(a, b);

        if ((x >= fromValue) && (x <= toValue)) {
            f = true;
        }
        return f;
    }

    // Judge if x lies between a and b, both ends inclusive, in either order
    public static boolean isInRange(double a, double b, double x) {
        boolean f = false;
        double fromValue = Math.min(a, b);
        double toValue = Math.max(a, b);

        if ((x >= fromValue) && (x <= toValue)) {
            f = true;
        }
        return f;
    }

    /* 
     * Generate a random number between "from" and "to",
     * such that from <= Result <= to
     */
    public static int random(int from, int to) {
        int a = from;
        int b = to;

        if (from > to) {
            a = to;
            b = from;
        }
        Random rand = new Random();
        // nextInt gives 0..b-a, which is moved into a..b. Example: a=-3, b=3: nextInt(7) - 3.
        return (rand.nextInt(b - a + 1) + a);
    }

    /* 
     * Generate a random number between "from" and "to",
     * such that from <= Result <= to
     */
    public static int random(int from, int to, long seed) {
        int a = from;
        int b = to;

        if (from > to) {
            a = to;
            b = from;
        }
        // The same seed always gives the same result.
        Random rand = new Random(seed);
        return (rand.nextInt(b - a + 1) + a);
    }

    /*
     *  50% probability to return true or false.
     */
    public static boolean random() {
        boolean ret = false;
        // Even values from 1 to 100 make exactly half the range.
        int a = random(1, 100);
        if ((a % 2) == 0) {
            ret = true;
        }
        return ret;
    }
}
