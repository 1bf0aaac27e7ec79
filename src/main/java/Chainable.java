/**
 * An object that can hand itself on in a chain of calls.
 */
public interface Chainable {

  /** Returns this object. */
  public Chainable asSelf();

}
