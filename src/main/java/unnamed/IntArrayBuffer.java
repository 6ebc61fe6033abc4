/*
 * A growable int list. get, set and removeAt check the index against size, not against the array's
 * length.
 */
package unnamed;

import java.util.Arrays;

/** A growable list of ints whose backing array and size are read directly. */
public final class IntArrayBuffer {
  public int[] data;
  public int size;

  public IntArrayBuffer(int capacity) {
    data = new int[capacity];
  }

  public int get(int index) {
    checkIndex(index);
    return data[index];
  }

  public void set(int index, int value) {
    checkIndex(index);
    data[index] = value;
  }

  public void add(int value) {
    if (size == data.length) {
      // Doubles the capacity with a floor of 4, so an empty array grows to 4, then to 8.
      data = Arrays.copyOf(data, Math.max(size * 2, 4));
    }
    data[size++] = value;
  }

  public int removeAt(int index) {
    checkIndex(index);
    int removed = data[index];
    // Shifts the later entries left by one. The slot just past the new size keeps a stale copy.
    System.arraycopy(data, index + 1, data, index, size - index - 1);
    size--;
    return removed;
  }

  private void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException("Index " + index + " must be in 0.." + (size - 1));
    }
  }
}
