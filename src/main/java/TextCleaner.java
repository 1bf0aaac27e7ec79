/**
 * Cleans the text of a NavigableTextField before it is parsed.
 */
public class TextCleaner {

  /** Returns the text with its leading and trailing whitespace removed. */
  public static String convert(String text) {
    // Null text throws NullPointerException; all-blank text becomes empty.
    return text.trim();
  }

}
