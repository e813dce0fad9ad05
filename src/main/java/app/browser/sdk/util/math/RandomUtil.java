package app.browser.sdk.util.math;

import java.util.Random;

/**
 * Random numbers of the library.
 */
public final class RandomUtil {

    private static final Random random = new Random();

    /**
     * @return a number from 0 to bound - 1
     */
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
