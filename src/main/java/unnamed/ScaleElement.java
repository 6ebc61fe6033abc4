/*
 * Element that builds or refreshes a ScaleNode, giving it this value and a scale fixed at 1.0;
 * equality and hashing depend only on the value.
 */
package unnamed;

final class ScaleElement extends NodeElement {
    public final NodeValue value;

    public ScaleElement(NodeValue value) {
        this.value = value;
    }

    @Override
    public final OwnerWrapper create() {
        ScaleNode node = new ScaleNode();
        node.value = this.value;
        node.scale = 1.0f;
        return node;
    }

    @Override
    public final void update(OwnerWrapper node) {
        ScaleNode scaleNode = (ScaleNode) node;
        scaleNode.value = this.value;
        scaleNode.scale = 1.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ScaleElement) {
            ScaleElement element = (ScaleElement) other;
            // Compares by reference, so two elements holding equal but distinct values count as
            // different.
            return this.value == element.value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the value's hash with the bits of the fixed 1.0 scale.
        return Float.floatToIntBits(1.0f) + this.value.hashCode() * 31;
    }
}
