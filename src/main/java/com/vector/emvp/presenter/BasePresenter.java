/*
 * Presenter base that registers itself as its own Etp handler when constructed; response does
 * nothing unless a subclass overrides it.
 */
package com.vector.emvp.presenter;

import com.vector.emvp.etp.Etp;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.etp.EtpHandler;

public abstract class BasePresenter extends Etp implements EtpHandler{

  public BasePresenter() {
    addHandler(BasePresenter.this);
  }

  @Override public void response(EtpEvent event) {

  }
}
