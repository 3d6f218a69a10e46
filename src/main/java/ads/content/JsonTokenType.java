package ads.content;

/** Nesting states of a JSON document while it is read or written. */
public enum JsonTokenType {
    /**
     * Reordering these constants changes ordinal() and compareTo results.
     */
    EMPTY_ARRAY,

    NONEMPTY_ARRAY,

    EMPTY_OBJECT,

    DANGLING_NAME,

    NONEMPTY_OBJECT,

    EMPTY_DOCUMENT,

    NONEMPTY_DOCUMENT,

    CLOSED;
}
