/*
 * Wraps a list so that reads go straight to the given delegate until the first add, remove or set,
 * which swaps current for an ArrayList copy. Later writes hit that copy, and the delegate is never
 * changed through this class.
 */
package ads.content;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/** List that copies its backing list before the first modification. */
public final class CopyOnWriteList<E> extends AbstractList<E> implements RandomAccess, Serializable {
  public final List<E> original;
  public List<E> current;

  public CopyOnWriteList(List<E> delegate) {
    this.current = delegate;
    this.original = delegate;
  }

  /** {@inheritDoc} */
  @Override
  public void add(int index, E element) {
    // The identity check makes the copy happen once, because after it current no longer equals
    // original.
    if (current == original) {
      current = new ArrayList<>(original);
    }

    this.current.add(index, element);
  }

  /** {@inheritDoc} */
  @Override
  public E get(int index) {
    return current.get(index);
  }

  /** {@inheritDoc} */
  @Override
  public E remove(int index) {
    if (current == original) {
      current = new ArrayList<>(original);
    }

    return this.current.remove(index);
  }

  /** {@inheritDoc} */
  @Override
  public E set(int index, E element) {
    if (current == original) {
      current = new ArrayList<>(original);
    }

    return this.current.set(index, element);
  }

  /** {@inheritDoc} */
  @Override
  public int size() {
    return current.size();
  }
}
