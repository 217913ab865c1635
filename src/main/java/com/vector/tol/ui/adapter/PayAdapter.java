/*
 * Shows SubSystemVo items with a name, a description and one inflated row per module. While
 * binding, it also sets each item's needBuy flag, so convert changes the data objects themselves.
 * ModuleViewHolder inflates a module row, attaches it to the container as soon as it is built, and
 * then fills in the name and description.
 */
package com.vector.tol.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.databinding.PaySubSystemModuleItemBinding;
import com.vector.tol.entity.SubSystemModuleVo;
import com.vector.tol.entity.SubSystemPriceVo;
import com.vector.tol.entity.SubSystemVo;
import com.vector.tol.util.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class PayAdapter extends BaseQuickAdapter<SubSystemVo, BaseViewHolder> {

    public PayAdapter() {
        super(R.layout.pay_sub_system_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubSystemVo item) {
        helper.setText(R.id.sub_system_name,item.getName());
        helper.setText(R.id.sub_system_desc,item.getDescription());
        setEndDate(helper,item);
        LinearLayout container = helper.getView(R.id.module_container);
        // Module rows are rebuilt on each bind because the container may still hold rows from the
        // item a recycled view showed before.
        container.removeAllViews();
        // Expects a non-null module list; each new ModuleViewHolder appends its own row.
        for (SubSystemModuleVo module : item.getModules()) {
            new ModuleViewHolder(container).bindView(module);
        }
    }

    /**
     * Only sets needBuy. The "base" code never needs buying; other items need buying only when
     * their first price is nonzero.
     */
    private void setEndDate(BaseViewHolder helper, SubSystemVo item) {
        if ("base".equals(item.getSubSystemCode())) {
            item.setNeedBuy(false);
            return;
        }
        List<SubSystemPriceVo> prices = item.getPrices();
        BigDecimal amount = BigDecimal.ZERO;
        // Only the first price counts: for example, prices of 0 and 9.9 still give false, and an
        // empty list leaves amount at ZERO, which is treated the same way.
        if (prices.size() > 0) {
            amount = prices.get(0).getPrice();
        }
        if (BigDecimalUtils.isZero(amount)) {
            item.setNeedBuy(false);
        } else {
            item.setNeedBuy(true);
        }
    }

    class ModuleViewHolder {

        private final PaySubSystemModuleItemBinding mBinding;
        private final TextView mName;
        private final TextView mDesc;

        public ModuleViewHolder(ViewGroup parentView) {
            // Inflated without attaching so that the layout params come from the parent; the row
            // is then added by hand, which means constructing a holder always adds a row.
            mBinding = PaySubSystemModuleItemBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView, false);
            LinearLayout viewRoot = mBinding.getRoot();
            mName = mBinding.name;
            mDesc = mBinding.desc;
            parentView.addView(viewRoot);
        }

        public void bindView(SubSystemModuleVo vo) {
            mName.setText(vo.getName());
            mDesc.setText(vo.getDescription());
        }

    }

}
