/*
 * Two account kinds: APPLE and COMMUNITY.
 */
package app.core;

public enum AccountType {
    APPLE,
    COMMUNITY
}
