/*
 * Turns pasted text into Coin records. On open the clipboard text is shown, the save button swaps
 * in a template and copies it, and step1Button first loads the categories through
 * CoinCategoryManager and then calls parse(). parse() finds each parsed line's category by
 * description and its optional goal by name, then builds one Coin per line. It posts the list as a
 * sticky event only when every line resolves and at least one coin was built.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.component.CoinParserComponent;
import com.vector.tol.constant.CoinParserTmp;
import com.vector.tol.databinding.DataPullActivityBinding;
import com.vector.tol.emvp.presenter.CoinGoalPresenter;
import com.vector.tol.entity.CoinParser;
import com.vector.tol.exception.CoinParserException;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.ClipboardUtils;
import com.vector.tol.util.CoinUtils;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Parses the copied coin template into coins for the day named by key_desc; CoinFragment picks
 * the sticky list up on resume and adds (key_bool) or replaces.
 */
public class CoinParserActivity extends BaseActivity<DataPullActivityBinding> {
    /**
     * Injected by CoinParserActivity_MembersInjector and used here only to look a goal up by name.
     */
    @Inject
    CoinGoalPresenter mPresenter;
    @Inject
    CoinCategoryManager mCoinCategoryManager;

    /**
     * Holds the text to parse: the clipboard contents read in onCreate, or the template once save
     * is clicked. Edits made in the key view are not copied back into it.
     */
    private String mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataPullActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        boolean add = getIntent().getBooleanExtra("key_bool", false);
        mBinding.keyTips.setText((add ? "添加到：" : "替换：") + getIntent().getStringExtra("key_desc"));
        mDialog = ClipboardUtils.getText(mContext);
        mBinding.key.setText(mDialog);
        mBinding.step2.setVisibility(View.GONE);
        mBinding.save.setOnClickListener(v -> {
            mDialog = CoinParserTmp.content;
            ClipboardUtils.copyText(mContext, mDialog);
            mBinding.key.setText(mDialog);
            toast("模板已复制");
        });
        // parse() runs inside the init callback, so the static category map it scans is filled
        // first.
        mBinding.step1Button.setOnClickListener(v -> mCoinCategoryManager.init(false, o -> parse()));
    }

    private void parse() {
        ArrayList<Coin> coins = new ArrayList<>();
        try {
            for (CoinParser parser : CoinParserComponent.parser(mDialog)) {
                Long categoryId = null;
                // The loop scans every category with no break, so if two categories share a
                // description, the last one in the map's iteration order wins.
                for (CoinCategory category : CoinCategoryManager.mCoinCategories.values()) {
                    if (parser.getCategoryName().equals(category.getDescription())) {
                        categoryId = category.getId();
                    }
                }
                // One unknown category aborts the whole import, and the coins built for earlier
                // lines are discarded.
                if (categoryId == null) {
                    throw new CoinParserException("分类不存在：" + parser.getCategoryName());
                }
                Long goalId = null;
                // A blank goal name leaves goalId null and the coin tied to no goal. A goal that
                // is named must exist, or the import aborts.
                if (!StringUtils.isEmpty(parser.getGoalName())) {
                    Goal goal = mPresenter.getByGaolName(parser.getGoalName());
                    if (goal == null) {
                        throw new CoinParserException("目标不存在：" + parser.getGoalName());
                    }
                    // The coin stores the goal's server id, not its local id.
                    goalId = goal.getServerId();
                }
                // The id stays null because this screen stores nothing; it only posts the coins.
                // The current time in milliseconds fills one of the fields.
                Coin coin = new Coin(null, UserManager.sUserId, 0, parser.getStartTime(), parser.getEndTime(), 0,
                        categoryId, goalId, parser.getContent(), 0, System.currentTimeMillis(), parser.getThink());
                // Derives the coin's minutes from the start and end times just set, so this call
                // must come after construction.
                CoinUtils.updateMinutes(coin);
                coins.add(coin);
            }
        } catch (CoinParserException e) {
            // Only CoinParserException is caught here, and its message already names the missing
            // category or goal.
            toast(e.getMessage());
            return;
        }
        // An empty list is never posted, so the receiving screen never gets an empty add or
        // replacement.
        if (coins.isEmpty()) {
            toast("没有可导入的记录");
            return;
        }
        // Posted as sticky so the list is still held when the receiving screen picks it up after
        // this one finishes.
        EventBus.getDefault().postSticky(coins);
        finish();
    }
}
