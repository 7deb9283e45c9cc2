/*
 * Declares a response type with no fields, so it carries no data from a reply.
 */
package com.bralevo.mopud.infrastructure.response;

public class RemoveMyCartItemResponse {
}
