/*
 * Marks JSON values as a ContentValue subtype, adding no members.
 */
package ads.content;

public interface JsonValue extends ContentValue {}
