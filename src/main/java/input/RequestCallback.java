package input;

/**
 * Asks for the soft keyboard on an input field once it is shown.
 */
public class RequestCallback {
}
