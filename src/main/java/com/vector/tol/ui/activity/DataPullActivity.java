/*
 * Builds a plain-text export of coins found by a keyword. step1Button reads the clipboard as the
 * keyword and requests the first page (event 1), and step2Button requests the next page (event 3)
 * with the same keyword. response() renders each page into mText, and save copies the whole text
 * to the clipboard.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.DataPullActivityBinding;
import com.vector.tol.emvp.presenter.DataPullPresenter;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.ClipboardUtils;
import com.vector.tol.util.CoinUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * Pulls the local coins matching the copied text out as plain text, 100 at a time, to copy back.
 */
public class DataPullActivity extends BaseEmvpActivity<DataPullActivityBinding> {
    @Inject
    DataPullPresenter mPresenter;

    /**
     * Kept from step 1 so next-page requests use the same keyword even if the clipboard has
     * changed since.
     */
    private String mWords;
    /**
     * Accumulates every page received since the last event 1 and is cleared at no other point.
     */
    private final StringBuilder mText = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataPullActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.step2.setVisibility(View.GONE);
        mPresenter.addHandler(this);
        mBinding.step1Button.setOnClickListener(v -> {
            mWords = ClipboardUtils.getText(mContext);
            mBinding.keyTips.setText("关键词：" + mWords);
            mPresenter.request(1, mWords);
        });
        mBinding.step2Button.setOnClickListener(v -> mPresenter.request(3, mWords));
        mBinding.save.setOnClickListener(v -> {
            ClipboardUtils.copyText(mContext, mText.toString());
            toast("已复制");
        });
    }

    @Override
    public void response(EtpEvent event) {
        // Only a first page resets the text; later pages append, so the view shows everything
        // fetched so far.
        if (event.getEventId() == 1) {
            mText.setLength(0);
        }
        for (CustomMultiItem item : (List<CustomMultiItem>) event.getBody(List.class)) {
            // Type 3 items are date headers and the rest carry a Coin. For example, a header
            // followed by one coin gives a blank line, the date, then the coin's time and content,
            // then its think text on the next line if that text is not blank.
            if (item.getItemType() == 3) {
                mText.append("\n").append(CoinUtils.showDate((Integer) item.getObject())).append("\n");
            } else {
                Coin coin = (Coin) item.getObject();
                mText.append(CoinUtils.showTime(coin)).append(" ").append(coin.getContent()).append("\n");
                if (!StringUtils.isTrimEmpty(coin.getThink())) {
                    mText.append(coin.getThink()).append("\n");
                }
            }
        }
        mBinding.key.setText(mText);
        // The Boolean in the body shows step 2 only while more pages remain.
        mBinding.step2.setVisibility(event.getBody(Boolean.class) ? View.VISIBLE : View.GONE);
    }
}
