/*
 * Shows a window of tally rows, each with a name, a cell holding hits over totals and a rounded
 * percentage, plus optional bold summary rows and Reset and Close buttons. The constructor stores
 * the names and zeroed counters, then buildUi lays out cells through buildRows or, when a heading
 * is given, through buildHeaderRows and buildSubRows. Those two fill the second-group cells under
 * the heading and the first-group cells under the subheading. Counter arrays and sum fields are
 * shared state: refresh copies them into the cells and repacks, reset zeroes them, and setVisible
 * styles once and refreshes on every call.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A Frame that displays one or more rows of statistics about
 * counts of how often something "hits" and how often it is possible, with
 * optional summary rows displaying the combined sum. In addition,
 * a second group with its own summary can be used to
 * display subgroups.
 */

public class TallyFrame extends Frame implements ActionListener {

    protected String heading=null;
    protected String subheading=null;
    /**
     * Copied element by element in the constructor, so later changes to the caller's array do not
     * rename rows; its length sizes every per-row array and grid.
     */
    protected String[] rowNames;
    /**
     * Per-row counts shown in the cells built by buildRows or buildSubRows; refresh shows hits[i]
     * and totals[i] as a pair and as a percentage of totals[i].
     */
    protected int[] hits;
    protected int[] totals;
    /**
     * Allocated only when a heading is given, so every access is guarded by hasSecondGroup; shown
     * in the rows built by buildHeaderRows under the heading.
     */
    protected int[] secondHits;
    protected int[] secondTotals;
    /**
     * Summary counts kept apart from the per-row arrays; refresh shows them without summing the
     * rows itself.
     */
    protected int sumHits;
    protected int sumTotals;
    protected int secondSumHits;
    protected int secondSumTotals;
    /**
     * Summary cells are built only when this is true and there is more than one row name.
     */
    protected boolean showSummary=true;
    /**
     * Filled by buildRows or buildSubRows; refresh writes into hitLabels and percentLabels at the
     * same indexes as hits and totals.
     */
    protected Cell[] nameLabels;
    protected Cell[] hitLabels;
    protected Cell[] percentLabels;
    protected Cell[] secondNameLabels;
    protected Cell[] secondHitLabels;
    protected Cell[] secondPercentLabels;
    /**
     * Stay null when no summary row is built, which is why refresh and setVisible test them before
     * use.
     */
    protected Cell summaryNameLabel;
    protected Cell summaryHitLabel;
    protected Cell summaryPercentLabel;
    protected Cell secondSummaryNameLabel;
    protected Cell secondSummaryHitLabel;
    protected Cell secondSummaryPercentLabel;
    protected Button resetButton;
    protected Button closeButton;
    /**
     * Set by setVisible after the summary fonts are applied, so the bold font is created and set
     * only once.
     */
    protected boolean styled=false;
    protected boolean hasApplet=false;
    public Applet applet;
    protected ActionListener listener;
    // width for row name labels
    int columnWidth=200;
    int firstWidth=200;
    int secondWidth=200;
    public static final String[] sharedStrings={
        xorToString(xorChars("")),
        xorToString(xorChars("")),
        xorToString(xorChars(""))};
    /** True if the caller supplies a heading, which enables the second group */
    boolean hasSecondGroup=false;

    protected boolean enabledFlag=true;

    /**
     * Texts and layout constraint strings used by buildUi, refresh and setVisible; each entry is
     * computed once at class load by passing a literal through xorChars and then xorToString.
     */
    private static final String[] labels={
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          xorToString(xorChars("")),
                          };

    // ################ CONSTRUCTORS ################

    /** Build a frame with one group to tally, started counting
     * when Frame is created.
     * @param rowNames - row names to display, one row per name
     * @param title - Frame title
     * @param showSummary May be set true if more than one row
     */
    public TallyFrame(String[] rowNames, String title,boolean showSummary,
                      Applet applet, ActionListener listener) {
        // A null heading gives the single-group layout; both widths are passed as 200.
        this(null,null,rowNames,title,showSummary,applet,listener,200,200);
    }

    public TallyFrame(String[] rowNames,String title,
                       Applet applet, ActionListener listener) {
        // Same single-group frame, with summary rows enabled.
        this(rowNames,title,true,applet,listener);

    }

    /** Build a frame with two groups to tally, started counting
     * when Frame is created.
     * @param heading Label to display above first group
     * @param subheading Label to display above second group
     * @param rowNames - row names to display, one row per name
     * @param title - Frame title
     * @param showSummary May be set true if more than one row
     * @param firstWidth Width for row names subwindow
     * @param secondWidth Width for row names subwindow
     */

