package com.vector.tol.app;

import androidx.viewbinding.ViewBinding;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.etp.EtpHandler;

/**
 * A screen that talks to its presenter through Etp events.
 */
public abstract class BaseEmvpActivity<B extends ViewBinding> extends BaseActivity<B> implements EtpHandler {

    /**
     * Empty defaults, so a screen overrides only the Etp directions it handles.
     */
    @Override
    public void request(EtpEvent event) {
    }

    @Override
    public void response(EtpEvent event) {
    }
}
