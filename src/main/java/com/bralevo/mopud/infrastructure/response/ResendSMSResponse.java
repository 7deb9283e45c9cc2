/*
 * Status and message of an SMS-resend answer; no data fields are mapped.
 */
package com.bralevo.mopud.infrastructure.response;

public class ResendSMSResponse extends QueryResponse {
}
