/*
 * Shows a screen made only of the inflated MessageActivityBinding layout, set as the content view
 * in onCreate; it holds no other logic.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;

import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.MessageActivityBinding;

public class MessageActivity extends BaseActivity<MessageActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MessageActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }
}
