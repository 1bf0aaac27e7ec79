/*
 * Exercises the value types through small test subclasses. An EquatableValue is equal only to a
 * ValueHolder whose value it matches, ValuedShapes sort largest value first with a 1e-7 tolerance,
 * and MathUtils.sign maps tiny magnitudes to 0.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.util.Arrays;
import org.junit.Test;

/** EquatableValue against ValueHolder, ValuedShape ordering and MathUtils.sign. */
public class ValueTest {

    static class Number extends EquatableValue {
        final double n;
        Number(double n) {  this.n = n;  }
        boolean matchesValue(AbstractValue value) {
            // Only another Number with exactly the same n matches; NaN never matches, because NaN
            // == NaN is false.
            return value instanceof Number && ((Number) value).n == n;
        }
        public int hashCode() {  return Double.hashCode(n);  }
    }

    static class Shape extends ValuedShape {
        final double v;
        Shape(double v) {  this.v = v;  }
        /**
         * paint and transform are stubs; only value() drives the ordering.
         */
        public void paint(Graphics g, RenderContext rc) {}
        public double value() {  return v;  }
        public ValuedShape transform(Viewport vp) {  return this;  }
    }

    @Test
    public void equatableValueEqualsHolderOfMatchingValue() {
        Number two = new Number(2);
        assertTrue(two.equals(new ValueHolder(new Number(2))));
        assertFalse(two.equals(new ValueHolder(new Number(3))));
        // A bare Number with an equal n is not equal, because equals compares against holders
        // only.
        assertFalse(two.equals(new Number(2)));
        assertSame(two, two.asSelf());
    }

    @Test
    public void shapesSortLargestFirst() {
        Shape small = new Shape(1), large = new Shape(5), middle = new Shape(3);
        Shape[] shapes = {small, large, middle};
        // Arrays.sort uses compareTo, which orders the shapes by descending value.
        Arrays.sort(shapes);
        assertArrayEquals(new Shape[] {large, middle, small}, shapes);
        // A difference of 1e-7 counts as equal.
        assertEquals(0, small.compareTo(new Shape(1 + 1.0E-7)));
        // Comparing with a non-shape gives 0 instead of throwing.
        assertEquals(0, small.compareTo("not a shape"));
    }

    @Test
    public void signTreatsValuesNearZeroAsZero() {
        // A magnitude of 9e-7 gives 0 while 2e-6 gives 1, so the cut-off lies between those two
        // values.
        assertEquals(0, MathUtils.sign(-9.0E-7), 0);
        assertEquals(1, MathUtils.sign(2.0E-6), 0);
        assertEquals(-1, MathUtils.sign(-3), 0);
    }

}
