/*
 * Runnable that calls Dispatcher.process on its owner; every kind value, 0 or other, leads to the
 * same call.
 */
package ads.content;

public final class DelayedRun implements Runnable
{
    /**
     * Read only by the switch in run.
     */
    public final int kind;

    public final Dispatcher owner;

    public DelayedRun(final Dispatcher owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Dispatcher.process(this.owner);
                break;
            }
            default: {
                Dispatcher.process(this.owner);
                break;
            }
        }
    }
}
