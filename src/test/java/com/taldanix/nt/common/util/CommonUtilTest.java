/*
 * Checks that CommonUtil.random, with and without a seed, stays inside an all-negative range over
 * 200 draws, and that a range spanning zero gives a value above zero at least once.
 */
package com.taldanix.nt.common.util;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class CommonUtilTest {

    @Test
    public void randomCoversARangeBelowOrAcrossZero() {
        boolean aboveZero = false;
        for (int i = 0; i < 200; i++) {
            int below = CommonUtil.random(-3, -1);
            assertTrue(below >= -3 && below <= -1);
            int seeded = CommonUtil.random(-3, -1, i);
            assertTrue(seeded >= -3 && seeded <= -1);
            aboveZero |= CommonUtil.random(-3, 3) > 0;
        }
        assertTrue(aboveZero);
    }
}
