/* Stand-in for MoEngage core's cryptography model (MoEngage core is not served). */
package com.moengage.core.internal.model.cryptography;

public class CryptographyResponse {
    public final CryptographyState state;
    public final String text;

    public CryptographyResponse(CryptographyState state, String text) {
        this.state = state;
        this.text = text;
    }

    public CryptographyResponse(CryptographyState state) {
        this(state, null);
    }
}
