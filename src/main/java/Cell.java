/*
 * A label whose minimum size is pinned to its preferred width and height, so a layout that honours
 * minimum sizes cannot shrink it.
 */
import java.awt.Dimension;
import java.awt.Label;

/** A Label of a fixed preferred and minimum size, one cell of a TallyFrame. */

public class Cell extends Label {

    /** @param alignment Label.LEFT, Label.CENTER or Label.RIGHT */
    public Cell(String text,int width,int height,int alignment) {
        super(text,alignment);
        setPreferredSize(new Dimension(width,height));
        setMinimumSize(getPreferredSize());
    }

}
