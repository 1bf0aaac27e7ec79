import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * A TextField that listens to its own keys and focus.  A TAB key fires an
 * action event, and TAB or Enter with Shift held moves the focus to a linked
 * field.  The text is selected when the field gains focus.
 */
public class NavigableTextField extends TextField implements KeyListener, FocusListener {

  private static int DEL_CHAR = 127;
  private static int BACKSPACE_CHAR = 8;
  private NavigableTextField previousField;
  private NavigableTextField nextField;
  private int direction;
  public static int STATE_ONE = 1;
  public static int STATE_TWO = 2;
  public static int STATE_THREE = 3;
  public static int STATE_FOUR = 4;
  public static int STATE_FIVE = 5;
  public static int STATE_SIX = 6;
  public static int STATE_SEVEN = 7;
  public static int STATE_EIGHT = 8;
  public static int ACTION_TAB_EVENT = -100;
  public static String EMPTY_TEXT_MESSAGE = decode("");
  public static String DEFAULT_TEXT = decode("");
  public static String FALLBACK_TEXT = decode("");

  /**
   * Creates a TextField and registers a KeyListener and a FocusListener with it.
   */
  public NavigableTextField(String text, int width, int direction, NavigableTextField previous) {
    super(text, width);
    addFocusListener(this);
    this.direction = direction;
    previousField = previous;
    addKeyListener(this);
    setFocusTraversalKeysEnabled(false);
  }

  /**
   * Constructs a NavigableTextField with direction STATE_FOUR and no
   * previous field.
   */
  public NavigableTextField(String text, int width) {
    this(text, width, STATE_FOUR, null);
    addFocusListener(this);
  }

  public double parseValue() throws NumberFormatException {
    setText(TextCleaner.convert(getText()));
	if (getText().length() == 0) 
	  throw new NumberFormatException(EMPTY_TEXT_MESSAGE);
    return Double.parseDouble(getText());
  }


  //KeyListener
  public void keyPressed(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER) {
	  if (e.getKeyCode() == KeyEvent.VK_TAB)
		processActionEvent(new ActionEvent(this, ACTION_TAB_EVENT, ""));
	  if (e.isShiftDown()) {
		if (nextField != null) {
		  nextField.requestFocus();
		  if (!NavigationFlags.continueAfterNext)
			return;
		}
		if (previousField != null)
		  previousField.requestFocus();
	  }
	}
  }
  public void keyTyped(KeyEvent e) {
  }
  public void keyReleased(KeyEvent e) {
  }

  public void focusLost(FocusEvent e) {
  	try {
	  setCaretPosition(getText().length());
	} catch (Exception exception) {}
  }
  public void focusGained(FocusEvent e) {
	selectAll();
  }

  /** Reverses the XOR encoding of an embedded string. */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 109;
          break;
        case 1:
          key = 23;
          break;
        case 2:
          key = 72;
          break;
        case 3:
          key = 95;
          break;
        default:
          key = 39;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