    public TallyFrame(String heading,String subheading,
                      String[] rowNames, String title,boolean showSummary,
                      Applet applet, ActionListener listener, int firstWidth,
                      int secondWidth) {
        super();
        boolean flip=FeatureFlags.singlePass;
        hasSecondGroup=false;
        // Only the heading is tested; the subheading may be null and is still used for the second
        // title cell.
        if (heading!=null) {
            hasSecondGroup=true;
        }
        this.heading=heading;
        this.subheading=subheading;
        this.firstWidth=firstWidth;
        this.secondWidth=secondWidth;
        setTitle(title);
        // The array is created with the caller's length before any row is copied.
        this.rowNames=new String[rowNames.length];
        for (int i=0;i<rowNames.length;i++) {
            this.rowNames[i]=rowNames[i];
            if (flip) {
                break;
            }
        }
        this.showSummary=showSummary;

        // New int arrays start at zero in Java, so counting starts from zero without calling
        // reset.
        hits=new int[rowNames.length];
        totals=new int[rowNames.length];
        for (int i=0;i<totals.length;i++) {
            totals[i]=0;
            if (flip) {
                break;
            }
        }
        sumHits=0;
        sumTotals=0;
        if (hasSecondGroup) {
            secondHits=new int[rowNames.length];
            secondTotals=new int[rowNames.length];
            for (int i=0;i<secondTotals.length;i++) {
                secondTotals[i]=0;
                if (flip) {
                    break;
                }
            }
            secondSumHits=0;
            secondSumTotals=0;
        }
        // With a null applet, hasApplet stays false and the applet field keeps its old value.
        hasApplet=false;
        if (applet!=null) {
            hasApplet=true;
            this.applet=applet;
        }
        if (listener!=null) {
            this.listener=listener;
        }
        setResizable(true);
        columnWidth=200;
        // Must follow every assignment above, because buildUi reads rowNames, hasSecondGroup,
        // showSummary, heading, subheading and columnWidth.
        buildUi();
        // handle window close events:
        addWindowListener(new CloseHandler(this));
        if (ValuedShape.flipFlag) {
            FeatureFlags.singlePass=!flip;
        }
    }

    // ################ METHODS ################

    public void reset() {
        boolean flip=FeatureFlags.singlePass;
        // One loop clears both groups; the second-group arrays have the same length as hits, so
        // index i is valid in both when they exist.
        for (int i=0;i<hits.length;i++) {
            hits[i]=0;
            totals[i]=0;
            if (hasSecondGroup) {
                secondHits[i]=0;
                secondTotals[i]=0;
            }
            if (flip) {
                break;
            }
        }
        sumHits=0;
        sumTotals=0;
        if (hasSecondGroup) {
            secondSumHits=0;
            secondSumTotals=0;
        }
        // Redraws the cells so they show the zeroed counts right away.
        refresh();
    }

    /** Recompute everything in the frame, after some of the data has changed. */
    protected void refresh() {
        boolean flip=FeatureFlags.singlePass;
        for (int i=0;i<rowNames.length;i++) {
            // The cell text is the hits, then labels[9], then the totals for the row.
            hitLabels[i].setText(
                hits[i]+labels[9]+totals[i]);
            int percent=0;
            // A row with no totals shows 0 instead of dividing by zero. For 3 hits of 4, 3/4*100 =
            // 75.0 and rounds to 75; for 1 of 8, 12.5 rounds up to 13.
            if (totals[i]!=0) {
                percent=(int)Math.round(
                    ((double)hits[i])/totals[i]*100.0
                );
                if (flip) {
                    percent=0;
                }
            } else {
                percent=0;
            }
            percentLabels[i].setText(percent+"");
            if (hasSecondGroup) {
                secondHitLabels[i].setText(
                    secondHits[i]+labels[9]+secondTotals[i]);
                int secondPercent=0;
                if (secondTotals[i]!=0) {
                    secondPercent=(int)Math.round(
                        ((double)secondHits[i])/secondTotals[i]*100.0);
                    if (flip) {
                        secondPercent=0;
                    }
                } else {
                    secondPercent=0;
                }
                secondPercentLabels[i].setText(secondPercent+"");
            }
            if (flip) {
                break;
            }
        }
        // The summary cells exist only if a builder created them, so each is null-checked even
        // when showSummary is true.
        if (showSummary) {
            if (summaryHitLabel!=null) {
                summaryHitLabel.setText(
                    sumHits+labels[9]+sumTotals);
            }
            if (summaryPercentLabel!=null) {
                int sumPercent=0;
                if (sumTotals!=0) {
                    sumPercent=(int)Math.round(
                        ((double)sumHits)/sumTotals*100.0);
                    if (flip) {
                        sumPercent=0;
                    }
                } else {
                    sumPercent=0;
                }
                summaryPercentLabel.setText(sumPercent+"");
            }
            if (hasSecondGroup) {
                if (secondSummaryHitLabel!=null) {
                    secondSummaryHitLabel.setText(
                        secondSumHits+labels[9]+secondSumTotals);
                }
                if (secondSummaryPercentLabel!=null) {
                    int secondSumPercent=0;
                    if (secondSumTotals!=0) {
                        secondSumPercent=(int)Math.round(
                            ((double)secondSumHits)
                              /secondSumTotals*100.0);
                        if (flip) {
                            secondSumPercent=0;
                        }
                    } else {
                        secondSumPercent=0;
                    }
                    secondSummaryPercentLabel.setText(secondSumPercent+"");
                }
            }

        }
        // pack resizes the frame so that longer texts from the new counts fit.
        validate();
        pack();
    }

