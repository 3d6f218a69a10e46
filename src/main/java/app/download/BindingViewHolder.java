/*
 * Row holder that keeps a row's binding, the shared bind function, and the item the adapter last
 * assigned to it.
 */
package app.download;

import androidx.recyclerview.widget.RecyclerView;

import vc.l_2;

import ads.content.l2_2;

import x1.a_2;

public final class BindingViewHolder<VB extends a_2, T> extends RecyclerView.ViewHolder {
    public final VB binding;
    public final l_2 bind;
    /**
     * Reassigned on every bind, because a holder is reused for different positions.
     */
    public Object item;

    public BindingViewHolder(VB binding, l_2 bind) {
        super(binding.getRoot());
        l2_2.w(binding, "binding");
        l2_2.w(bind, "bind");
        this.binding = binding;
        this.bind = bind;
    }
}
