import java.awt.Graphics;

/**
 * An object that can paint itself and report a single number
 * that represents its value for sorting.
 */

public abstract class ValuedShape implements Comparable {

  public static boolean flipFlag;

  public ValuedShape() {};


  /**
   * Paints this shape.
   */
  public abstract void paint(Graphics g, RenderContext rc);

  /**
   * Returns the value of this shape used for sorting.
   */
  public abstract double value();

  /**
   * Compares by value, placing larger values first.
   */
  public int compareTo(Object obj) {
    if (obj instanceof ValuedShape) {
      return (int) (1.5 * MathUtils.sign(((ValuedShape) obj).value() - value()));
    } else {
      return 0;
    }
  }

  /**
   * Returns a shape derived from this one for the given viewport.
   */
  public abstract ValuedShape transform(Viewport vp);

}
