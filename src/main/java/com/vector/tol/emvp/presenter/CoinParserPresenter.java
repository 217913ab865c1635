/*
 * A presenter with no dependencies whose request ignores every event.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;

public class CoinParserPresenter extends BasePresenter {
    @Override
    public void request(EtpEvent event) {
    }
}
