/*
 * Combines three providers into the object picked by caseIndex, and several branches choose
 * between two results instead of always building the same type. Some branches call every provider,
 * while others only check the providers themselves and call at most one, so which get() calls run
 * depends on both the index and the provided values. Indexes outside 0 to 5 build an engine.Task.
 */
package app.factory;

import android.view.ContextThemeWrapper;

import java.util.Objects;

import internal.Intrinsics;

// Builds the dependency selected by caseIndex from three providers.
public final class ThreeArgSwitchFactory implements inject.Provider {
    public final int caseIndex;
    public final inject.Provider firstProvider;
    public final inject.Provider secondProvider;
    public final inject.Provider thirdProvider;

    public ThreeArgSwitchFactory(final inject.Provider firstProvider, final inject.Provider secondProvider, final inject.Provider thirdProvider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        return switch (caseIndex) {
            default -> new engine.Task((engine.Engine) firstProvider.get(), (Boolean) secondProvider.get(), (data.Descriptor) thirdProvider.get());
            case 0 -> {
                ContextThemeWrapper wrapper = (ContextThemeWrapper) firstProvider.get();
                // Casting to Integer and unboxing to int throws NullPointerException if the
                // provider returns null.
                int themeResId = (Integer) secondProvider.get();
                // True gives a theme.ThemedWrapper, false a plain ContextThemeWrapper; both get
                // the same base wrapper and theme resource id.
                yield ((Boolean) thirdProvider.get()) ? new theme.ThemedWrapper(wrapper, themeResId)
                        : new ContextThemeWrapper(wrapper, themeResId);
            }
            case 1 -> {
                boolean enabled = (Boolean) firstProvider.get();
                graphics.Adapter adapter = (graphics.Adapter) secondProvider.get();
                graphics.Writer writer = (graphics.Writer) thirdProvider.get();
                // When disabled, the adapter and writer are still fetched from their providers,
                // though neither is passed to graphics.Empty.
                yield enabled ? new graphics.Combiner(adapter, writer) : new graphics.Empty();
            }
            case 2 -> {
                boolean multiple = (Boolean) firstProvider.get();
                Intrinsics.checkParameter(secondProvider, "joinedStateSwitcher");
                Intrinsics.checkParameter(thirdProvider, "multipleStateSwitcher");
                Object switcher;
                String expression;
                // Only the chosen provider is called: the third when multiple is true, otherwise
                // the second; the expression string names that call for checkExpression.
                if (multiple) {
                    switcher = thirdProvider.get();
                    expression = "multipleStateSwitcher.get()";
                } else {
                    switcher = secondProvider.get();
                    expression = "joinedStateSwitcher.get()";
                }
                Intrinsics.checkExpression(switcher, expression);
                yield (state.Result) switcher;
            }
            case 3 -> {
                // Only the configuration is fetched; the second and third providers are checked
                // but never called, and the result comes from the static
                // UsageReporterDefaults.instance value rather than from any provider.
                Intrinsics.checkParameter((metrics.Configuration) firstProvider.get(), "histogramConfiguration");
                Intrinsics.checkParameter(secondProvider, "histogramReporterDelegate");
                Intrinsics.checkParameter(thirdProvider, "executorService");
                metrics.UsageReporter.Companion.getClass();
                metrics.UsageReporter reporter = (metrics.UsageReporter) metrics.UsageReporterDefaults.instance.getValue();
                Intrinsics.checkValue(reporter);
                yield reporter;
            }
            case 4 -> {
                Intrinsics.checkParameter((metrics.Configuration) firstProvider.get(), "histogramConfiguration");
                Intrinsics.checkParameter(secondProvider, "histogramRecorderProvider");
                Intrinsics.checkParameter(thirdProvider, "histogramColdTypeCheckerProvider");
                // Every get() for case 4 yields the same NoOp.INSTANCE object.
                yield histogram.NoOp.INSTANCE;
            }
            case 5 -> {
                // Reading the static field initializes holder.Identity before the provider is wrapped
                Object unset = holder.Identity.UNSET;
                // A provider that is already a deferral.Deferred is used as is; any other is
                // null-checked and wrapped in holder.Identity, so Counter receives a provider
                // rather than a value.
                deferral.Deferred deferred = firstProvider instanceof deferral.Deferred ? (deferral.Deferred) firstProvider
                        : new holder.Identity(Objects.requireNonNull(firstProvider));
                yield new tracking.Counter(deferred, (Boolean) secondProvider.get(), (Boolean) thirdProvider.get());
            }
        };
    }
}
