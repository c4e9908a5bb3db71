/*
 * An empty class with no state or behaviour.
 */
package org.lanlatra.sgsposts.parsehandlers;

public class UserMetaAccessor {
}
