/*
 * Keeps the Identifier given at construction beside a replaceable current one.
 */
package unnamed;

public final class RefHolder {
    public final Identifier initial;
    public Identifier current;

    public RefHolder(Identifier value) {
        this.initial = value;
        this.current = value;
    }
}
