/*
 * Static billing state shared across the app: two flows carry the access state and the product
 * state, while BillingCallbacks writes the client, connected flag and details cache. refresh
 * acknowledges a pending purchase and issues purchase and product-details queries only while their
 * answers are still missing. checkAccess reads both flows to decide whether to open the
 * subscription screen before filtering a list.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import flows.StateFlows;

import id.MutableStateFlow;

import collections.Iterables;

import ads.content.Checks;

import ads.webview.NavHelper;

import app.download.BindingFragment;
import app.download.ListViewModel;

import functions.ShowCallback;

import net.sorokinapps.zombies.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BillingRepository {

    /**
     * Starts NotChecked; BillingCallbacks sets it to Yes, Not or LoadingError.
     */
    public static final MutableStateFlow state = StateFlows.stateOf(AccessState.NotChecked);
    /**
     * Starts as Loading and becomes Loaded or NoProduct once a details response arrives.
     */
    public static final MutableStateFlow entitlement = StateFlows.stateOf(Loading.instance);

    public static final List productIds = Checks.listOf("supertrial");

    public static final ArrayList queryProducts;

    /**
     * Maps each ProductDetailsModel to the ProductDetails it was built from; keys match by
     * identity because the model defines no equals.
     */
    public static final LinkedHashMap detailsCache = new LinkedHashMap();

    public static BillingClient billingClient;
    public static Purchase pendingPurchase;

    /**
     * Set before a details query so repeated refresh calls don't send a second query while one is
     * pending; cleared again by a non-OK details response.
     */
    public static boolean detailsLoaded;
    public static boolean connected;

    static {
        // Each product id becomes a subscription ("subs") product entry for the details query.
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>(Iterables.sizeOrDefault((Iterable) productIds, 10));
        Iterator iter = ((Iterable) productIds).iterator();

        while (iter.hasNext()) {
            String productId = (String) iter.next();
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductType("subs")
                    .setProductId(productId)
                    .build();
            products.add(product);
        }

        queryProducts = products;
    }

    /**
     * Nothing is sent when the client has not been created yet.
     */
    public static void acknowledge(Purchase purchase) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        Checks.checkExpressionValue(params, "build(...)");

        BillingClient client = billingClient;
        if (client != null) {
            client.acknowledgePurchase(params, new androidx.core.app.i_2(purchase, 13));
        }
    }

    public static void refresh() {
        // A pending purchase, when one is set, is acknowledged first on each refresh.
        Purchase pending = pendingPurchase;
        if (pending != null) {
            acknowledge(pending);
        }

        Object accessState = state.getValue();
        // Purchases are queried while access is unchecked or product details are still loading.
        // After a disconnect the state is LoadingError, so a reconnect re-queries purchases only
        // if entitlement is still Loading.
        if (accessState == AccessState.NotChecked || (entitlement.getValue() instanceof Loading)) {
            QueryPurchasesParams purchaseParams = QueryPurchasesParams.newBuilder()
                    .setProductType("subs")
                    .build();
            Checks.checkExpressionValue(purchaseParams, "build(...)");
            BillingClient client = billingClient;
            BillingCallbacks callbacks = BillingCallbacks.instance;
            if (client != null) {
                client.queryPurchasesAsync(purchaseParams, callbacks);
            }
        }

        if (!detailsLoaded && (entitlement.getValue() instanceof Loading)) {
            detailsLoaded = true;
            QueryProductDetailsParams detailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(queryProducts)
                    .build();
            Checks.checkExpressionValue(detailsParams, "build(...)");
            BillingClient client = billingClient;
            BillingCallbacks callbacks = BillingCallbacks.instance;
            if (client != null) {
                client.queryProductDetailsAsync(detailsParams, callbacks);
            }
        }
    }

    public static void checkAccess(BindingFragment fragment, ListViewModel viewModel, ShowCallback doAfter) {
        Checks.checkParameter(fragment, "fragment");
        Checks.checkParameter(viewModel, "viewModel");
        Checks.checkParameter(doAfter, "doAfter");

        // The subscription screen opens only when the user is known to lack access and a product
        // is available to buy; filterItems runs in every case.
        if (state.getValue() == AccessState.Not && (entitlement.getValue() instanceof Loaded)) {
            NavHelper.findNavController(fragment).navigate(R.id.subFragment);
        }

        viewModel.filterItems(doAfter);
    }
}
