/*
 * Shows the editable list of coin categories and sends each user edit through the injected
 * presenter as a numbered request. The list is built only after the category manager's init
 * callback runs, and every rebuild copies the values of the static
 * CoinCategoryManager.mCoinCategories map. Rename, recolour, "top" and restore actions each show a
 * progress dialog and send request 131, 161 or 132. response() receives the result of each of
 * those requests. It hides the dialog, then either rereads the map into the adapter or shows the
 * error text.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.CategoryActivityBinding;
import com.vector.tol.emvp.presenter.CategoryPresenter;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.CategoryAdapter;
import com.vector.tol.ui.view.ColorPickerDialog;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.EditViewSimpleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

public class CategoryActivity extends BaseEmvpActivity<CategoryActivityBinding> {

    @Inject
    CategoryPresenter mPresenter;
    @Inject
    CoinCategoryManager mCoinCategoryManager;

    private ViewHolder mViewHolder;
    private EditViewSimpleDialog mEditViewSimpleDialog;
    private ColorPickerDialog mColorPickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CategoryActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.backButton.setOnClickListener(v -> finish());
        // The view holder, the handler registration and the first request (event 1) all wait for
        // this callback, because ViewHolder reads the shared category map. mViewHolder stays null
        // until the callback runs.
        mCoinCategoryManager.init(true, aBoolean -> {
            mViewHolder = new ViewHolder(getWindow().getDecorView());
            mPresenter.addHandler(this);
            mPresenter.request(1, new Object[0]);
        });
    }


    class ViewHolder {

        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private CategoryAdapter mAdapter;


        public ViewHolder(View view) {
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            // Pull-to-refresh is switched off, so the request-2 listener set below does not fire
            // from a swipe gesture.
            mRefreshLayout.setEnabled(false);
            // The list is sized to the map and filled in the map's iteration order, so its order
            // follows that map.
            List<CoinCategory> coinCategories = new ArrayList<>(CoinCategoryManager.mCoinCategories.size());
            CoinCategoryManager.mCoinCategories.forEach((s, category) -> {
                coinCategories.add(category);
            });
            mAdapter = new CategoryAdapter(coinCategories);
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2, new Object[0]));
            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                final CoinCategory coinCategory = mAdapter.getItem(position);
                // Tapping a row renames the category. The current description is the dialog title.
                // Empty input is dropped without showing the progress dialog, and other text goes
                // out as request 131 together with the category.
                showEditTextDialog(coinCategory.getDescription(), "请输入自定义分类内容", content -> {
                    if (content.isEmpty()) {
                        return;
                    }
                    showDialog();
                    mPresenter.request(131, coinCategory, content);
                }, null);
            });
            mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                if (view1.getId() == R.id.color_view) {
                    final CoinCategory coinCategory = mAdapter.getItem(position);
                    final Integer color = coinCategory.getColor();
                    // The picker returns a hex string such as "#3366CC". Stripping "#" and
                    // prefixing "FF" gives "FF3366CC", which parses to 4281558732 and is sent with
                    // the unchanged description as request 131.
                    showColorPickerDialog(color, s -> {
                        if (s.isEmpty()) {
                            return;
                        }
                        showDialog();
                        try {
                            // picked colour as ARGB with full alpha
                            mPresenter.request(131, coinCategory, coinCategory.getDescription(),
                                    Long.parseLong("FF" + s.replace("#", ""), 16));
                        } catch (Exception e) {
                            // Parsing failed, so no request was sent and no response will hide the
                            // progress dialog; it is hidden here instead.
                            toast("颜色值错误");
                            hideDialog();
                        }
                    });
                } else if (view1.getId() == R.id.top) {
                    showDialog();
                    mPresenter.request(161, mAdapter.getItem(position));
                } else {
                    final CoinCategory coinCategory = mAdapter.getItem(position);
                    // The confirm message names the value being restored and falls back to the
                    // current description when the category has no parent description.
                    String parentDescription = coinCategory.getParentDescription();
                    if (parentDescription == null) {
                        parentDescription = coinCategory.getDescription();
                    }
                    DialogBuilder.showConfirm(mContext, "确定恢复为：" + parentDescription + "？（颜色值同时恢复）", () -> {
                        showDialog();
                        mPresenter.request(132, coinCategory);
                    });
                }
            });
        }

        /**
         * Stops any running refresh spinner, then replaces the adapter data with a fresh copy of
         * the shared map's values.
         */
        private void updateData() {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            List<CoinCategory> coinCategories = new ArrayList<>(CoinCategoryManager.mCoinCategories.size());
            CoinCategoryManager.mCoinCategories.forEach((s, category) -> {
                coinCategories.add(category);
            });
            mAdapter.setNewData(coinCategories);
        }
    }


    @Override
    public void response(EtpEvent event) {
        int eventId = event.getEventId();
        switch (eventId) {
            case 131:
            case 132:
            case 161:
                // All three edit requests showed the progress dialog before sending, so it is
                // hidden for success and failure alike. On failure the body is read as the error
                // message.
                hideDialog();
                if (event.isSuccess()) {
                    mViewHolder.updateData();
                } else {
                    toast(event.getBody(String.class));
                }
                break;
        }
    }

    private void showColorPickerDialog(int color, Consumer<String> consumer) {
        // A new picker is built on every call, unlike the text dialog below, which is created once
        // and reused.
        mColorPickerDialog = new ColorPickerDialog(mContext);
        mColorPickerDialog.show(color, consumer);
    }

    private void showEditTextDialog(String title, String hint, Consumer<String> consumer, String defValue) {
        if (mEditViewSimpleDialog == null) {
            mEditViewSimpleDialog = new EditViewSimpleDialog(mContext);
        }
        mEditViewSimpleDialog.show(title, hint, consumer, defValue);
    }
}
