/*
 * QueryResponse subtype that declares no members of its own.
 */
package com.bralevo.mopud.infrastructure.response;

public class ForgetPasswordResponse extends QueryResponse {
}
