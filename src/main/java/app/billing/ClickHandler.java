/*
 * One click listener shared by three unrelated screens, chosen by $kind. Kind 0 starts the
 * subscription purchase flow for a loaded product, and kind 1 locks the download dialog's button
 * and starts a repeating coroutine. Any other kind toggles a favorite flag, shows the details and
 * persists them. The three Object fields hold different types per kind and each branch casts them
 * back, so a ClickHandler must be built with the objects its kind expects.
 */
package app.billing;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.work.b0_2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.bumptech.glide.c_2;
import com.pelvotor.newapp.refactered.billing.BillingFragment;
import com.pelvotor.newapp.refactered.vvm.download.DownloadPageFragment;

import app.download.ui.ProgressUpdateCoroutine;
import app.download.ProgressTickLoop;
import app.favorites.FavoritesStore;

import ads.content.Checks;

import databinding.DownloadProgressView;

import id.MutableStateFlow;

import common.DetailsUiState;

import details.DetailsHandler;

import java.util.List;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch of onClick; 0 and 1 are explicit, and every other value takes the default
     * branch.
     */
    public final int $kind;

    public final Object first;        // BillingFragment / DownloadProgressView / DetailsUiState
    public final Object second;       // ProductInfo / DownloadPageFragment / DetailsHandler
    public final Object third;        // ProductState / AlertDialog / Context

    public ClickHandler(int $kind, Object first, Object second, Object third) {
        this.$kind = $kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View view) {
        int $kind = this.$kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch ($kind) {
            case 0: {
                // third must be a Loaded state, because the cast below fails otherwise;
                // PurchaseCoroutine builds kind 0 only after checking that.
                BillingFragment fragment   = (BillingFragment)  first;
                ProductInfo     productInfo = (ProductInfo)     second;
                ProductState    state       = (ProductState)    third;

                MutableStateFlow accessState = BillingRepository.state;
                FragmentActivity activity = fragment.requireActivity();
                Checks.checkExpressionValue(activity, "requireActivity(...)");

                String token = productInfo.token;

                ProductDetailsModel product = ((Loaded) state).product;
                Checks.checkParameter(product, "product");

                // Without an offer token, or without a cached ProductDetails for this exact model
                // instance, the click does nothing.
                if (token != null) {
                    ProductDetails details = (ProductDetails) BillingRepository.detailsCache.get(product);
                    if (details != null) {
                        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setOfferToken(token)
                                .setProductDetails(details)
                                .build();
                        // The flow is launched for a single product with the chosen offer; if the
                        // client has not been created the click again does nothing.
                        List list = Checks.listOf(params);
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                .setProductDetailsParamsList(list)
                                .build();
                        Checks.checkExpressionValue(flowParams, "build(...)");
                        BillingClient client = BillingRepository.billingClient;
                        if (client != null) {
                            client.launchBillingFlow(activity, flowParams);
                        }
                    }
                }
                break;
            }

            case 1: {
                DownloadProgressView progressView = (DownloadProgressView) first;
                DownloadPageFragment fragment     = (DownloadPageFragment)  second;
                AlertDialog dialog                = (AlertDialog)           third;

                Checks.checkParameter(progressView, "$alertDialogBinding");
                Checks.checkParameter(fragment,     "this$0");

                // The button stops accepting clicks first, so repeated taps don't start several
                // loops for the same dialog.
                progressView.button.setClickable(false);

                LifecycleCoroutineScopeImpl scope = c_2.r(fragment);
                ProgressUpdateCoroutine callback = new ProgressUpdateCoroutine(fragment, progressView, dialog, null);
                b0_2.f0(scope, null, 0, new ProgressTickLoop(5000, 2000, callback, null), 3);
                break;
            }

            default: {
                DetailsUiState    detailsState   = (DetailsUiState)    first;
                DetailsHandler    detailsHandler = (DetailsHandler)    second;
                Context           context        = (Context)           third;

                int code = DetailsHandler.CODE;
                Checks.checkParameter(detailsState,   "$content");
                Checks.checkParameter(detailsHandler, "this$0");

                // favorite is a flow of Boolean, and XOR with true flips it, for example true
                // becomes false.
                MutableStateFlow favFlow = (MutableStateFlow) detailsState.favorite;
                boolean current = (Boolean) favFlow.getValue();
                favFlow.setValue(true ^ current);

                // The flow already holds the flipped value when show and persistFavorite receive
                // detailsState.
                Context resultCtx = context;
                Checks.checkNotNull(resultCtx);
                detailsHandler.show(resultCtx, detailsState);
                FavoritesStore.persistFavorite(detailsState);
                break;
            }
        }
    }
}
