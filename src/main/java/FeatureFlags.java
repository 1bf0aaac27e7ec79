/**
 * Switches read by TallyFrame.
 */
public class FeatureFlags {

    /** When true, TallyFrame's loops stop after their first row. */
    public static boolean singlePass=false;

}
