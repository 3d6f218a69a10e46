/*
 * Declares the callbacks a placement listener receives: request success or failure, content ready,
 * shown and dismissed, and purchase or reward requests carrying their action request.
 */
package ads.webview;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

public interface PlacementListener {
    void onRequestSuccess(TJPlacement placement);

    void onRequestFailure(TJPlacement placement, ErrorInfo error);

    void onContentReady(TJPlacement placement);

    void onContentShow(TJPlacement placement);

    void onContentDismiss(TJPlacement placement);

    void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productID, int quantity);

    void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemID);
}
