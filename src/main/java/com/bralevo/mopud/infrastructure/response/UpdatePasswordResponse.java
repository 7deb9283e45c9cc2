/*
 * Status and message of a password-change answer; no data fields are mapped.
 */
package com.bralevo.mopud.infrastructure.response;

public class UpdatePasswordResponse extends QueryResponse {
}
