/*
 * Drives a RecyclerView list whose rows come from view bindings. onCreateViewHolder builds each
 * row through the inflate function and wraps it in a BindingViewHolder that shares the bindItem
 * function. onBindViewHolder gives the holder its current item and then calls that function. Item
 * identity for diffing comes from the areItemsTheSame function through LambdaDiffCallback.
 */
package app.download;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import vc.l_2;
import vc.p_2;
import vc.q_2;

import ads.content.l2_2;

import x1.a_2;

public final class BindingAdapter extends ListAdapter {
    public final q_2 inflate;
    public final l_2 bindItem;

    public BindingAdapter(q_2 inflate, l_2 bindItem, p_2 areItemsTheSame) {
        super(new LambdaDiffCallback(areItemsTheSame));
        this.inflate = inflate;
        this.bindItem = bindItem;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        l2_2.w(holder, "holder");
        Object item = getItem(position);
        l2_2.u(item, "getItem(...)");
        // The item must be stored before bind runs, because bind receives only the holder and
        // reads the item from it; a reused holder would otherwise still carry an earlier row's
        // item.
        holder.item = item;
        holder.bind.invoke(holder);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        l2_2.w(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        l2_2.s(inflater);
        // FALSE keeps the new row unattached, because RecyclerView adds the row view to the parent
        // itself.
        Boolean attachToParent = Boolean.FALSE;
        a_2 binding = (a_2) inflate.a(inflater, parent, attachToParent);
        return new BindingViewHolder(binding, bindItem);
    }
}
