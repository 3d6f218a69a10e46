/*
 * TypedHolder built with 6 that carries a session id and a campaign type, both null until set.
 */
package ads.content;

import core.TypedHolder;

public final class RequestHolder extends TypedHolder
{
    public String sessionId;
    public CampaignType campaign;

    public RequestHolder() {
        super(6);
    }
}
