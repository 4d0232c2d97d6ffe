// Stand-in for the Google UMP consent SDK (not served by any registry): an error with code and message.
package com.google.android.ump;

public class FormError {

    public final int code;
    public final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
