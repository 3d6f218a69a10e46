/*
 * Reads a JSON array stored in preferences under server_currency_ids, collecting each entry's
 * currency_id into currencyIds and setting selfManaged from currency_type. All loading happens
 * once in the constructor. A parse error logs a warning but keeps any ids read before it.
 */
package ads.webview;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.content.AdLogger;
import me.Preferences;

/**
 * Loads currency ids saved under server_currency_ids as a JSON array of objects.
 */
public final class CurrencyParams {
    public int index = -1;
    public boolean selfManaged;
    public ArrayList currencyIds;
    public Context context;

    public CurrencyParams(Context context) {
        int i = 0;
        this.selfManaged = false;
        new HashMap<>();
        new HashMap<>();
        this.currencyIds = new ArrayList();
        // The field is still null on a new object, so this only checks the argument.
        if (context != null && this.context == null) {
            this.context = context;
        }

        if (this.context != null) {
            new Preferences(this.context);
            if (Preferences.contains("server_currency_ids")) {
                // The "[]" default parses to an empty array, leaving currencyIds empty.
                String serverCurrencyIdString = Preferences.sharedPreferences.getString("server_currency_ids", "[]");
                ArrayList loadedCurrencyIds = new ArrayList();

                try {
                    JSONArray loadedCurrencies = new JSONArray(serverCurrencyIdString);

                    for (; i < loadedCurrencies.length(); ++i) {
                        // A non-object element throws here and ends the loop early.
                        JSONObject currency = loadedCurrencies.getJSONObject(i);
                        // optString gives an empty string for a missing key, so such an entry
                        // still adds "".
                        String currencyID = currency.optString("currency_id");
                        String currencyType = currency.optString("currency_type");
                        // Overwritten on each entry, so it ends up matching the last entry's type.
                        this.selfManaged = currencyType.equals("self_managed");
                        loadedCurrencyIds.add(currencyID);
                    }
                } catch (JSONException ex) {
                    AdLogger.logWarning("CurrencyParams", "Failed to parse currency id list");
                }

                // An empty result leaves the list empty rather than replacing it.
                if (!loadedCurrencyIds.isEmpty()) {
                    this.currencyIds = loadedCurrencyIds;
                }
            }
        }

    }
}
