package com.bralevo.mopud.infrastructure.response;

/**
 * Answer of request=makereservation. Only the status and message are read; 99 is a refusal whose
 * message is shown in a dialog.
 */
public class MakeReservationResponse extends QueryResponse {
}
