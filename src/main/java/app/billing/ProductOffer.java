/*
 * One subscription offer: the token passed to the billing flow together with its list of pricing
 * phases.
 */
package app.billing;

import pricing.PhaseList;

public final class ProductOffer {
    public final String offerToken;
    public final PhaseList pricing;

    public ProductOffer(String offerToken, PhaseList pricing) {
        this.offerToken = offerToken;
        this.pricing = pricing;
    }
}