    protected void buildUi() {
        // Components are stacked in the order they are added: the title and row panels first, then
        // the button panel last.
        setLayout(new VerticalStackLayout(labels[3]));
        nameLabels=new Cell[rowNames.length];
        hitLabels=new Cell[rowNames.length];
        percentLabels=new Cell[rowNames.length];
        int nextNum=0;
        // in groups version, first row is group label
        if (hasSecondGroup) {
            // In the two-group layout the heading block is added before the subheading block, and
            // the row count returned by buildSubRows is not used.
            nextNum=buildHeaderRows();
            buildSubRows(nextNum);
            if (FeatureFlags.singlePass) {
                buildRows();
            }

            // in non groups version, first row is first row

        } else {
            nextNum=buildRows();
        }
        // create and position buttons:
        resetButton=new Button(labels[12]);
        // Both buttons report to this frame, and actionPerformed tells them apart by event source.
        resetButton.addActionListener(this);
        Panel buttonPanel=new Panel(new LayoutFlags(labels[3]));
        buttonPanel.add(labels[4],resetButton);
        closeButton=new Button(labels[11]);
        closeButton.addActionListener(this);
        buttonPanel.add(labels[4],closeButton);
        add(labels[4],buttonPanel);
        validate();
        pack();
    }

    /** Build row labels, possibly + summary row; returns number of rows
     */
    protected int buildRows() {
        boolean flip=FeatureFlags.singlePass;
        // create labels:
        int extraRows=0;
        int nextNum=0;
        // A single row needs no summary, since the summary would repeat it.
        if ((rowNames.length>1)&&(showSummary)) {
            extraRows=1;
        } else {
            extraRows=0;
        }
        // A grid with one line per name and three columns: name, hits/totals and percent, with
        // cell widths columnWidth, 101 and 51.
        Panel rowPanel=new Panel(new AlignedGridLayout(rowNames.length,3));
        // populate grid:
        for (int i=0;i<rowNames.length;i++) {
            nameLabels[i]=new Cell(rowNames[i],
                                   columnWidth,30,
                                   Label.LEFT);
            hitLabels[i]=new Cell(labels[6],
                                  101,30,
                                   Label.CENTER);
            percentLabels[i]=new Cell(labels[2],
                                      51,30,
                                      Label.CENTER);
            rowPanel.add(labels[8],nameLabels[i]);
            rowPanel.add(labels[4],hitLabels[i]);
            rowPanel.add(labels[1],percentLabels[i]);
            nextNum=i+1;
            if (flip) {
                break;
            }
        }
        // The summary sits in its own one-line grid below a spacer, apart from the row grid.
        add(labels[0],rowPanel);
        // add summary row if needed:
        if (extraRows==1) {
            // add Spacer:
            add(labels[0],new Spacer());
            summaryNameLabel=new Cell(labels[10],columnWidth,
                                      30,Label.LEFT);
            summaryHitLabel=new Cell(labels[6],
                                  101,
                                  30,// nameLabelHeight,
                                   Label.CENTER);
            summaryPercentLabel=new Cell(labels[2],
                                  51,
                                  30,// nameLabelHeight,
                                      Label.CENTER);
            // increment count to include summary "row":
            nextNum++;
            Panel summaryPanel=new Panel(new AlignedGridLayout(1,3));
            summaryPanel.add(labels[8],summaryNameLabel);
            summaryPanel.add(labels[4],summaryHitLabel);
            summaryPanel.add(labels[1],summaryPercentLabel);
            add(labels[0],summaryPanel);
            // In this branch nextNum grows by two; with three names laid out and a summary, it
            // returns 3 + 2 = 5.
            nextNum++;
        }
        return nextNum;
    }

