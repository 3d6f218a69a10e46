/*
 * Decides whether a single value or a list passes one of a few fixed checks, chosen by an integer
 * kind given when the validator is built. accepts handles single values: kinds 3 and 14 read a
 * Double and require it to lie between 0 and 1 inclusive, kinds 6, 7, 12, 13, 17 and 18 read a
 * Long and require it to be non-negative, and every other kind reads a String and requires it to
 * be non-empty. isValid handles lists and, for every kind, requires at least one element. The kind
 * never changes after construction, so callers must pair each value with a validator whose kind
 * matches the value's runtime type, or the cast in that branch throws ClassCastException.
 */
package validation;

import java.util.List;

import rules.ListRule;
import rules.ValueRule;
import ads.content.l2_2;

// Merged validation rules; ruleKind selects which rule applies.
public final class ValueValidator implements ValueRule, ListRule {
    /**
     * The kind is not range-checked. Any value that no case in a method lists falls into that
     * method's default branch. For example, kind 2 or 99 means a non-empty-string check in
     * accepts. Kind 15 passed to accepts also lands in the string branch, so the object must be a
     * String there.
     */
    public final int ruleKind;

    /**
     * Stores the kind as given. Pick a kind whose branch in the method you will call expects the
     * type you pass.
     */
    public ValueValidator(int ruleKind) {
        this.ruleKind = ruleKind;
    }

