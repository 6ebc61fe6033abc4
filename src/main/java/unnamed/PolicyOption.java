package unnamed;

/** A preset pairing a policy holder (a PolicyHolder, or null for none) with a delegate flag. */
public class PolicyOption {
  public final Object holder;
  public final boolean delegate;

  public PolicyOption(Object holder, boolean delegate) {
    this.holder = holder;
    this.delegate = delegate;
  }
}
