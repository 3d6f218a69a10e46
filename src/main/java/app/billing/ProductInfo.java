/*
 * Value holder for the purchase screen's trial label, cost, period label and offer token, with
 * equality, hashing and a text form over all four fields.
 */
package app.billing;

import util.Hashing;

import ads.content.Checks;

import strings.Text;

public final class ProductInfo {
    public final String trial;
    public final String cost;
    public final String period;
    public final String token;

    /**
     * trial is null when the product has no free trial; toProductInfo never builds one with a null
     * cost, period or token.
     */
    public ProductInfo(String trial, String cost, String period, String token) {
        this.trial = trial;
        this.cost = cost;
        this.period = period;
        this.token = token;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductInfo)) return false;

        ProductInfo that = (ProductInfo) other;
        if (!Checks.areEqual(this.trial, that.trial)) return false;
        if (!Checks.areEqual(this.cost, that.cost)) return false;
        if (!Checks.areEqual(this.period, that.period)) return false;
        return Checks.areEqual(this.token, that.token);
    }

    @Override
    public int hashCode() {
        // A null trial hashes as 0, while token is dereferenced directly and relies on being
        // non-null as toProductInfo builds it.
        return this.token.hashCode() + Hashing.combine(this.period,
                Hashing.combine(this.cost,
                        (this.trial == null ? 0 : this.trial.hashCode()) * 31, 31), 31);
    }

    @Override
    public String toString() {
        return Text.appendClosing(
                new StringBuilder("ProductInfo(trial=")
                        .append(this.trial)
                        .append(", cost=")
                        .append(this.cost)
                        .append(", period=")
                        .append(this.period)
                        .append(", token="),
                this.token,
                ")");
    }
}
