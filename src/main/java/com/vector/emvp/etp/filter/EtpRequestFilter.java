/*
 * Marker subtype of EtpFilter that adds no methods of its own.
 */
package com.vector.emvp.etp.filter;

public interface EtpRequestFilter extends EtpFilter {
}
