/*
 * Reply type of productSale, adding nothing to the inherited QueryResponse fields.
 */
package com.bralevo.mopud.infrastructure.response;

public class ProductSaleResponse extends QueryResponse {
}
