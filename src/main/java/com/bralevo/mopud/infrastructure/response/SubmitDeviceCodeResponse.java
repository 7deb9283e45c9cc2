/*
 * Status and message of a device-code submission; no data fields are mapped.
 */
package com.bralevo.mopud.infrastructure.response;

public class SubmitDeviceCodeResponse extends QueryResponse {
}
