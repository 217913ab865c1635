/*
 * Declares a single callback, doFilter, that takes an EtpEvent and returns nothing.
 */
package com.vector.emvp.etp.filter;

import com.vector.emvp.etp.EtpEvent;

/**
 * Event filter
 */
public interface EtpFilter {

    void doFilter(EtpEvent event);
}