    /** In second group version */
    protected int buildHeaderRows() {
        boolean flip=FeatureFlags.singlePass;
        // The title spans the four-column rows: columnWidth + 101 + 51 + 20 = 372 pixels at the
        // default width of 200.
        Cell globalHeadingLabel=new Cell(heading,
              columnWidth+101
                            +51+20,30,Label.LEFT);
        add(labels[5],globalHeadingLabel);
        secondNameLabels=new Cell[rowNames.length];
        secondHitLabels=new Cell[rowNames.length];
        secondPercentLabels=new Cell[rowNames.length];

        // Four columns because each row begins with a blank 20-pixel cell that indents it under
        // the heading.
        Panel rowPanel=new Panel(new AlignedGridLayout(
                                 rowNames.length,4));
        // populate grid:
        int nextNum=0;
        for (int i=0;i<rowNames.length;i++) {
            secondNameLabels[i]=new Cell(rowNames[i],
                columnWidth,30,
                Label.LEFT);
            secondHitLabels[i]=new Cell(labels[6],
                                       101,
                                       30,// nameLabelHeight,
                                       Label.CENTER);
            secondPercentLabels[i]=new Cell(labels[2],
                                       51,
                                       30,// nameLabelHeight,
                                       Label.CENTER);
            rowPanel.add(
                labels[8],new Cell("",20,30,Label.RIGHT));
            rowPanel.add(labels[8],secondNameLabels[i]);
            rowPanel.add(labels[4],secondHitLabels[i]);
            rowPanel.add(labels[1],secondPercentLabels[i]);
            nextNum=i+1;
            if (flip) {
                break;
            }
        }
        add(labels[0],rowPanel);
        // add summary row if needed:
        if ((rowNames.length>1)&&(showSummary)) {
            // add Spacer:
            add(labels[0],new Spacer());

            nextNum++;
            // Width 20 + columnWidth, so the summary name covers both the indent cell and the name
            // cell of the rows above.
            secondSummaryNameLabel=new Cell(labels[7],
                                            20+columnWidth,30,Label.LEFT);
            secondSummaryHitLabel=new Cell(labels[6],
                                  101,
                                  30,// nameLabelHeight,
                                   Label.CENTER);
            secondSummaryPercentLabel=new Cell(labels[2],
                                  51,
                                  30,// nameLabelHeight,
                                      Label.CENTER);
            Panel summaryPanel=new Panel(
                new LayoutFlags(labels[3]));
            summaryPanel.add(labels[8],secondSummaryNameLabel);
            summaryPanel.add(labels[4],secondSummaryHitLabel);
            summaryPanel.add(labels[1],secondSummaryPercentLabel);
            add(labels[0],summaryPanel);
        }
        // With three names laid out and a summary, nextNum is 4 and the method returns 6.
        return 2+nextNum;
    }

