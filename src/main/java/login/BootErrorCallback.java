package login;

/**
 * Whoever receives the boot-error popup's button choices; the popup's click listener reads its
 * owner and payload.
 */
public interface BootErrorCallback {
}
