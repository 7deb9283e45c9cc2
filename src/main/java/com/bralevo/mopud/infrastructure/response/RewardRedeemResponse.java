/*
 * Adds no fields of its own, so it holds only what QueryResponse defines.
 */
package com.bralevo.mopud.infrastructure.response;

public class RewardRedeemResponse extends QueryResponse{
}
