/**
 * The context a ValuedShape paints itself in.
 */
public class RenderContext {
}
