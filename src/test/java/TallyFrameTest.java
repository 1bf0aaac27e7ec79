/*
 * Builds TallyFrames, writes their public count arrays and sums directly, and then checks the text
 * of the cells after refresh, a button press or a window event. Each cell's text is the hit count
 * followed at once by the total. Percentages are rounded to the nearest whole number, and a total
 * of 0 gives 0. Each frame is disposed after its test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import org.junit.After;
import org.junit.Test;

/** TallyFrame's jobs, through its own buttons and window listener. */
public class TallyFrameTest {

    private TallyFrame frame;

    @After
    public void dispose() {
        if (frame!=null) {
            frame.dispose();
        }
    }

    private TallyFrame oneGroup() {
        // The last two arguments are null, so the frame is built without the Applet the example
        // passes.
        frame=new TallyFrame(new String[] {"a","b","c"},"Tally",true,null,null);
        frame.hits=new int[] {3,1,0};
        frame.totals=new int[] {10,3,0};
        frame.sumHits=4;
        // The sums must be set by hand to match the arrays, because refresh does not derive them
        // in this test's setup.
        frame.sumTotals=13;
        frame.setVisible(true);
        return frame;
    }

    private static void press(java.awt.Button button) {
        // An ACTION_PERFORMED event is dispatched straight to the button, so its listeners run
        // without a click.
        button.dispatchEvent(new ActionEvent(button,ActionEvent.ACTION_PERFORMED,""));
    }

    @Test
    public void oneGroupShowsCountsPercentsAndSummary() {
        oneGroup().refresh();
        // Hits 3 and total 10 give "310".
        assertEquals("310",frame.hitLabels[0].getText());
        // The percentages are 3/10 = 30 and 1/3 = 33.3, rounded to 33; the third row is 0/0, which
        // gives 0.
        assertEquals("30",frame.percentLabels[0].getText());
        assertEquals("33",frame.percentLabels[1].getText());
        assertEquals("0",frame.percentLabels[2].getText());
        assertEquals("413",frame.summaryHitLabel.getText());
        // The summary is 4/13 = 30.8, which rounds to 31.
        assertEquals("31",frame.summaryPercentLabel.getText());
    }

    @Test
    public void twoGroupsFillFirstFromSecondCounts() {
        frame=new TallyFrame("Heading","Subheading",new String[] {"a","b"},"Tally",
                             true,null,null,200,200);
        frame.setVisible(true);
        frame.secondHits[0]=1;
        frame.secondTotals[0]=4;
        frame.hits[1]=2;
        frame.totals[1]=2;
        frame.secondSumHits=1;
        frame.secondSumTotals=4;
        frame.refresh();
        // The second group shows 1/4 = 25.
        assertEquals("25",frame.secondPercentLabels[0].getText());
        // The first group's row 0 stays 0/0, so it shows 0, while row 1 is 2/2 = 100.
        assertEquals("0",frame.percentLabels[0].getText());
        assertEquals("100",frame.percentLabels[1].getText());
        assertEquals("25",frame.secondSummaryPercentLabel.getText());
        // sumHits and sumTotals were never set, so the first summary reads "00".
        assertEquals("00",frame.summaryHitLabel.getText());
        assertEquals(30,frame.summaryNameLabel.getHeight());
    }

    @Test
    public void resetZeroesCountsAndCells() {
        oneGroup();
        press(frame.resetButton);
        // The sum of all four values is 0 only if each one was zeroed, since none can be negative
        // after a reset.
        assertEquals(0,frame.hits[0]+frame.totals[0]+frame.sumHits+frame.sumTotals);
        assertEquals("00",frame.hitLabels[0].getText());
        assertEquals("0",frame.percentLabels[0].getText());
        assertEquals("00",frame.summaryHitLabel.getText());
    }

    @Test
    public void closeButtonHidesTheFrame() {
        oneGroup();
        press(frame.closeButton);
        assertFalse(frame.isVisible());
    }

    @Test
    public void closingTheWindowHidesTheFrame() {
        oneGroup();
        // The frame's own window listener hides it instead of exiting, unlike the example's extra
        // listener.
        frame.dispatchEvent(new WindowEvent(frame,WindowEvent.WINDOW_CLOSING));
        assertFalse(frame.isVisible());
    }

    @Test
    public void percentOfNoTotalIsZero() {
        assertEquals(0,TallyFrame.percent(5,0));
        // 2/3 = 66.7, which rounds to 67.
        assertEquals(67,TallyFrame.percent(2,3));
    }

}
