/*
 * Empty class with no fields, methods or superclass besides Object.
 */
package com.bralevo.mopud.infrastructure.response;

public class ChangeLanguageResponse {
}
