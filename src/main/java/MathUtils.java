/**
 * Basic mathematical utilities.
 */
public class MathUtils {

  public static int seedCount;
  
  /** Returns the sign of x, treating values within 1.0E-6 of zero as zero. */
  public static double sign(double x) {
    return Math.abs(x) < 1.0E-6 ? 0 : ( x > 0 ? 1 : -1);
  }
}
