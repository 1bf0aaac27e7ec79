/**
 * An AbstractValue that equals a ValueHolder whose held value it matches.
 * <p>
 * Subclasses decide the match in matchesValue().
 */
public abstract class EquatableValue extends AbstractValue {

    abstract boolean matchesValue(AbstractValue value);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ValueHolder &&
            matchesValue((( ValueHolder )obj).value())) {
            return true;
        }

        return false;
    }

    @Override
    public abstract int hashCode();


}
