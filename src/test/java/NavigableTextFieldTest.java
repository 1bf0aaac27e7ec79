/*
 * Opens a real, visible frame with two fields, the second built with a reference to the first, and
 * drives them with synthetic key events. The focus test therefore needs a display, and it polls
 * the focus manager because focus changes arrive asynchronously. Each test gets a fresh frame,
 * which is disposed afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** NavigableTextField's parsing and keys, in a frame of two linked fields. */
public class NavigableTextFieldTest {

  private Frame frame;
  private NavigableTextField first;
  private NavigableTextField second;

  @Before
  public void open() {
    frame = new Frame();
    frame.setLayout(new VerticalStackLayout());
    first = new NavigableTextField("12", 8);
    second = new NavigableTextField("34", 8, NavigableTextField.STATE_FOUR, first);
    frame.add(first);
    frame.add(second);
    frame.pack();
    frame.setVisible(true);
  }

  @After
  public void close() {
    frame.dispose();
  }

  private void press(int keyCode, int modifiers) {
    // The KEY_PRESSED event is dispatched straight to the second field, so its key handling runs
    // whether or not it has the focus; a key-pressed event carries no character.
    second.dispatchEvent(new KeyEvent(second, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                                      modifiers, keyCode, KeyEvent.CHAR_UNDEFINED));
  }

  /**
   * Polls up to 100 times at 50 ms, about five seconds, and fails if the focus never arrives.
   */
  private static void waitFor(NavigableTextField field) throws InterruptedException {
    for (int i = 0; i < 100; i++) {
      if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() == field) return;
      Thread.sleep(50);
    }
    fail("the field never gained the focus");
  }

  @Test
  public void parseValueTrimsAndRejectsBlankOrText() {
    first.setText(" 2.5 ");
    // parseValue trims the text before parsing and writes the trimmed text back into the field.
    assertEquals(2.5, first.parseValue(), 0);
    assertEquals("2.5", first.getText());
    // Blank text trims to empty, so it must fail just like non-numeric text.
    for (String text : new String[] {"  ", "abc"}) {
      first.setText(text);
      try {
        first.parseValue();
        fail("parsed " + text);
      } catch (NumberFormatException expected) {
      }
    }
  }

  @Test
  public void tabFiresOneTabActionEvent() {
    List<ActionEvent> events = new ArrayList<ActionEvent>();
    // Every ActionEvent is collected, so a second event fired by the same key would make the size
    // check fail.
    second.addActionListener(events::add);
    press(KeyEvent.VK_TAB, 0);
    assertEquals(1, events.size());
    assertEquals(NavigableTextField.ACTION_TAB_EVENT, events.get(0).getID());
  }

  @Test
  public void shiftEnterMovesFocusToPreviousFieldWithTextSelected() throws Exception {
    second.requestFocus();
    waitFor(second);
    press(KeyEvent.VK_ENTER, KeyEvent.SHIFT_DOWN_MASK);
    waitFor(first);
    // Focus arriving is not enough; the short pause lets events queued behind it run before the
    // selection is read.
    Thread.sleep(100);
    // The whole text of the previous field must end up selected.
    assertEquals("12", first.getSelectedText());
  }

}
