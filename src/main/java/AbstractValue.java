/**
 * An abstract value whose subclasses define equality and hashing.
 */
public abstract class AbstractValue extends BaseValue implements Chainable {

  @Override
  public AbstractValue asSelf() {  return this;  }

  @Override
  public abstract int hashCode();

  @Override
  public abstract boolean equals(Object obj);

}
