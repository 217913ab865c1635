/*
 * Lets the user pick subsystems and a billing period, then orders them and pays through Alipay,
 * WeChat pay, a WeChat mini program, or a zero-price claim. Every presenter reply arrives in
 * response() keyed by event id: ids 1 and 2 reload the subsystem list, which updates the user's
 * stored end times and rebuilds the list and the period cards, while id 5 returns an order that is
 * then paid. ViewHolder owns the list, the per-month period cards and the price ids sent with an
 * order. Each PayItemViewHolder is one card whose SubSystemPrice holds the summed prices of the
 * checked subsystems for its month count. The shared field mPayItemViewHolder is the selected
 * card, and ali and freePay record which button started the pending order.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.PayActivityBinding;
import com.vector.tol.databinding.PayItemBinding;
import com.vector.tol.dto.UserPayDto;
import com.vector.tol.emvp.presenter.PayPresenter;
import com.vector.tol.entity.SubSystemEndTimeVo;
import com.vector.tol.entity.SubSystemPrice;
import com.vector.tol.entity.SubSystemPriceVo;
import com.vector.tol.entity.SubSystemVo;
import com.vector.tol.entity.SubSystemVos;
import com.vector.tol.entity.WxPayOrderInfo;
import com.vector.tol.event.WXPayEvent;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.PayAdapter;
import com.vector.tol.wxapi.WXEntryActivity;
import com.vector.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseEmvpActivity<PayActivityBinding> {

    /**
     * Called directly in onCreate, so the injector must have filled it before then.
     */
    @Inject
    PayPresenter mPresenter;
    /**
     * Selected period card, read and written by both holder classes. It stays null until a list
     * brings a 12-, 6- or 1-month price or the user taps a card.
     */
    private PayItemViewHolder mPayItemViewHolder;
    private ViewHolder mViewHolder;
    /**
     * Set by the order buttons and read when event 5 returns, to choose between Alipay, claim and
     * the WeChat paths.
     */
    private boolean ali = true;

    private boolean freePay = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = PayActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // ViewHolder's field initializers read mBinding, so it must be built after the inflate
        // above.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.addHandler(this);
        // First load uses id 1 and the spinner shown below stays up until response() clears it.
        mPresenter.request(1);
        mViewHolder.mRefreshLayout.setRefreshing(true);
        // Lets WXPayEvent posts reach onWXPayEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Error code 0 reloads the list with id 2; any other code only closes
     * the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayEvent(WXPayEvent event) {
        hideDialog();
        if (event.getErrCode() == 0) {
            mPresenter.request(2);
            mViewHolder.mRefreshLayout.setRefreshing(true);
        }
    }

    /**
     * Closes the dialog and the spinner before anything else, so neither stays up after a failure.
     * A failed event's body is shown as a message and handling stops.
     */
    @Override
    public void response(EtpEvent event) {
        hideDialog();
        if (mViewHolder.mRefreshLayout.isRefreshing()) {
            mViewHolder.mRefreshLayout.setRefreshing(false);
        }

        if (event.isFail()) {
            toast(event.getBody(String.class));
            return;
        }

        int eventId = event.getEventId();
        // 1 and 2 load the subsystem list, 5 places an order
        if (eventId == 1 || eventId == 2) {
            SubSystemVos body = event.getBody(SubSystemVos.class);
            List<SubSystemVo> list = body.getList();
            // Only subsystems with an end date reach UserManager. For example, three subsystems of
            // which one has no end date give two entries.
            List<SubSystemEndTimeVo> endTimes = list.stream().filter(subSystemVo -> subSystemVo.getEndDate() != null).map(subSystemVo -> {
                SubSystemEndTimeVo vo = new SubSystemEndTimeVo();
                vo.setSubSystemCode(subSystemVo.getSubSystemCode());
                vo.setEndDate(subSystemVo.getEndDate());
                return vo;
            }).collect(Collectors.toList());

            UserManager.sInstance.updateSubSystemEndTime(body.getSubSystemNeedPay(), endTimes);

            mViewHolder.bindDate(list);
        } else if (eventId == 5) {
            // A claim order needs no payment step, so it reports success and reloads the list.
            if (freePay) {
                hideDialog();
                toast("领取成功");
                mViewHolder.mRefreshLayout.setRefreshing(true);
                mPresenter.request(2);
                return;
            }

            WxPayOrderInfo body = event.getBody(WxPayOrderInfo.class);

            if (ali) {
                // payV2 blocks, so it runs on an io thread and its result map is read on the main
                // thread. Only a resultStatus of "9000" reloads; other statuses and errors are
                // ignored.
                Observable.just(1).map(integer -> {
                    PayTask alipay = new PayTask(this);
                    return alipay.payV2(body.getOrderInfo().getAlipayParams(), true);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(payResult -> {
                    if ("9000".equals(payResult.get("resultStatus"))) {
                        mPresenter.request(2);
                        mViewHolder.mRefreshLayout.setRefreshing(true);
                    }
                }, e -> {
                });
            } else if (body.getMpGh() != null) {
                // When the order carries a mini program id, WeChat opens that mini program instead
                // of in-app payment. The method returns with a message if WeChat is not installed.
                IWXAPI api = WXEntryActivity.getWxApi(mContext, "YOUR_WX_APP_ID");
                if (!api.isWXAppInstalled()) {
                    toast("您的设备未安装微信客户端");
                    return;
                }
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = body.getMpGh(); // 填小程序原始id
                req.path = body.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            } else {
                // No Alipay choice and no mini program id: hands the order info to WeChat in-app
                // payment.
                WXEntryActivity.requestWechatPay(this, body.getOrderInfo());
            }
        }
    }

    /**
     * Inner class whose field initializers read mBinding at construction. It keeps the adapter,
     * the period cards and the chosen price ids together.
     */
    class ViewHolder {
        private final RecyclerView mRecyclerView = mBinding.recyclerView;
        private final SwipeRefreshLayout mRefreshLayout = mBinding.refreshLayout;
        private PayAdapter mAdapter;
        /**
         * Price ids for the selected period across the checked subsystems, excluding "base".
         * onChange rebuilds it, and an empty list makes every order button refuse.
         */
        private List<Long> mSubSystemPriceIds;
        /**
         * Cards keyed by month count. The map is created on the first updatePayItems and kept
         * across reloads, so a period absent from a new list keeps its card with a zero price.
         */
        private Map<Integer, PayItemViewHolder> mPayItemViewHolderMap;

        public ViewHolder(View rootView) {
            mBinding.pay.setOnClickListener(this::onClick);
            mBinding.aliPay.setOnClickListener(this::onClick);
            mBinding.freePay.setOnClickListener(this::onClick);
            mBinding.vip.setOnClickListener(this::onClick);

            mAdapter = new PayAdapter();
            mSubSystemPriceIds = new ArrayList<>();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            // Pull-to-refresh uses id 2, the same id used after a payment.
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
        }

        /**
         * Rebuilds the price ids for the selected card, then the totals and the buttons. With no
         * selected card it only clears the ids. Example: the 12-month card is selected and
         * subsystems A and B are checked, so the ids are A's and B's 12-month prices. The nested
         * updatePayItems call finds a selection already set, so it does not come back here.
         */
        public void onChange() {
            List<SubSystemVo> list = mAdapter.getData();
            mSubSystemPriceIds.clear();
            if (mPayItemViewHolder == null) {
                return;
            }

            list.stream().filter(SubSystemVo::isChecked).filter(vo -> !"base".equals(vo.getSubSystemCode()))
                    .flatMap(vo -> vo.getPrices().stream()).filter(vo -> mPayItemViewHolder.mSubSystemPrice.getMonth().equals(vo.getMonth()))
                    .forEach(price -> mSubSystemPriceIds.add(price.getId()));
            updatePayItems(list);

            // A zero total shows only the claim button; any other total shows the two paid
            // buttons.
            if (mPayItemViewHolder.free()) {
                mBinding.freePay.setVisibility(View.VISIBLE);
                mBinding.aliPay.setVisibility(View.GONE);
                mBinding.pay.setVisibility(View.GONE);
            } else {
                mBinding.freePay.setVisibility(View.GONE);
                mBinding.aliPay.setVisibility(View.VISIBLE);
                mBinding.pay.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Replaces the adapter data and rebuilds the cards. It then labels the latest end date
         * across all subsystems. An empty list leaves the end-date container as it was.
         */
        private void bindDate(List<SubSystemVo> data) {
            mAdapter.setNewData(data);
            updatePayItems(data);
            if (data != null && !data.isEmpty()) {
                Long latestEndDate = null;
                for (SubSystemVo vo : data) {
                    Long endDate = vo.getEndDate();
                    if (endDate != null && (latestEndDate == null || latestEndDate < endDate)) {
                        latestEndDate = endDate;
                    }
                }
                if (latestEndDate != null) {
                    String str = TimeUtils.getYmd(latestEndDate);
                    // Three states: past now, within five days (432,000,000 ms), or later. For
                    // example, an end date three days ahead gets the "about to expire" text.
                    if (latestEndDate < System.currentTimeMillis()) {
                        mBinding.endDate.setText("已过期，过期时间：" + str);
                    } else if (latestEndDate - System.currentTimeMillis() < 1000L * 60 * 60 * 24 * 5) {
                        mBinding.endDate.setText("即将到期，到期时间：" + str);
                    } else {
                        mBinding.endDate.setText("已购买，到期时间：" + str);
                    }
                    mBinding.endDateContainer.setVisibility(View.VISIBLE);
                } else {
                    mBinding.endDateContainer.setVisibility(View.GONE);
                }
            }

            // No card selected yet, for example when the list has no 12-, 6- or 1-month price, so
            // the buttons keep their current visibility.
            if (mPayItemViewHolder == null) {
                return;
            }

            if (mPayItemViewHolder.free()) {
                mBinding.freePay.setVisibility(View.VISIBLE);
                mBinding.aliPay.setVisibility(View.GONE);
                mBinding.pay.setVisibility(View.GONE);
            } else {
                mBinding.freePay.setVisibility(View.GONE);
                mBinding.aliPay.setVisibility(View.VISIBLE);
                mBinding.pay.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sums prices per month count over the checked subsystems other than "base". Every card's
         * price is zeroed first, so each call rebuilds the totals instead of adding to old ones.
         * Example: A costs 120 and B costs 60 for 12 months, so the 12-month card holds 180.
         */
        private void updatePayItems(List<SubSystemVo> data) {
            if (mPayItemViewHolderMap == null ) {
                // Runs on the first call only, clearing the container before any card exists.
                mBinding.payItems.removeAllViews();
                mPayItemViewHolderMap = new HashMap<>();
            }
            mPayItemViewHolderMap.forEach((integer, holder) -> {
                holder.mSubSystemPrice.setPrice(BigDecimal.ZERO);
            });
            for (int i = 0; i < data.size(); i++) {
                SubSystemVo vo = data.get(i);
                if (Objects.equals(vo.getSubSystemCode(), "base")) {
                    continue;
                }
                if (!vo.isChecked()) {
                    continue;
                }
                for (SubSystemPriceVo subVo : vo.getPrices()) {
                    Integer month = subVo.getMonth();
                    String name = subVo.getName();
                    PayItemViewHolder holder = mPayItemViewHolderMap.get(month);
                    SubSystemPrice item;
                    if (holder == null) {
                        // append when a longer period already exists, otherwise put it first
                        boolean add = false;
                        // Example: with cards for 1 and 12 months, a new 6-month card is appended
                        // after them, while a new 24-month card goes to index 0.
                        for (Integer month1 : mPayItemViewHolderMap.keySet()) {
                            if (month1 > month) {
                                add = true;
                                break;
                            }
                        }
                        item = new SubSystemPrice();
                        holder = new PayItemViewHolder(mBinding.payItems, item);
                        if (add) {
                            mBinding.payItems.addView(holder.mPayItemBinding.getRoot());
                        } else {
                            mBinding.payItems.addView(holder.mPayItemBinding.getRoot(), 0);
                        }
                        mPayItemViewHolderMap.put(month, holder);
                    } else {
                        item = holder.mSubSystemPrice;
                    }

                    item.setMonth(month);
                    item.setName(name);
                    // The first contribution after the reset replaces the value and later ones add
                    // to it. An original price is summed only when both sides are non-null;
                    // otherwise the earlier value is kept.
                    if (item.getPrice() == null || Objects.equals(item.getPrice(), BigDecimal.ZERO)) {
                        item.setPrice(subVo.getPrice());
                        item.setOriginalPrice(subVo.getOriginalPrice());
                    } else {
                        item.setPrice(item.getPrice().add(subVo.getPrice()));
                        if (subVo.getOriginalPrice() != null && item.getOriginalPrice() != null) {
                            item.setOriginalPrice(item.getOriginalPrice().add(subVo.getOriginalPrice()));
                        }
                    }
                }
            }

            // Auto-selects 12, then 6, then 1 month; other periods are never chosen here. onChange
            // then fills the price ids.
            if (mPayItemViewHolder == null) {
                mPayItemViewHolder = mPayItemViewHolderMap.get(12);
                if (mPayItemViewHolder == null) {
                    mPayItemViewHolder = mPayItemViewHolderMap.get(6);
                }
                if (mPayItemViewHolder == null) {
                    mPayItemViewHolder = mPayItemViewHolderMap.get(1);
                }
                if (mPayItemViewHolder != null) {
                    mViewHolder.onChange();
                }
            }

            // Redraws every card after the sums, so highlight and prices match the new totals.
            mPayItemViewHolderMap.forEach((i, holder) -> holder.updateView());
        }

        /**
         * Each of the three order buttons refuses when no price ids are chosen. Otherwise it sets
         * ali and freePay for response(), shows the dialog and sends request 5 with a UserPayDto.
         * Only the WeChat button sets an app id. vip opens the agreement web page.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ali_pay: {
                    if (mSubSystemPriceIds.isEmpty()) {
                        toast("请选择套餐");
                        return;
                    }

                    ali = true;
                    freePay = false;
                    UserPayDto dto = new UserPayDto();
                    dto.setUserPaymentRuleId(100L);
                    dto.setSubSystemPriceIds(mSubSystemPriceIds);
                    dto.setPaymentType(10001);
                    showDialog();
                    mPresenter.request(5, dto);
                    break;
                }
                case R.id.free_pay: {
                    if (mSubSystemPriceIds.isEmpty()) {
                        toast("请选择套餐");
                        return;
                    }
                    ali = false;
                    freePay= true;
                    UserPayDto dto = new UserPayDto();
                    dto.setUserPaymentRuleId(0L);
                    dto.setSubSystemPriceIds(mSubSystemPriceIds);
                    dto.setPaymentType(0);
                    showDialog();
                    mPresenter.request(5, dto);
                    break;
                }
                case R.id.pay: {
                    if (mSubSystemPriceIds.isEmpty()) {
                        toast("请选择套餐");
                        return;
                    }
                    ali = false;
                    freePay= false;

                    UserPayDto dto = new UserPayDto();
                    dto.setUserPaymentRuleId(100L);
                    dto.setSubSystemPriceIds(mSubSystemPriceIds);
                    dto.setPaymentType(20001);
                    dto.setAppId("YOUR_WX_APP_ID");
                    showDialog();
                    mPresenter.request(5, dto);
                    break;
                }
                case R.id.vip:
                    AgentWebViewActivity.start(mContext, NetworkConfig.VIP, "34枚金币会员服务协议");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One period card. Tapping it makes it the selected card and reruns onChange, which recomputes
     * the ids, totals and buttons.
     */
    private class PayItemViewHolder {
        private final PayItemBinding mPayItemBinding;
        private final SubSystemPrice mSubSystemPrice;

        public PayItemViewHolder(ViewGroup parent, SubSystemPrice subSystemPrice) {
            mPayItemBinding = PayItemBinding.inflate(getLayoutInflater(), parent, false);
            mSubSystemPrice = subSystemPrice;
            mPayItemBinding.getRoot().setOnClickListener(v -> {
                mPayItemViewHolder = this;
                mViewHolder.onChange();
            });
        }

        /**
         * compareTo ignores scale, so both 0 and 0.00 count as free. A holder without a price
         * object is never free.
         */
        private boolean free() {
            if (mSubSystemPrice == null) {
                return false;
            }
            return BigDecimal.ZERO.compareTo(mSubSystemPrice.getPrice()) == 0;
        }

        /**
         * Highlights the selected card and falls back to "<month>个月" when the name is empty. A
         * one-month card shows its total, or claim text when free. Longer periods show a per-month
         * price rounded to two places, half up. Example: 6 months at 100 shows 16.67 and "半年￥100".
         */
        public void updateView() {
            if (this == mPayItemViewHolder) {
                mPayItemBinding.getRoot().setBackgroundResource(R.drawable.vip_bg_selected);
            } else {
                mPayItemBinding.getRoot().setBackgroundResource(R.drawable.vip_bg);
            }

            String name = mSubSystemPrice.getName();
            if (name == null || name.isEmpty()) {
                name = mSubSystemPrice.getMonth() + "个月";
            }
            mPayItemBinding.months.setText(name);
            BigDecimal price = mSubSystemPrice.getPrice();
            // stripTrailingZeros turns 30.00 into 30, and toPlainString keeps 100 from printing as
            // 1E+2 after stripping.
            String priceStr = price.stripTrailingZeros().toPlainString();
            if (mSubSystemPrice.getMonth() == 1) {
                if (free()) {
                    mPayItemBinding.price.setText("免费领取");
                    mPayItemBinding.pricePrefix.setVisibility(View.GONE);
                    mPayItemBinding.priceSuffix.setVisibility(View.GONE);
                    if (mSubSystemPrice.getOriginalPrice() != null) {
                        mPayItemBinding.total.setText("原价￥" + mSubSystemPrice.getOriginalPrice().stripTrailingZeros().toPlainString());
                    } else {
                        mPayItemBinding.total.setText("");
                    }
                } else {
                    mPayItemBinding.price.setText(priceStr);
                    mPayItemBinding.pricePrefix.setVisibility(View.VISIBLE);
                    mPayItemBinding.priceSuffix.setVisibility(View.VISIBLE);
                    // On a paid one-month card, the original price is shown only when the name
                    // starts with "体验".
                    if (name.startsWith("体验") && mSubSystemPrice.getOriginalPrice() != null) {
                        mPayItemBinding.total.setText("原价￥" + mSubSystemPrice.getOriginalPrice().stripTrailingZeros().toPlainString());
                    } else {
                        mPayItemBinding.total.setText("");
                    }
                }
            } else {
                BigDecimal divide = price.divide(BigDecimal.valueOf(mSubSystemPrice.getMonth()), 2, RoundingMode.HALF_UP);
                mPayItemBinding.price.setText(divide.stripTrailingZeros().toPlainString());
                mPayItemBinding.pricePrefix.setVisibility(View.VISIBLE);
                mPayItemBinding.priceSuffix.setVisibility(View.VISIBLE);
                if (mSubSystemPrice.getMonth() == 12) {
                    mPayItemBinding.total.setText("1年￥" + priceStr);
                } else if (mSubSystemPrice.getMonth() == 6) {
                    mPayItemBinding.total.setText("半年￥" + priceStr);
                } else {
                    mPayItemBinding.total.setText("总价￥" + priceStr);
                }
            }
        }
    }
}
