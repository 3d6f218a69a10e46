/*
 * Number backed by the decimal text it was given, parsing that text on each call, and throwing
 * NumberFormatException for text none of its parsers accept. Equality is numeric against Integer,
 * Long, Float and Double and textual against other Number types.
 */
package ads.content;

import java.math.BigDecimal;

public final class StringNumber extends Number {

    public final String value;
    
    public StringNumber(String value) {
        this.value = value;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Number)) {
            return false;
        }
        Number number = (Number) other;
        // Compares in the other number's own type. "1.0" equals Integer 1 because intValue falls
        // back to BigDecimal, and it equals Double 1.0 by parsing. It is unequal to a BigDecimal
        // of 1, whose text is "1".
        return number instanceof Integer ? intValue() == number.intValue()
                : number instanceof Long ? longValue() == number.longValue()
                : number instanceof Float ? Float.parseFloat(this.value) == number.floatValue()
                : number instanceof Double ? Double.parseDouble(this.value) == number.doubleValue()
                : this.value.equals(number.toString());
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int intValue() {
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                // Values beyond int range wrap; "4294967297" gives 1. A fraction is truncated.
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException ignored) {
                // Last resort for decimals and exponents: "2.5" gives 2 and "1e3" gives 1000.
                return new BigDecimal(this.value).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException ignored) {
            // The same fallback for longs, so "2.5" gives 2; non-numeric text still throws
            // NumberFormatException.
            return new BigDecimal(this.value).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
