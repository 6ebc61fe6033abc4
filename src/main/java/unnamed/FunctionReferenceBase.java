package unnamed;

import java.util.Objects;

/**
 * A reference to a named method bound to a receiver. Two references are equal when they name the
 * same method of the same owner on the same receiver.
 */
public abstract class FunctionReferenceBase {
  public final int arity;
  public final Object receiver;
  public final Class ownerClass;
  public final String name;
  public final String signature;
  public final int flags;

  public FunctionReferenceBase(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags) {
    this.arity = arity;
    this.receiver = receiver;
    this.ownerClass = ownerClass;
    this.name = name;
    this.signature = signature;
    this.flags = flags;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FunctionReferenceBase)) {
      return false;
    }
    FunctionReferenceBase ref = (FunctionReferenceBase) other;
    return name.equals(ref.name) && signature.equals(ref.signature) && flags == ref.flags && Objects.equals(receiver, ref.receiver) && Objects.equals(ownerClass, ref.ownerClass);
  }

  @Override
  public int hashCode() {
    return ((Objects.hashCode(ownerClass) * 31) + name.hashCode()) * 31 + signature.hashCode();
  }

  @Override
  public String toString() {
    return "function " + name;
  }
}
