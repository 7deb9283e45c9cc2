/*
 * Reply type of reservationCancel, adding nothing to the inherited QueryResponse fields.
 */
package com.bralevo.mopud.infrastructure.response;

public class CancelReservationResponse extends QueryResponse {
}
