/*
 * Fragment using CoinFragmentBinding as its layout, with a UserService and a Hello injected into
 * package-visible fields; on any EtpEvent it logs the Hello's text form without reading the event.
 */
package com.vector.tol.ui.fragment;

import com.vector.emvp.etp.EtpEvent;
import com.vector.logger.Logger;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.databinding.CoinFragmentBinding;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.Hello;

import javax.inject.Inject;

public class HomeFragment extends BaseEmvpFragment<CoinFragmentBinding> {

    @Inject
    UserService mUserService;
    @Inject
    Hello mHello;
    private Logger mLogger = Logger.getLogger();

    @Override
    protected CoinFragmentBinding initBinding() {
        return CoinFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void response(EtpEvent event) {
        mLogger.d(mHello.toString());
    }
}
