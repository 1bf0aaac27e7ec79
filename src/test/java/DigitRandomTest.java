/*
 * Checks DigitRandom by behaviour rather than by fixed numbers. Many nextDouble draws must fall in
 * [0,1), two generators seeded alike must produce identical streams, and nextIntInRange must treat
 * both bounds as inclusive.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** DigitRandom's draws and seeding. */
public class DigitRandomTest {

    @Test
    public void nextDoubleStaysInUnitInterval() {
        DigitRandom random = new DigitRandom();
        for (int i = 0; i < 10000; i++) {
            double value = random.nextDouble();
            assertTrue(value + " out of [0,1)", value >= 0 && value < 1);
        }
    }

    @Test
    public void sameSeedGivesSameSequence() {
        DigitRandom one = new DigitRandom();
        DigitRandom two = new DigitRandom();
        // Only the equality of the two streams matters here, not the seed values.
        one.seed(9999, 17, 4095, 9999);
        two.seed(9999, 17, 4095, 9999);
        for (int i = 0; i < 100; i++) {
            // A delta of 0 demands bit-for-bit equal doubles.
            assertEquals(one.nextDouble(), two.nextDouble(), 0);
        }
    }

    @Test
    public void nextIntInRangeStaysWithinBounds() {
        DigitRandom random = new DigitRandom();
        boolean[] seen = new boolean[4];
        for (int i = 0; i < 1000; i++) {
            int value = random.nextIntInRange(3, 6);
            assertTrue(value + " out of 3..6", value >= 3 && value <= 6);
            seen[value - 3] = true;
        }
        // With 1000 draws over four values, all four flags must end true, which shows that both 3
        // and 6 are reachable.
        assertEquals("[true, true, true, true]", java.util.Arrays.toString(seen));
        // Equal bounds must give that single value.
        assertEquals(7, random.nextIntInRange(7, 7));
    }

}
