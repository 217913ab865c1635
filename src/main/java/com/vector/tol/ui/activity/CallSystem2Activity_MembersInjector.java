/*
 * Fills the activity's two package-visible @Inject fields, a CallSystem2Presenter and a DataPool,
 * from their providers. Each injectMembers call fetches one value from each provider, and the
 * static setters allow setting a single field.
 */
package com.vector.tol.ui.activity;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.presenter.CallSystem2Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallSystem2Activity_MembersInjector implements MembersInjector<CallSystem2Activity> {
    private final Provider<CallSystem2Presenter> mPresenterProvider;

    private final Provider<DataPool> mDataPoolProvider;

    public CallSystem2Activity_MembersInjector(Provider<CallSystem2Presenter> mPresenterProvider,
                                               Provider<DataPool> mDataPoolProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataPoolProvider = mDataPoolProvider;
    }

    public static MembersInjector<CallSystem2Activity> create(
            Provider<CallSystem2Presenter> mPresenterProvider,
            Provider<DataPool> mDataPoolProvider) {
        return new CallSystem2Activity_MembersInjector(mPresenterProvider, mDataPoolProvider);
    }

    @Override
    public void injectMembers(CallSystem2Activity instance) {
        // get() runs once per provider on each call, so whether instances are shared depends on
        // the providers' scoping.
        injectMPresenter(instance, mPresenterProvider.get());
        injectMDataPool(instance, mDataPoolProvider.get());
    }

    public static void injectMPresenter(CallSystem2Activity instance, CallSystem2Presenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMDataPool(CallSystem2Activity instance, DataPool mDataPool) {
        instance.mDataPool = mDataPool;
    }
}
