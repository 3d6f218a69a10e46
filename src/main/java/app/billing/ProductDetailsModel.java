/*
 * Keeps a subscription product's offers and turns the first offer's pricing phases into the labels
 * and token the purchase screen shows. A zero-priced first phase counts as a free trial: the trial
 * length then comes from the first phase, and the period and cost come from the second.
 * formatPeriod turns an ISO 8601 billing period into a localized plural string.
 */
package app.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.sorokinapps.zombies.R;

import ads.content.Checks;

import pricing.PhaseList;

import text.NumberParser;
import text.StringIndex;

import collections.ListOps;

public final class ProductDetailsModel {
    public final List offers;

    /**
     * Only offers is stored; name, product id, type and title are accepted but not kept.
     */
    public ProductDetailsModel(String name, ArrayList offers, String productId, String productType, String title) {
        this.offers = offers;
    }

    /**
     * Returns null whenever the offers, a formatted period, a price or the first offer's token is
     * missing.
     */
    public final ProductInfo toProductInfo(Context context) {
        List offerList = this.offers;
        if (offerList == null) {
            return null;
        }

        ProductOffer firstOffer = (ProductOffer) ListOps.elementOrNull(0, offerList);
        PhasePrice firstPhase = null;
        if (firstOffer != null) {
            PhaseList pl = firstOffer.pricing;
            if (pl != null) {
                List phaseList = pl.phases;
                if (phaseList != null) {
                    firstPhase = (PhasePrice) ListOps.elementOrNull(0, phaseList);
                }
            }
        }

        // Index 0 again, so secondPhase is the second phase of the same first offer that
        // firstPhase came from.
        ProductOffer secondOffer = (ProductOffer) ListOps.elementOrNull(0, offerList);
        PhasePrice secondPhase = null;
        if (secondOffer != null) {
            PhaseList pl = secondOffer.pricing;
            if (pl != null) {
                List phaseList = pl.phases;
                if (phaseList != null) {
                    secondPhase = (PhasePrice) ListOps.elementOrNull(1, phaseList);
                }
            }
        }

        String trialPeriod = null;
        // With phases P1W at 0 micros followed by P1M at "$4.99", trial is the weeks plural for 1,
        // period is the months plural for 1 and cost is "$4.99". Without a free first phase,
        // period and cost both come from the first phase and trial stays null.
        boolean hasFreeTrial = (firstPhase != null && firstPhase.micros == 0L);
        if (hasFreeTrial) {
            trialPeriod = formatPeriod(context, firstPhase.period);
        }

        String periodRaw = trialPeriod == null
                ? (firstPhase != null ? firstPhase.period : null)
                : (secondPhase != null ? secondPhase.period : null);
        String period = formatPeriod(context, periodRaw);
        if (period == null) {
            return null;
        }

        String cost = trialPeriod == null
                ? (firstPhase != null ? firstPhase.price : null)
                : (secondPhase != null ? secondPhase.price : null);
        if (cost == null) {
            return null;
        }

        ProductOffer offer = (ProductOffer) ListOps.firstOrNull(offerList);
        String token = offer != null ? offer.offerToken : null;
        if (token == null) {
            return null;
        }

        return new ProductInfo(trialPeriod, cost, period, token);
    }

    /**
     * Reads the digits between the leading letter and the unit letter at lastIndex as the count;
     * for "P3D" that gives 3 and the days plural.
     */
    public static String formatPeriod(Context context, String period) {
        if (period == null) {
            return null;
        }

        int end = StringIndex.lastIndex(period);
        String numStr = period.substring(1, end);
        Checks.checkExpressionValue(numStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Integer num = NumberParser.parseIntOrNull(numStr);
        // Digits that fail to parse give a count of 0.
        int count = num != null ? num.intValue() : 0;

        char lastChar = period.charAt(StringIndex.lastIndex(period));
        // Any unit letter other than D or W uses the months plural.
        int pluralRes = (lastChar == 'D' ? R.plurals.period_days
                : (lastChar == 'W' ? R.plurals.period_weeks : R.plurals.period_months));

        return context.getResources().getQuantityString(pluralRes, count, Integer.valueOf(count));
    }
}
