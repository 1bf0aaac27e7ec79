/**
 * A listener that receives the state of an observed object.
 */
public interface StateListener {
	
	/**
	 * Passes the current state of the observed object to this listener.
	 */
	public void update(int[] state);

}
