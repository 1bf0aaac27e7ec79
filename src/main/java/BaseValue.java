/**
 * The root of the value types; AbstractValue extends it.
 */
public abstract class BaseValue {
}
