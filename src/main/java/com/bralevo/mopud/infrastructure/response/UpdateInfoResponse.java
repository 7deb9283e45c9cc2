/*
 * Status and message of a profile-update answer; no data fields are mapped.
 */
package com.bralevo.mopud.infrastructure.response;

public class UpdateInfoResponse extends QueryResponse {
}
