// Stand-in for the Google consent library (com.google.ads.consent, not served here): the form is a plain
// dialog with the options the builder asked for; a choice closes it with that status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {
    private final Builder builder;

    private ConsentForm(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(builder.listener::onConsentFormLoaded);
    }

    public void show() {
        CharSequence[] labels = new CharSequence[builder.options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = builder.options.get(i) == ConsentStatus.PERSONALIZED ? "Personalised ads" : "Non-personalised ads";
        }
        new AlertDialog.Builder(builder.context)
                .setTitle("Ads and your data")
                .setCancelable(false)
                .setItems(labels, (dialog, which) -> builder.listener.onConsentFormClosed(builder.options.get(which), false))
                .show();
    }

    public static class Builder {
        private final Context context;
        private final List<ConsentStatus> options = new ArrayList<>();
        private ConsentFormListener listener = new ConsentFormListener() {};

        /**
         * privacyUrl is ignored here, while the consent SDK's form links to it.
         */
        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            options.add(ConsentStatus.PERSONALIZED);
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            options.add(ConsentStatus.NON_PERSONALIZED);
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
