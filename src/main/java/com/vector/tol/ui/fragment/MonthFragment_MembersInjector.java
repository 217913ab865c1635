/*
 * Dagger member injector for MonthFragment. injectMembers takes one MonthPresenter from the
 * provider and places it in the fragment's field through injectMPresenter.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.presenter.MonthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthFragment_MembersInjector implements MembersInjector<MonthFragment> {
    private final Provider<MonthPresenter> mPresenterProvider;

    public MonthFragment_MembersInjector(Provider<MonthPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MonthFragment> create(Provider<MonthPresenter> mPresenterProvider) {
        return new MonthFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MonthFragment instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MonthFragment instance, MonthPresenter mPresenter) {
        // Direct assignment works because mPresenter is package-private and this class sits in the
        // same package.
        instance.mPresenter = mPresenter;
    }
}
