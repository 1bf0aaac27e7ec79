/*
 * Builds a three-row TallyFrame, gives each row a random total from 10 to 50 and a hit count from
 * 0 up to that total (both bounds inclusive), keeps the frame's two sums in step, then refreshes
 * and shows it. Closing the window ends the whole program.
 */
import java.applet.Applet;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Opens a one-group TallyFrame filled with counts drawn from DigitRandom,
 * and exits when its window is closed.
 */
public class TallyExample {

    public static void main(String[] args) {
        String[] rowNames={"first","second","third"};
        TallyFrame frame=new TallyFrame(rowNames,"Tally",true,new Applet(),null);
        DigitRandom random=new DigitRandom();
        for (int i=0;i<rowNames.length;i++) {
            frame.totals[i]=random.nextIntInRange(10,50);
            frame.hits[i]=random.nextIntInRange(0,frame.totals[i]);
            frame.sumHits+=frame.hits[i];
            frame.sumTotals+=frame.totals[i];
        }
        // The counts and sums are written straight into the frame's fields, so the cells change
        // only when refresh runs.
        frame.refresh();
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }

}
