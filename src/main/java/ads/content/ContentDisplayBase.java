/*
 * Abstract base for displayable content: subclasses load their assets in prepare, report readiness
 * in isReady and present themselves through show with a listener.
 */
package ads.content;

import app.data.ContentListener;

import java.io.IOException;

public abstract class ContentDisplayBase
{
    public ContentListener listener;
    public boolean ready;
    public String name;

    public abstract void show(final PromoListener promoListener);

    public abstract boolean isReady();

    public abstract void prepare() throws IOException;
}
