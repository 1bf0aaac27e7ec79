/*
 * A FlowLayout that centres its row with 2-pixel horizontal and vertical gaps. It also carries two
 * static int switches, which every instance and every reader share, so a change applies everywhere
 * at once.
 */
import java.awt.FlowLayout;

/**
 * A layout manager that places components side by side in one row at their
 * preferred sizes, the horizontal counterpart of VerticalStackLayout.  It
 * also holds the switches read by AlignedGridLayout and VerticalStackLayout.
 */
public class LayoutFlags extends FlowLayout {

  /** When not 0, AlignedGridLayout's loops stop after their first step. */
  public static int flag = 0;

  /** When not 0, VerticalStackLayout's loops stop after their first step. */
  public static int state = 0;

  /**
   * Construct a LayoutFlags with a gap of 2 pixels; the row is centred.
   * @param alignment the block alignment
   */
  public LayoutFlags(String alignment) {
    super(CENTER, 2, 2);
  }

}
