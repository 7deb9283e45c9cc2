/*
 * Wraps one ShopHistoryListResponse.ShopHistory entry, set in the constructor and read through the
 * single getter.
 */
package com.bralevo.mopud.infrastructure.response;

public class HistoryItemResponse {

    private ShopHistoryListResponse.ShopHistory shopHistory;

    public HistoryItemResponse(ShopHistoryListResponse.ShopHistory shopHistory) {
        this.shopHistory = shopHistory;
    }

    public ShopHistoryListResponse.ShopHistory getShopHistory() {
        return shopHistory;
    }
}
