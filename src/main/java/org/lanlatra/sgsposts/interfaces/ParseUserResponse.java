package org.lanlatra.sgsposts.interfaces;

/**
 * Receiver of a sign-in handler's Parse user result; the handlers keep one but call none of it.
 */
public interface ParseUserResponse {
}
