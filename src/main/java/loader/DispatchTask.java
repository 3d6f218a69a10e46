/*
 * Defers a callback until run, keeping a target, an argument and an int index. The kind decides
 * the call: 0 reaches onSuccess through an AssetFileLoader's listener, 1 calls a LoadCallback
 * target directly, and any other kind calls a on an m_2 with two fields of an l_2.
 */
package loader;

import e8.l_2;
import e8.m_2;

import java.io.Serializable;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final int index;

    /**
     * Always builds kind 2, so run takes the default branch.
     */
    public DispatchTask(final l_2 target, final m_2 argument, final int index) {
        kind = 2;
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final void run() {
        // The target's type must match the kind; otherwise the cast fails with ClassCastException
        // when run.
        switch (kind) {
            case 0:
                ((AssetFileLoader) target).listener.onSuccess(index, argument);
                return;

            case 1:
                ((LoadCallback) target).onSuccess(index, argument);
                return;

            default:
                l_2 info = (l_2) target;
                m_2 listener = (m_2) argument;
                listener.a(info.a, info.b, index);
                return;
        }
    }

    public DispatchTask(Object target, int index, Serializable argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.argument = argument;
    }
}
