/*
 * Status and message of an SMS confirmation answer; no data fields are mapped.
 */
package com.bralevo.mopud.infrastructure.response;

public class SMSConfirmResponse extends QueryResponse {
}
