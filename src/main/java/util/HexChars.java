/*
 * Lowercase hex digits indexed by nibble value, and a 64-char buffer: two characters per digest
 * byte.
 */
package util;

/**
 * Hex digits and the shared buffer a 32-byte digest is written into as 64 hex characters.
 */
public final class HexChars {
    public static final char[] digits = "0123456789abcdef".toCharArray();
    public static final char[] buffer = new char[64];

    private HexChars() {
    }
}
