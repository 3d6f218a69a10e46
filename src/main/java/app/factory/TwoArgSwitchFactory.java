/*
 * Builds, on each get() call, the object chosen by caseIndex from two providers, casting each
 * provided value to the type the branch needs. The default branch and case 13 both build a
 * state.Builder from a Source and a Store and differ only in the final int, 1 versus 0. Indexes
 * outside 0 to 13 take the default.
 */
package app.factory;

import android.content.Context;

import checks.Preconditions;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import internal.Intrinsics;

// Builds the dependency selected by caseIndex from two providers.
public final class TwoArgSwitchFactory implements inject.Provider {
    public final int caseIndex;
    public final inject.Provider firstProvider;
    public final inject.Provider secondProvider;

    public TwoArgSwitchFactory(final inject.Provider firstProvider, final inject.Provider secondProvider, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        return switch (caseIndex) {
            default -> new state.Builder((data.Source) firstProvider.get(), (data.Store) secondProvider.get(), 1);
            case 0 -> {
                boolean enabled = (Boolean) firstProvider.get();
                graphics.Holder graphicsHolder = (graphics.Holder) secondProvider.get();
                // When enabled is false the branch returns null rather than an Adapter, so a
                // consumer of this factory with caseIndex 0 must accept a null result.
                yield enabled ? new graphics.Adapter(graphicsHolder) : (graphics.Adapter) null;
            }
            case 1 -> {
                Context context = (Context) firstProvider.get();
                Preconditions.check(secondProvider.get());
                Intrinsics.checkParameter(context, "context");
                yield null;
            }
            // The key is fetched at once, while Lookup receives the second provider itself, so its
            // get() is not called here.
            case 2 -> new lookup.Lookup((lookup.Key) firstProvider.get(), secondProvider);
            case 3 -> new observe.Subject((engine.Engine) firstProvider.get(), (settings.Settings) secondProvider.get());
            case 4 -> new observe.Observer((engine.Engine) firstProvider.get(), (settings.Settings) secondProvider.get());
            case 5 -> new cursor.CursorAdapter((sink.Sink) firstProvider.get(), (cursor.Cursor) secondProvider.get());
            case 6 -> new binding.Binder((core.Registry) firstProvider.get(), (engine.Engine) secondProvider.get());
            // Takes a data.ConfigLoader, the type ServiceSwitchFactory builds for its case 1, so
            // that factory can serve as this branch's first provider.
            case 7 -> new data.Cache((data.ConfigLoader) firstProvider.get(), (data.Store) secondProvider.get());
            case 8 -> new data.EventSink((core.Channel) firstProvider.get(), (ExecutorService) secondProvider.get());
            case 9 -> new data.Manager((Context) firstProvider.get(), (data.Locator) secondProvider.get());
            case 10 -> new data.Reporter((Map) firstProvider.get(), (listing.Lister) secondProvider.get());
            // Takes a data.RequestBuilder, the type ServiceSwitchFactory builds for its case 2.
            case 11 -> new data.Merger((data.Queue) firstProvider.get(), (data.RequestBuilder) secondProvider.get());
            case 12 -> new tracking.Reader((tracking.Session) firstProvider.get(), (tracking.Marker) secondProvider.get());
            case 13 -> new state.Builder((data.Source) firstProvider.get(), (data.Store) secondProvider.get(), 0);
        };
    }
}
