/*
 * Wraps one provider and, on each get(), builds a single object chosen by the fixed caseIndex,
 * passing the provider's value, cast to the type that branch needs, to a constructor or a check.
 * Indexes outside 0 to 10 fall to the default branch, which wraps a data.Source in a
 * state.Decorator.
 */
package app.factory;

import android.content.Context;
import android.os.Build;
import android.renderscript.RenderScript;

import com.yandex.mobile.ads.impl.fy1;

import internal.Intrinsics;

// Builds the dependency selected by caseIndex from a single provider.
public final class SingleArgSwitchFactory implements inject.Provider {
    public final int caseIndex;
    public final inject.Provider provider;

    public SingleArgSwitchFactory(final inject.Provider provider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        return switch (caseIndex) {
            default -> new state.Decorator((data.Source) provider.get());
            case 0 -> {
                // A new script is created on every get(); Intrinsics.checkValue is then applied to
                // whichever creation path ran.
                Context context = (Context) provider.get();
                RenderScript script;
                // From API 23 the script is created with the app's target SDK version
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    script = RenderScript.create(context);
                } else {
                    // Passes NORMAL as the context type together with the target SDK read from the
                    // context's ApplicationInfo.
                    script = fy1.k(context, RenderScript.ContextType.NORMAL,
                            context.getApplicationInfo().targetSdkVersion);
                }
                Intrinsics.checkValue(script);
                yield script;
            }
            case 1 -> new convert.Converter((listing.Lister) provider.get());
            case 2 -> {
                histogram.Delegate delegate = (histogram.Delegate) provider.get();
                // The cast runs before the check, so a value of the wrong type fails with
                // ClassCastException before the named parameter check sees it.
                Intrinsics.checkParameter(delegate, "histogramReporterDelegate");
                yield new histogram.HistogramReporter(delegate);
            }
            case 3 -> {
                metrics.Recorder recorder = (metrics.Recorder) provider.get();
                Intrinsics.checkParameter(recorder, "cpuUsageHistogramReporter");
                yield new graphics.Writer(recorder);
            }
            // The raw cast checks only that the value is a List; element types are not checked at
            // this point.
            case 4 -> new bundle.Bundle((java.util.List) provider.get());
            case 5 -> new schema.SchemaAdapter((schema.Schema) provider.get());
            case 6 -> new data.Toggle((Boolean) provider.get());
            case 7 -> new data.ScopeHolder((repository.Repository) provider.get());
            case 8 -> new tracking.Gate((repository.Repository) provider.get());
            case 9 -> new tracking.Unwrapper((tracking.Wrapper) provider.get());
            case 10 -> new tracking.Filter((tracking.Session) provider.get());
        };
    }
}
