package com.belvoro.mxj.utils;

import java.util.Random;

/**
 * Random pauses between batch print jobs.
 */
public class RandomUntil {

    private static final Random RANDOM = new Random();

    /**
     * A whole number from 0 to max inclusive; 0 when max is not positive.
     */
    public static int getNum(int max) {
        if (max <= 0) {
            return 0;
        }
        return RANDOM.nextInt(max + 1);
    }
}
