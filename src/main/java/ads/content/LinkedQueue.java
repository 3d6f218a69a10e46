/*
 * Adapts a LinkedList into a queue-and-collection interface. Every method forwards to the wrapped
 * list, with index 0 as the queue front, and element and remove are built on peek and poll so that
 * they throw instead of returning null.
 */
package ads.content;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public final class LinkedQueue implements QueueList {
    public final LinkedList list;

    /**
     * Stores the caller's list without copying, so changes made through either reference show up
     * in both.
     */
    public LinkedQueue(LinkedList list) {
        this.list = list;
    }
    @Override
    public final boolean add(Object obj) {
        return list.add(obj);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return list.addAll(collection);
    }

    @Override
    public final void limit(int i) {
        AdLogger.applyLimit(i, list);
    }
    @Override
    public final void clear() {
        list.clear();
    }
    @Override
    public final boolean contains(Object obj) {
        return list.contains(obj);
    }
    @Override
    public final boolean containsAll(Collection collection) {
        return list.containsAll(collection);
    }
    @Override
    public final Object element() {
        // A null stored at index 0 looks the same as an empty queue here, so element throws
        // NoSuchElementException in both cases.
        Object peek = peek();
        if (peek == null) {
            throw new NoSuchElementException();
        }
        return peek;
    }
    @Override
    public final boolean equals(Object obj) {
        return list.equals(obj);
    }
    @Override
    public final Object get(int i) {
        return list.get(i);
    }
    @Override
    public final int hashCode() {
        return list.hashCode();
    }
    @Override
    public final boolean isEmpty() {
        return list.isEmpty();
    }
    @Override
    public final Iterator iterator() {
        return list.iterator();
    }
    @Override
    public final boolean offer(Object obj) {
        // Appends at the tail exactly like add, so with a LinkedList it always returns true.
        return list.add(obj);
    }
    @Override
    public final Object peek() {
        List list = this.list;
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
    @Override
    public final Object poll() {
        // Removes from the front, so items leave in the order add or offer appended them; an empty
        // list gives null rather than an exception.
        List list = this.list;
        if (list.isEmpty()) {
            return null;
        }
        return list.remove(0);
    }
    @Override
    public final Object remove() {
        // Same null caveat as element: a null at the head is reported as an empty queue.
        Object poll = poll();
        if (poll == null) {
            throw new NoSuchElementException();
        }
        return poll;
    }
    @Override
    public final boolean remove(Object obj) {
        return list.remove(obj);
    }
    @Override
    public final boolean removeAll(Collection collection) {
        return list.removeAll(collection);
    }
    @Override
    public final boolean retainAll(Collection collection) {
        return list.retainAll(collection);
    }
    @Override
    public final int size() {
        return list.size();
    }
    @Override
    public final Object[] toArray() {
        return list.toArray();
    }
    @Override
    public final Object[] toArray(Object[] objArr) {
        return list.toArray(objArr);
    }
}
