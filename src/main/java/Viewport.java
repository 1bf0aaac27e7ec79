/**
 * The viewport a ValuedShape is transformed for.
 */
public class Viewport {
}
