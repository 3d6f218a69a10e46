/*
 * Turns a two-argument function into DiffUtil item comparisons.
 */
package app.download;

import androidx.recyclerview.widget.DiffUtil;

import vc.p_2;

public final class LambdaDiffCallback extends DiffUtil.ItemCallback {
    public final p_2 callback;

    public LambdaDiffCallback(p_2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return (Boolean) callback.invoke(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents match only for the very same instance, so an equal but newly created item is
        // still treated as changed and rebound.
        return oldItem == newItem;
    }
}
