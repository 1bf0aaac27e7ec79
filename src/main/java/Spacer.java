/*
 * A blank canvas fixed at 1 by 6 pixels, with minimum pinned to preferred.
 */
import java.awt.Canvas;
import java.awt.Dimension;

/** An empty component that takes up a small fixed height between rows. */

public class Spacer extends Canvas {

    public Spacer() {
        setPreferredSize(new Dimension(1,6));
        setMinimumSize(getPreferredSize());
    }

}
