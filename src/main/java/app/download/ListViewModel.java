/*
 * View model holding a list in items, which a fragment can observe and which can be replaced by
 * the result of applying a function to it.
 */
package app.download;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import e6.p_2;

import fd.v_2;

import id.f0_2;

import kc.n_2;

import vc.l_2;

import java.util.Collection;

import ads.content.l2_2;

public abstract class ListViewModel<T> extends ViewModel {
    public final f0_2 items = p_2.b(n_2.b);

    public final void observe(Fragment fragment) {
        l2_2.w(fragment, "fragment");
        // Each observe call passes a new PendingCallbackDrain for the given fragment to v_2.j.
        PendingCallbackDrain drain = new PendingCallbackDrain(this, fragment, null);
        v_2.j(fragment, items, drain);
    }

    public final void filterItems(l_2 func) {
        l2_2.w(func, "func");
        f0_2 flow = items;
        // The current value must be a Collection; the result of kc.l_2.H0 on it and func becomes
        // the new value through j.
        flow.j(kc.l_2.H0((Collection) flow.getValue(), func));
    }
}
