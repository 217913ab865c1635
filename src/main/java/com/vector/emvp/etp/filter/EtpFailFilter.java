/*
 * Marker subtype of EtpResponseFilter that adds no methods of its own.
 */
package com.vector.emvp.etp.filter;

public interface EtpFailFilter extends EtpResponseFilter {
}
