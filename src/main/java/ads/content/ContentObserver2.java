/*
 * Marker subtype of ContentObserver that adds no methods.
 */
package ads.content;

public interface ContentObserver2 extends ContentObserver
{
}
