/*
 * Status and message of a password-recovery answer; it adds no data fields.
 */
package com.bralevo.mopud.infrastructure.response;

public class RecoverPasswordResponse extends QueryResponse {
}
