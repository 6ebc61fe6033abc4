/*
 * Gathers insets into slots chosen by mask bits, then hands them to callbacks. setSlots writes one
 * Inset into the slot of each bit set in the mask. applyInsets merges slots 0 and 1 for
 * onHorizontalInset, using the fallback source's insets for an empty one, and passes the slots for
 * bits 16, 32 and 64 to the optional top, bottom and end hooks.
 */
package unnamed;

public abstract class InsetsConsumer {
  public Inset[] slots;
  public final InsetsFallback fallback;

  public InsetsConsumer() {
    this(new InsetsFallback((InsetsFallback) null));
  }

  public abstract void onHorizontalInset(Inset inset);

  public abstract void onVerticalInset(Inset inset);

  public abstract InsetsFallback getBase();

  public void onTopInset(Inset inset) {
  }

  public void onBottomInset(Inset inset) {
  }

  public void onEndInset(Inset inset) {
  }

  public final void applyInsets() {
    Inset[] slots = this.slots;
    // Before the first setSlots call, slots is null and nothing is dispatched, not even the
    // fallback insets.
    if (slots != null) {
      Inset insets = slots[0];
      Inset insets1 = slots[1];
      Inset insets2 = insets1 == null ? this.fallback.source.getInsets(2) : insets1;
      this.onHorizontalInset(Inset.union(insets == null ? this.fallback.source.getInsets(1) : insets, insets2));

      Inset insets3 = this.slots[Bits.indexOfBit(16)];
      if (insets3 != null) {
        this.onTopInset(insets3);
      }

      Inset insets4 = this.slots[Bits.indexOfBit(32)];
      if (insets4 != null) {
        this.onBottomInset(insets4);
      }

      Inset insets5 = this.slots[Bits.indexOfBit(64)];
      if (insets5 != null) {
        this.onEndInset(insets5);
      }
    }
  }

  public void setSlots(int mask, Inset inset) {
    if (this.slots == null) {
      this.slots = (Inset[]) (new Inset[10]);
    }

    // Only mask bits 1 through 512 are examined, which is ten values for the ten slots, so higher
    // bits in the mask are ignored.
    for (int i = 1; i <= 512; i <<= 1) {
      if ((mask & i) != 0) {
        this.slots[Bits.indexOfBit(i)] = inset;
      }
    }

  }

  public InsetsConsumer(InsetsFallback fallback) {
    this.fallback = fallback;
  }
}
