package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of request=redeemvoucher (one coupon). Only the status and message are read.
 */
public class RedeemVoucherResponse extends QueryResponse {
}
