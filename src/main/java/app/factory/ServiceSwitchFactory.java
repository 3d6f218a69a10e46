/*
 * Acts as one provider that stands for many: the int fixed at construction picks, on every get()
 * call, which object to build and what to cast the four stored providers' results to. Nothing is
 * cached, so each call asks the wrapped providers again and returns a new instance. Any index
 * outside 0 to 9 falls to the default branch and builds a bridge.Bridge.
 */
package app.factory;

import checks.Preconditions;

// Builds the dependency selected by caseIndex from up to four providers.
public final class ServiceSwitchFactory implements inject.Provider {
    /**
     * What each slot supplies depends on caseIndex; for example, the first provider yields a
     * Source for default, a ScopeHolder for 0, a Context for 1, a Host for 2 and a Session for 3
     * to 9.
     */
    public final inject.Provider firstProvider;
    public final int caseIndex;
    public final inject.Provider thirdProvider;
    public final inject.Provider secondProvider;
    public final inject.Provider fourthProvider;

    /**
     * The index comes last in the argument list, after the providers in first-to-fourth order; the
     * values are only stored, and none is checked for null here.
     */
    public ServiceSwitchFactory(final inject.Provider firstProvider, final inject.Provider secondProvider, final inject.Provider thirdProvider, final inject.Provider fourthProvider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        // An index such as -1 or 10 matches no case label and reaches default.
        return switch (caseIndex) {
            default -> {
                // Providers are called in slot order, first to fourth; the third provider's value
                // only goes through Preconditions.check and is not passed to the Bridge.
                data.Source source = (data.Source) firstProvider.get();
                core.Options options = (core.Options) secondProvider.get();
                Preconditions.check(thirdProvider.get());
                yield new bridge.Bridge(source, options, (bundle.Bundle) fourthProvider.get());
            }
            case 0 -> {
                data.ScopeHolder scopeHolder = (data.ScopeHolder) firstProvider.get();
                core.Options options = (core.Options) secondProvider.get();
                Preconditions.check(thirdProvider.get());
                yield new core.Dispatcher(scopeHolder, options, (bundle.Bundle) fourthProvider.get());
            }
            // Each cast runs before the constructor, so a provider that returns the wrong runtime
            // type fails here with ClassCastException.
            case 1 -> new data.ConfigLoader((android.content.Context) firstProvider.get(), (graphics.DrawableHolder) secondProvider.get(), (data.ConfigSource) thirdProvider.get(), (graphics.Config) fourthProvider.get());
            case 2 -> new data.RequestBuilder((core.Host) firstProvider.get(), (core.Resolver) secondProvider.get(), (core.Registry) thirdProvider.get(), (tracking.Counter) fourthProvider.get());
            case 3 -> new tracking.Batcher((tracking.Session) firstProvider.get(), (repository.Repository) secondProvider.get(), (data.EventSink) thirdProvider.get(), (engine.Engine) fourthProvider.get());
            // Unlike the neighbouring branches, the fourth provider itself is handed to Emitter
            // rather than its value, so its get() is not called here.
            case 4 -> new tracking.Emitter((tracking.Session) firstProvider.get(), (lookup.Lookup) secondProvider.get(), (lookup.Key) thirdProvider.get(), fourthProvider);
            case 5 -> new tracking.Aggregator((tracking.Session) firstProvider.get(), (repository.Repository) secondProvider.get(), (data.EventSink) thirdProvider.get(), (engine.Engine) fourthProvider.get());
            case 6 -> new tracking.Tracker((tracking.Session) firstProvider.get(), (data.Reporter) secondProvider.get(), (observe.Observer) thirdProvider.get(), (engine.Engine) fourthProvider.get());
            case 7 -> new tracking.Sampler((tracking.Session) firstProvider.get(), (data.Reporter) secondProvider.get(), (observe.Observer) thirdProvider.get(), (engine.Engine) fourthProvider.get());
            case 8 -> new tracking.Limiter((tracking.Session) firstProvider.get(), (data.Reporter) secondProvider.get(), (repository.Repository) thirdProvider.get(), (Boolean) fourthProvider.get());
            case 9 -> new tracking.Scheduler((tracking.Session) firstProvider.get(), (observe.Subject) secondProvider.get(), (core.Registry) thirdProvider.get(), (schema.Schema) fourthProvider.get());
        };
    }
}
