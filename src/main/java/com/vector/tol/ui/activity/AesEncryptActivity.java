/*
 * Runs a repeat-until-stable loop of presenter requests. Each response carries a count. While the
 * count differs from the last one shown, the same event id is requested again. Once the count
 * repeats, the next id is requested, in the order 1, then 5, then 6. After step 6 settles, a toast
 * is shown, the home screen opens and this screen closes. A failed response records its event id,
 * shows the error and a retry button, and the retry resends that same step.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.AesEncryptActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.AesEncryptPresenter;

import javax.inject.Inject;

public class AesEncryptActivity extends BaseEmvpActivity<AesEncryptActivityBinding> {
    @Inject
    AesEncryptPresenter mPresenter;

    private TextView mNumber, mErrorMsg, mRetry;
    private View mErrorButton;

    /**
     * Last count displayed, starting at 0. A first response with count 0 therefore counts as
     * settled and moves straight to the next step.
     */
    private int mTotal;
    /**
     * Starts at step 1. Each failed event overwrites it, so retry resends the step that failed.
     */
    private int mEventId = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = AesEncryptActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mNumber = mBinding.number;
        mErrorMsg = mBinding.errorMsg;
        mRetry = mBinding.retry;
        mErrorButton = mBinding.errorButton;

        mBinding.retry.setOnClickListener(this::onClick);
        mBinding.start.setOnClickListener(this::onClick);

        // Registers this activity with the presenter so presenter events arrive in response().
        mPresenter.addHandler(this);
    }

    @Override
    public void response(EtpEvent event) {
        if (event.isFail()) {
            mEventId = event.getEventId();
            String error = event.getBody(String.class);
            mErrorMsg.setText("加密数据失败：" + error);
            mRetry.setText("重试");
            mErrorButton.setVisibility(View.VISIBLE);
            return;
        }

        // Each step repeats until its count stops changing, then moves on: 1 -> 5 -> 6
        switch (event.getEventId()) {
            case 1: {
                Integer count = event.getBody(Integer.class);
                // Example: counts 120, 240, 240 for step 1 produce requests 1, 1 and then 5.
                if (count != mTotal) {
                    mTotal = count;
                    mNumber.setText("" + mTotal);
                    mPresenter.request(1);
                } else {
                    mPresenter.request(5);
                }
                break;
            }
            case 5: {
                Integer count = event.getBody(Integer.class);
                if (count != mTotal) {
                    mTotal = count;
                    mNumber.setText("" + mTotal);
                    mPresenter.request(5);
                } else {
                    mPresenter.request(6);
                }
                break;
            }
            case 6: {
                Integer count = event.getBody(Integer.class);
                if (count != mTotal) {
                    mTotal = count;
                    mNumber.setText("" + mTotal);
                    mPresenter.request(6);
                } else {
                    toast("已经成功加密所有数据");
                    Display.startActivity(this, HomeActivity.class);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Retry clears the error UI before resending mEventId, so a new failure can show its message
     * again. The start button leaves for the home screen without waiting for the loop.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.retry) {
            mErrorButton.setVisibility(View.GONE);
            mErrorMsg.setText("");
            mPresenter.request(mEventId);
        } else if (id == R.id.start) {
            Display.startActivity(this, HomeActivity.class);
            finish();
        }
    }

    /**
     * The back key does nothing here, and super is not called, so back never closes this screen.
     */
    @Override
    public void onBackPressed() {
        //no op
    }

}
