/*
 * Immutable search result holding deal and partner lists and a search id, set only in the
 * constructor; any of the three may be null, as none is checked.
 */
package ru.drarerex.core.model.network;

import java.util.List;

public final class SearchResponse {

    private final List<DealResponse> deals;

    private final List<Partner> partners;

    private final Long searchId;

    public final List<DealResponse> getDeals() {
        return deals;
    }

    public final List<Partner> getPartners() {
        return partners;
    }

    public final Long getSearchId() {
        return searchId;
    }

    public SearchResponse(List<DealResponse> deals, List<Partner> partners, Long searchId) {
        this.deals = deals;
        this.partners = partners;
        this.searchId = searchId;
    }
}