    /**
     * Every branch returns directly, so no case falls through into the next even though no break
     * appears.
     */
    @Override
    public final boolean accepts(Object obj) {
        switch (this.ruleKind) {
            case 1:
                // ValueValidator.accepts (expects String)
                String str = (String) obj;
                l2_2.w(str, "it");
                // Length 1 or more is the only test. "" is rejected, while " " (a single space)
                // has length 1 and is accepted, because no trimming happens.
                if (str.length() >= 1) {
                    return true;
                }
                return false;
            case 3:
                // accepts (expects Double)
                double doubleValue = ((Double) obj).doubleValue();
                ValidatedConfigCompanion companion = ValidatedConfig.COMPANION;
                // Both ends are inclusive, so 0.0 and 1.0 pass and 1.5 fails. NaN fails because
                // every comparison with it is false. -0.0 passes because -0.0 >= 0.0 holds for
                // primitive doubles.
                if (doubleValue >= 0.0d && doubleValue <= 1.0d) {
                    return true;
                }
                return false;
            case 4:
                // ValueValidator.accepts (expects String)
                String str2 = (String) obj;
                ValidatedConfigCompanion companion2 = ValidatedConfig.COMPANION;
                l2_2.w(str2, "it");
                if (str2.length() >= 1) {
                    return true;
                }
                return false;
            case 5:
                // ValueValidator.accepts (expects String)
                String str3 = (String) obj;
                ValidatedConfigCompanion companion3 = ValidatedConfig.COMPANION;
                l2_2.w(str3, "it");
                if (str3.length() >= 1) {
                    return true;
                }
                return false;
            case 6:
                // ValueValidator.accepts (expects Long)
                long longValue = ((Long) obj).longValue();
                ValidatedConfigCompanion companion4 = ValidatedConfig.COMPANION;
                // Zero counts as valid. Any negative value, down to Long.MIN_VALUE, returns false.
                // There is no upper bound, so Long.MAX_VALUE passes.
                if (longValue >= 0) {
                    return true;
                }
                return false;
            case 7:
                // ValueValidator.accepts (expects Long)
                long longValue2 = ((Long) obj).longValue();
                ValidatedConfigCompanion companion5 = ValidatedConfig.COMPANION;
                if (longValue2 >= 0) {
                    return true;
                }
                return false;
            case 8:
                // ValueValidator.accepts (expects String)
                String str4 = (String) obj;
                ValidatedConfigCompanion companion6 = ValidatedConfig.COMPANION;
                l2_2.w(str4, "it");
                if (str4.length() >= 1) {
                    return true;
                }
                return false;
            case 9:
                // ValueValidator.accepts (expects String)
                String str5 = (String) obj;
                ValidatedConfigCompanion companion7 = ValidatedConfig.COMPANION;
                l2_2.w(str5, "it");
                if (str5.length() >= 1) {
                    return true;
                }
                return false;
            case 10:
                // ValueValidator.accepts (expects String)
                String str6 = (String) obj;
                ValidatedConfigCompanion companion8 = ValidatedConfig.COMPANION;
                l2_2.w(str6, "it");
                if (str6.length() >= 1) {
                    return true;
                }
                return false;
            case 11:
                // ValueValidator.accepts (expects String)
                String str7 = (String) obj;
                ValidatedConfigCompanion companion9 = ValidatedConfig.COMPANION;
                l2_2.w(str7, "it");
                if (str7.length() >= 1) {
                    return true;
                }
                return false;
            case 12:
                // ValueValidator.accepts (expects Long)
                long longValue3 = ((Long) obj).longValue();
                ValidatedConfigCompanion companion10 = ValidatedConfig.COMPANION;
                if (longValue3 >= 0) {
                    return true;
                }
                return false;
            case 13:
                // ValueValidator.accepts (expects Long)
                long longValue4 = ((Long) obj).longValue();
                ValidatedConfigCompanion companion11 = ValidatedConfig.COMPANION;
                if (longValue4 >= 0) {
                    return true;
                }
                return false;
            case 14:
                // accepts (expects Double)
                double doubleValue2 = ((Double) obj).doubleValue();
                ValidatedConfigCompanion companion12 = ValidatedConfig.COMPANION;
                // Same inclusive 0 to 1 test as kind 3: 0.25 passes, and -0.01 and 1.01 both fail.
                if (doubleValue2 >= 0.0d && doubleValue2 <= 1.0d) {
                    return true;
                }
                return false;
            case 17:
                // ValueValidator.accepts (expects Long)
                long longValue5 = ((Long) obj).longValue();
                ValidatedConfigCompanion companion13 = ValidatedConfig.COMPANION;
                // Same non-negative test as kind 6, so 0 passes and -1 fails.
                if (longValue5 >= 0) {
                    return true;
                }
                return false;
            case 18:
                // ValueValidator.accepts (expects Long)
                long longValue6 = ((Long) obj).longValue();
                ValidatedConfigCompanion companion14 = ValidatedConfig.COMPANION;
                if (longValue6 >= 0) {
                    return true;
                }
                return false;
            case 26:
                // ValueValidator.accepts (expects String)
                String str8 = (String) obj;
                ValidatedConfigCompanion companion15 = ValidatedConfig.COMPANION;
                l2_2.w(str8, "it");
                if (str8.length() >= 1) {
                    return true;
                }
                return false;
            // Reached by every kind not listed above, including 2, 15, 16, 19 to 25 and 28. All of
            // these treat the object as a String and apply the non-empty test.
            default:
                // ValueValidator.accepts (expects String)
                String str9 = (String) obj;
                ValidatedConfigCompanion companion16 = ValidatedConfig.COMPANION;
                l2_2.w(str9, "it");
                if (str9.length() >= 1) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean isValid(List list) {
        // The cases below all perform the same check. The kind only selects the branch and does
        // not change the outcome.
        switch (this.ruleKind) {
            case 15:
                // isValid (expects List)
                ValidatedConfigCompanion companion = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                // Only the count is checked; elements are never inspected. A list holding a single
                // null or an empty string has size 1 and passes, while an empty list returns
                // false.
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 16:
                // isValid (expects List)
                ValidatedConfigCompanion companion2 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 19:
                // isValid (expects List)
                ValidatedConfigCompanion companion3 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 20:
                // isValid (expects List)
                ValidatedConfigCompanion companion4 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 21:
                // isValid (expects List)
                ValidatedConfigCompanion companion5 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 22:
                // isValid (expects List)
                ValidatedConfigCompanion companion6 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 23:
                // isValid (expects List)
                ValidatedConfigCompanion companion7 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 24:
                // isValid (expects List)
                ValidatedConfigCompanion companion8 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 25:
                // isValid (expects List)
                ValidatedConfigCompanion companion9 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            case 28:
                // isValid (expects List)
                ValidatedConfigCompanion companion10 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
            // Reached by any kind not listed, including kinds that accepts treats as numbers, such
            // as 3 or 6. These get the same at-least-one-element rule.
            default:
                // isValid (expects List)
                ValidatedConfigCompanion companion11 = ValidatedConfig.COMPANION;
                l2_2.w(list, "it");
                if (list.size() >= 1) {
                    return true;
                }
                return false;
        }
    }
}
