/**
 * Switches read by NavigableTextField.
 */
public class NavigationFlags {

  /** When true, Shift+TAB or Shift+Enter goes on to the previous field after the next one. */
  public static boolean continueAfterNext = false;

}
