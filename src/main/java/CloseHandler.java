/*
 * A window listener that only hides its TallyFrame when the window is closed, so the frame can be
 * shown again.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Hides a TallyFrame when its window is closed. */

public class CloseHandler extends WindowAdapter {

    protected TallyFrame frame;

    public CloseHandler(TallyFrame frame) {
        this.frame=frame;
    }

    public void windowClosing(WindowEvent event) {
        frame.setVisible(false);
    }

}
