/*
 * Three levels: none, integrity alone, or privacy with integrity.
 */
package app.core;

public enum ProtectionLevel {
    NONE,
    INTEGRITY,
    PRIVACY_AND_INTEGRITY
}
