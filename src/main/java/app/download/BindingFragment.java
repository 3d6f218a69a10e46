/*
 * Fragment base class that inflates its view through the inflate function and keeps the resulting
 * binding only while that view exists.
 */
package app.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import vc.q_2;

import ads.content.l2_2;

import x1.a_2;

public abstract class BindingFragment<VB extends a_2> extends Fragment {
    public final q_2 inflate;
    public VB binding;

    public BindingFragment(q_2 inflate) {
        this.inflate = inflate;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        l2_2.w(inflater, "inflater");
        return (binding = (VB) inflate.a(inflater, group, Boolean.FALSE)).getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Cleared so the binding, and with it the destroyed view, is not held past the view's
        // lifetime; binding is null before onCreateView and after this call.
        binding = null;
        super.onDestroyView();
    }
}
