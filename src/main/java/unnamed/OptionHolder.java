/*
 * Four shared PolicyOption constants built once in the static initializer, pairing either no
 * PolicyHolder or PolicyHolder.KIND_21 with a false or true flag.
 */
package unnamed;

public abstract class OptionHolder {
    public static final PolicyOption defaultNoDelegate;
    public static final PolicyOption defaultDelegate;
    public static final PolicyOption defaultNoDelegateFlow;
    public static final PolicyOption defaultDelegateFlow;

    static {
        defaultNoDelegate = new PolicyOption((PolicyHolder)null, false);
        defaultDelegate = new PolicyOption((PolicyHolder)null, true);
        defaultNoDelegateFlow = new PolicyOption(PolicyHolder.KIND_21, false);
        defaultDelegateFlow = new PolicyOption(PolicyHolder.KIND_21, true);
    }
}
