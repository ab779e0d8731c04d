/* Stand-in for MoEngage core's security module interface (MoEngage core is not served). */
package com.moengage.core.internal.security;

import com.moengage.core.internal.model.cryptography.CryptographyRequest;
import com.moengage.core.internal.model.cryptography.CryptographyResponse;

public interface SecurityHandler {
    CryptographyResponse cryptoText(CryptographyRequest cryptographyRequest);
}
