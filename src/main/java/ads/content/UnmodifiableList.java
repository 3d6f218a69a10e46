/*
 * Read-only list view over its own copy of the given list; add, set and remove come from
 * AbstractList and throw UnsupportedOperationException, and later changes to the source do not
 * show through.
 */
package ads.content;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public final class UnmodifiableList<T> extends AbstractList<T> implements RandomAccess, Serializable
{
    public final ArrayList<T> items;

    public UnmodifiableList(List<? extends T> list)
    {
        // A null list throws NullPointerException; the copy shares the element objects.
        items = new ArrayList<T>(list);
    }

    @Override
    public final T get(int index)
    {
        return items.get(index);
    }

    @Override
    public final int size()
    {
        return items.size();
    }

    @Override
    public final Object[] toArray()
    {
        return items.toArray();
    }
}
