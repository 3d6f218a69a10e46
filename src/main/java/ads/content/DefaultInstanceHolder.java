package ads.content;

final public class DefaultInstanceHolder extends MessageBase {

    public static final int DEFAULT_ID = 0;

    public final DefaultValue defaultValue = new DefaultValue(1);

    // Registers the shared instance on the base class.
    static {
        // Built outside the lock, so only publishing the shared field is synchronized.
        DefaultInstanceHolder holder = new DefaultInstanceHolder();
        synchronized (MessageBase.class) {
            MessageBase.instance = holder;
        }
    }
}
