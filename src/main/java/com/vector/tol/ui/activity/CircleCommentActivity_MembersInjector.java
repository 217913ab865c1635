/*
 * Dagger members injector for CircleCommentActivity. It assigns the presenter, taken from its
 * Provider, to the activity's package-visible field.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CircleCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleCommentActivity_MembersInjector implements MembersInjector<CircleCommentActivity> {
    private final Provider<CircleCommentPresenter> mPresenterProvider;

    public CircleCommentActivity_MembersInjector(
            Provider<CircleCommentPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CircleCommentActivity> create(
            Provider<CircleCommentPresenter> mPresenterProvider) {
        return new CircleCommentActivity_MembersInjector(mPresenterProvider);
    }

    /**
     * Calls the Provider's get() on each injection, so whether instances are shared depends on
     * that provider's scoping.
     */
    @Override
    public void injectMembers(CircleCommentActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(CircleCommentActivity instance,
                                        CircleCommentPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
