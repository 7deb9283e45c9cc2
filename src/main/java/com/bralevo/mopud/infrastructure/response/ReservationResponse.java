package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of request=reservation called with the user id alone (test screen). Only the status and
 * message are read.
 */
public class ReservationResponse extends QueryResponse {
}