    /** Builds the subheading and the rows below it; returns the row count so far. */
    protected int buildSubRows(int nextNum) {
        boolean flip=FeatureFlags.singlePass;
        // add sub-group title row:
        Cell globalHeadingLabel2=new Cell(subheading,
              columnWidth+101
                            +51+20,30,Label.LEFT);
        add(labels[5],globalHeadingLabel2);


        // These replace the arrays created in buildUi, so in the two-group layout the first-group
        // cells sit under the subheading and take the data from hits and totals.
        nameLabels=new Cell[rowNames.length];
        hitLabels=new Cell[rowNames.length];
        percentLabels=new Cell[rowNames.length];
        int rowsSoFar=0;
        Panel rowPanel=new Panel(new AlignedGridLayout(
              rowNames.length,4));
        // populate grid:
        for (int i=0;i<rowNames.length;i++) {
            nameLabels[i]=new Cell(rowNames[i],
                columnWidth,30,
                Label.LEFT);
            hitLabels[i]=new Cell(labels[6],
                                  101,
                                  30,// nameLabelHeight,
                                  Label.CENTER);
            percentLabels[i]=new Cell(labels[2],
                                      51,
                                      30,// nameLabelHeight,
                                      Label.CENTER);
            rowPanel.add(
                labels[8],new Cell("",20,30,Label.RIGHT));
            rowPanel.add(labels[8],nameLabels[i]);
            rowPanel.add(labels[4],hitLabels[i]);
            rowPanel.add(labels[1],percentLabels[i]);
            rowsSoFar=i+1;
            if (flip) {
                break;
            }
        }
        add(labels[0],rowPanel);

        // add summary row if needed:
        if ((rowNames.length>1)&&(showSummary)) {
            // add Spacer:
            add(labels[0],new Spacer());
            rowsSoFar++;
            summaryNameLabel=new Cell(labels[7],
                                      20+columnWidth,30,Label.LEFT);
            summaryHitLabel=new Cell(labels[6],
                                  101,
                                  30,// nameLabelHeight,
                                   Label.CENTER);
            summaryPercentLabel=new Cell(labels[2],
                                  51,
                                  30,// nameLabelHeight,
                                      Label.CENTER);
            Panel summaryPanel=new Panel(
                new LayoutFlags(labels[3]));
            summaryPanel.add(labels[8],summaryNameLabel);
            summaryPanel.add(labels[4],summaryHitLabel);
            summaryPanel.add(labels[1],summaryPercentLabel);
            add(labels[0],summaryPanel);
        }
        // Adds the caller's count; with nextNum 6 and three names plus a summary, rowsSoFar is 4
        // and the result is 6 + 2 + 4 = 12.
        return nextNum+2+rowsSoFar;
    }

    public void actionPerformed(ActionEvent event) {
        // Events from any other source are ignored.
        if (event.getSource()==resetButton) {
            reset();
        } else if (event.getSource()==closeButton) {
            // Closing only hides the frame, so the counts and cells remain and a later
            // setVisible(true) shows them again.
            this.setVisible(false);
        }

    }

    public void setVisible(boolean vis) {
        // A request to show a frame that is already showing first hides it; that nested call also
        // runs the styling and refresh below before the frame is shown again.
        if (vis&&(isShowing()||isVisible())) {
            setVisible(false);
        }
        // Only the summary cells get the bold font; the test on summaryNameLabel skips frames with
        // no summary row.
        if (!styled&&(summaryNameLabel!=null)) {
            // adjust some styles:
            Font labelFont=new Font(labels[13],Font.BOLD,
                                    12);
            summaryNameLabel.setFont(labelFont);
            summaryHitLabel.setFont(labelFont);
            summaryPercentLabel.setFont(labelFont);
            if (hasSecondGroup) {
                // Checked separately because the second summary exists only when a heading is
                // given and a summary is built.
                if (secondSummaryNameLabel!=null) {
                    secondSummaryNameLabel.setFont(labelFont);
                    secondSummaryHitLabel.setFont(labelFont);
                    secondSummaryPercentLabel.setFont(labelFont);
                }
            }
            styled=true;
        }
        super.setVisible(vis);
        validate();
        pack();
        // Runs on every show and hide, so the cells always show the current counts after a change
        // of visibility.
        refresh();
    }

    /** Compute percent value for display as integer in labels. */
    public static int percent(int hits,int total) {
        // Same rule as refresh: no total gives 0, otherwise the rounded percentage, e.g. hits 2,
        // total 3 gives 66.67, which rounds to 67.
        if (total==0) {
            return 0;
        } else {
            return (int)Math.round(100*((double)hits)/total);
        }
    }

    public boolean isEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag=enabledFlag;
    }

    /** First step of decoding an obfuscated string literal. */
    private static char[] xorChars(String in) {
        // toCharArray gives a new array, so changes to it leave the argument string unchanged.
        char[] chars=in.toCharArray();
        // Only a one-character input is changed here; longer and empty inputs come back as they
        // are.
        if (chars.length==1) {
            chars[0]^=0x3c;
        }
        return chars;
    }

    /** XORs each character with a repeating five-value key and interns the result. */
    private static String xorToString(char[] in){
        int len=in.length;
        char[] result=in;
        // The key value for each character is chosen by its index modulo 5, so the pattern repeats
        // every five characters.
        for (int i=0;i<len;i++){
            result[i] =(char)(result[i]^(char)(
                (i%5==0?0x76:(i%5==1?0x4E:(i%5==2?0x30:
                (i%5==3?0x19:0x3c))))));
        }
        // The input array is overwritten rather than copied; intern makes equal results share one
        // String instance.
        return (new String(result)).intern();
    }

}
