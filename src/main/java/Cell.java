import java.awt.Dimension;
import java.awt.Label;

/** A Label of a fixed preferred and minimum size, one cell of a TallyFrame. */

public class Cell extends Label {

    protected Dimension size;

    /** @param alignment Label.LEFT, Label.CENTER or Label.RIGHT */
    public Cell(String text,int width,int height,int alignment) {
        super(text,alignment);
        size=new Dimension(width,height);
    }

    public Dimension getPreferredSize() {
        return new Dimension(size);
    }

    public Dimension getMinimumSize() {
        return getPreferredSize();
    }

}
