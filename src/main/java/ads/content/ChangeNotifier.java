/*
 * An Observable whose notifyObservers methods mark it changed first, so every call reaches
 * registered observers without a separate setChanged call.
 */
package ads.content;

import java.util.Observable;

public final class ChangeNotifier extends Observable
{
    @Override
    public final void notifyObservers() {
        this.setChanged();
        super.notifyObservers();
    }

    @Override
    public final void notifyObservers(final Object o) {
        this.setChanged();
        super.notifyObservers(o);
    }
}
