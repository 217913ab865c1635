package com.vector.tol.app;

import androidx.viewbinding.ViewBinding;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.etp.EtpHandler;

/**
 * A fragment that talks to its presenter through Etp events.
 */
public abstract class BaseEmvpFragment<B extends ViewBinding> extends BaseFragment<B> implements EtpHandler {

    /**
     * Empty defaults, so a fragment overrides only the Etp directions it handles.
     */
    @Override
    public void request(EtpEvent event) {
    }

    @Override
    public void response(EtpEvent event) {
    }
}
