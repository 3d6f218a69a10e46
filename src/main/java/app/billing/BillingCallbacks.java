/*
 * Single shared listener that drives the billing client. On activity creation it builds or reuses
 * the static client in BillingRepository, then connects or refreshes. Setup completion and
 * disconnection update the repository's connected flag and access state. Purchase and
 * product-details responses become AccessState and ProductState values published on the
 * repository's flows. BillingRepository's static fields serve as the shared state, and its refresh
 * method issues the queries whose answers come back to this object.
 */
package app.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import ads.content.Checks;

import pricing.PhaseList;

import collections.Iterables;
import collections.ListOps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingCallbacks implements BillingClientStateListener, PurchasesUpdatedListener, ProductDetailsResponseListener, Application.ActivityLifecycleCallbacks, PurchasesResponseListener {

    /**
     * The one instance handed to the client as purchases listener, connection listener and query
     * listener, so all those callbacks land here.
     */
    public static final BillingCallbacks instance = new BillingCallbacks();

    /**
     * The client is built once, using the first created activity as its context, and reused for
     * later activities. An unconnected client starts connecting, while a connected one only
     * refreshes.
     */
    @Override public void onActivityCreated(Activity p0, Bundle p1) {
        Checks.checkParameter(p0, "p0");

        BillingClient existing = BillingRepository.billingClient;
        BillingCallbacks callbacks = instance;

        if (existing == null) {
            existing = BillingClient.newBuilder(p0)
                    .enablePendingPurchases()
                    .setListener(callbacks)
                    .build();
            Checks.checkExpressionValue(existing, "build(...)");
        }

        BillingRepository.billingClient = existing;

        if (!BillingRepository.connected) {
            // Setup completion arrives in onBillingSetupFinished, which then calls refresh.
            existing.startConnection(callbacks);
        } else {
            BillingRepository.refresh();
        }
    }

    /**
     * The remaining lifecycle callbacks only check their arguments for null.
     */
    @Override public void onActivityDestroyed(Activity p0) { Checks.checkParameter(p0, "p0"); }
    @Override public void onActivityPaused(Activity p0)    { Checks.checkParameter(p0, "p0"); }
    @Override public void onActivityResumed(Activity p0)   { Checks.checkParameter(p0, "p0"); }
    @Override public void onActivitySaveInstanceState(Activity p0, Bundle p1) {
        Checks.checkParameter(p0, "p0");
        Checks.checkParameter(p1, "p1");
    }
    @Override public void onActivityStarted(Activity p0) { Checks.checkParameter(p0, "p0"); }
    @Override public void onActivityStopped(Activity p0)  { Checks.checkParameter(p0, "p0"); }

    /**
     * Marks access as a loading error and clears connected, so the next onActivityCreated starts
     * the connection again instead of refreshing.
     */
    @Override public void onBillingServiceDisconnected() {
        BillingRepository.state.setValue(AccessState.LoadingError);
        BillingRepository.connected = false;
    }

    /**
     * Sets connected and calls refresh, which queries purchases and product details as needed; the
     * result's code is not read here.
     */
    @Override public void onBillingSetupFinished(BillingResult p0) {
        Checks.checkParameter(p0, "p0");
        BillingRepository.connected = true;
        BillingRepository.refresh();
    }

    @Override public void onProductDetailsResponse(BillingResult p0, List p1) {
        Checks.checkParameter(p0, "p0");
        Checks.checkParameter(p1, "p1");

        int responseCode = ((BillingResult) p0).getResponseCode();
        // Response code 0 is the library's OK. Any other code clears detailsLoaded, which refresh
        // set to true before querying, so a later refresh asks for details again.
        BillingRepository.detailsLoaded = responseCode == 0;

        // Only the first returned product is used; an empty list leaves model null and publishes
        // NoProduct.
        ProductDetails firstDetail = (ProductDetails) ListOps.firstOrNull(p1);
        ProductDetailsModel model = null;

        if (firstDetail != null) {
            List<ProductDetails.SubscriptionOfferDetails> rawOffers =
                    firstDetail.getSubscriptionOfferDetails();

            ArrayList<ProductOffer> offers = null;

            // Offers stay null for a product without subscription offer details, and toProductInfo
            // then returns null for it.
            if (rawOffers != null) {
                Iterable<ProductDetails.SubscriptionOfferDetails> iter = rawOffers;
                int cap = Iterables.sizeOrDefault(iter, 10);
                offers = new ArrayList<>(cap);

                for (ProductDetails.SubscriptionOfferDetails offer : iter) {
                    List<ProductDetails.PricingPhase> rawPhases =
                            offer.getPricingPhases().getPricingPhaseList();
                    Checks.checkExpressionValue(rawPhases, "getPricingPhaseList(...)");

                    Iterable<ProductDetails.PricingPhase> phaseIter = rawPhases;
                    int phaseCap = Iterables.sizeOrDefault(phaseIter, 10);
                    ArrayList<PhasePrice> phases = new ArrayList<>(phaseCap);

                    // Each pricing phase keeps its ISO 8601 billing period, display price and
                    // price in micros. A micros value of 0 is what toProductInfo treats as a free
                    // trial.
                    for (ProductDetails.PricingPhase phase : phaseIter) {
                        String period = phase.getBillingPeriod();
                        Checks.checkExpressionValue(period, "getBillingPeriod(...)");
                        String price = phase.getFormattedPrice();
                        Checks.checkExpressionValue(price, "getFormattedPrice(...)");
                        long micros = phase.getPriceAmountMicros();
                        phases.add(new PhasePrice(period, price, micros));
                    }

                    PhaseList phaseList = new PhaseList(phases);
                    String token = offer.getOfferToken();
                    Checks.checkExpressionValue(token, "getOfferToken(...)");
                    offers.add(new ProductOffer(token, phaseList));
                }
            }

            String detailName = firstDetail.getName();
            String productId  = firstDetail.getProductId();
            String productType = firstDetail.getProductType();
            String title      = firstDetail.getTitle();

            Checks.checkNotNull(detailName);
            Checks.checkNotNull(productId);
            Checks.checkNotNull(productType);
            Checks.checkNotNull(title);

            model = new ProductDetailsModel(detailName, offers, productId, productType, title);
        }

        if (model == null) {
            BillingRepository.entitlement.setValue(NoProduct.instance);
        } else {
            // The raw ProductDetails is cached under the model before Loaded is published, because
            // ClickHandler looks it up by that model to launch the purchase flow. The model
            // defines no equals, so the lookup matches only this same instance.
            BillingRepository.detailsCache.put(model, firstDetail);
            BillingRepository.entitlement.setValue(new Loaded(model));
        }
    }

    /**
     * A non-OK code, for example a cancelled purchase, returns without touching the access state.
     */
    @Override public void onPurchasesUpdated(BillingResult p0, List p1) {
        Checks.checkParameter(p0, "p0");

        int responseCode = p0.getResponseCode();
        if (responseCode != 0) return;

        Purchase purchase = null;

        // The first purchase in the PURCHASED state grants access. A null list, or one holding
        // only pending purchases, sets Not.
        if (p1 != null) {
            for (Object item : p1) {
                int state = ((Purchase) item).getPurchaseState();
                if (state == 1) { // PURCHASED
                    purchase = (Purchase) item;
                    break;
                }
            }
        }

        if (purchase == null) {
            BillingRepository.state.setValue(AccessState.Not);
        } else {
            BillingRepository.state.setValue(AccessState.Yes);
            // Purchases not yet acknowledged are acknowledged through the repository, which needs
            // the client to exist.
            if (!purchase.isAcknowledged()) {
                BillingRepository.acknowledge(purchase);
            }
        }
    }

    /**
     * Same scan as onPurchasesUpdated, but the response code is not checked, so an empty list sets
     * Not whatever the result.
     */
    @Override public void onQueryPurchasesResponse(BillingResult p0, List p1) {
        Checks.checkParameter(p0, "p0");
        Checks.checkParameter(p1, "p1");

        Iterator iter = ((Iterable<?>) p1).iterator();
        Object found = null;

        while (iter.hasNext()) {
            Object item = iter.next();
            if (((Purchase) item).getPurchaseState() == 1) { // PURCHASED
                found = item;
                break;
            }
        }

        Purchase purchase = (Purchase) found;

        if (purchase == null) {
            BillingRepository.state.setValue(AccessState.Not);
        } else {
            BillingRepository.state.setValue(AccessState.Yes);
            if (!purchase.isAcknowledged()) {
                BillingRepository.acknowledge(purchase);
            }
        }
    }
}
