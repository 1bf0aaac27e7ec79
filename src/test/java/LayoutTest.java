/*
 * Lays out fixed-size canvases in a Panel with no insets, so the bounds read back are relative to
 * the panel's corner. Each test checks preferred sizes and computed bounds against hand-worked
 * numbers that show a default gap of 2.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.awt.Rectangle;
import org.junit.Test;

/** AlignedGridLayout and VerticalStackLayout placing components in a Panel. */
public class LayoutTest {

    private static Panel panel(LayoutManager layout, int count, int width, int height) {
        Panel panel = new Panel(layout);
        for (int i = 0; i < count; i++) {
            Canvas canvas = new Canvas();
            canvas.setPreferredSize(new Dimension(width, height));
            panel.add(canvas);
        }
        return panel;
    }

    private static Rectangle laidOut(Panel panel, int width, int height, int index) {
        panel.setSize(width, height);
        panel.doLayout();
        // doLayout is called directly, so no window or display is needed to get bounds.
        return panel.getComponent(index).getBounds();
    }

    @Test
    public void gridPlacesCellsInRowsAndColumnsWithGaps() {
        Panel panel = panel(new AlignedGridLayout(2, 3), 6, 10, 20);
        // Three columns of 10 plus two gaps of 2 give 34; two rows of 20 plus one gap give 42.
        assertEquals(new Dimension(34, 42), panel.getPreferredSize());
        // Cell 4 sits in row 1, column 1: x = 10 + 2 = 12, y = 20 + 2 = 22.
        assertEquals(new Rectangle(12, 22, 10, 20), laidOut(panel, 34, 42, 4));
    }

    @Test
    public void gridDerivesZeroRowsOrColumnsFromCount() {
        // With 0 rows and five cells, 3 rows are derived: 2·10 + 2 = 22 wide, 3·10 + 2·2 = 34
        // high. Swapping the arguments swaps the result.
        assertEquals(new Dimension(22, 34), panel(new AlignedGridLayout(0, 2), 5, 10, 10).getPreferredSize());
        assertEquals(new Dimension(34, 22), panel(new AlignedGridLayout(2, 0), 5, 10, 10).getPreferredSize());
    }

    @Test
    public void stretchHandsSparePixelsToColumnsAndRows() {
        Panel panel = panel(new AlignedGridLayout(2, 2, 2, 2, true, ""), 4, 10, 10);
        // Preferred is 22 by 22, so 11 spare pixels go to the columns and 4 to the rows. The
        // columns become 16 and 15 (the odd pixel goes to the first), the rows 12 and 12, which
        // puts cell 3 at x = 16 + 2, y = 12 + 2.
        assertEquals(new Rectangle(18, 14, 15, 12), laidOut(panel, 33, 26, 3));
        assertEquals(new Rectangle(0, 0, 16, 12), panel.getComponent(0).getBounds());
    }

    @Test
    public void stackPlacesComponentsBelowEachOtherFillingTheWidth() {
        Panel panel = panel(new VerticalStackLayout(), 2, 30, 10);
        Component wide = panel.getComponent(1);
        wide.setPreferredSize(new Dimension(50, 20));
        // Width is the widest child, 50; height is 10 + gap 2 + 20 = 32.
        assertEquals(new Dimension(50, 32), panel.getPreferredSize());
        // Every child gets the widest width, 50, centred in 80: (80 − 50) / 2 = 15.
        assertEquals(new Rectangle(15, 0, 50, 10), laidOut(panel, 80, 32, 0));
        assertEquals(new Rectangle(15, 12, 50, 20), wide.getBounds());
    }

}
