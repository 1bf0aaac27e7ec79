/**
 * Holds one AbstractValue, which an EquatableValue compares itself against.
 */
public class ValueHolder {

  /**
   * The constructor does no null check, so value() can return null.
   */
  private AbstractValue value;

  public ValueHolder(AbstractValue value) {
    this.value = value;
  }

  /** Returns the held value. */
  public AbstractValue value() {  return value;  }

}
