/*
 * Declares a subtype that adds no fields or methods to QueryResponse.
 */
package com.bralevo.mopud.infrastructure.response;

public class LogoutResponse extends QueryResponse {
}
