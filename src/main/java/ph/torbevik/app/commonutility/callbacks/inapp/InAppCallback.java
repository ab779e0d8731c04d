/*
 * Declares an empty class with no fields or methods.
 */
package ph.torbevik.app.commonutility.callbacks.inapp;

public class InAppCallback {
}
