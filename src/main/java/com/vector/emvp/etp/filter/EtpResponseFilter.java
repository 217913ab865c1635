/*
 * Marker subtype of EtpFilter that adds no methods; two sibling filter interfaces extend it.
 */
package com.vector.emvp.etp.filter;

public interface EtpResponseFilter extends EtpFilter {
}
