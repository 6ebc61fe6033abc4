/*
 * Reports enabled when the owner's node is attached; the owner must be an OwnerWrapper.
 */
package unnamed;

public final class EnabledHolder implements Toggleable {
   public final Owner holder;

   public EnabledHolder(Owner holder) {
      this.holder = holder;
   }

    @Override
    public final boolean isEnabled() {
      return ((OwnerWrapper)this.holder).node.attached;
   }
}
