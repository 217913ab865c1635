/*
 * Supplies a fixed array of menu labels to an AdapterView, one TextView row per string. A label
 * starting with "RED-" is drawn in the app_theme2 color with those four characters removed. Any
 * other label is drawn unchanged in gray_dark.
 */
package com.vector.tol.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vector.tol.R;
import com.vector.tol.databinding.MenuItemBinding;

public class MenuAdapter extends BaseAdapter {

    private Context mContext;
    private String[] mMenu;

    /**
     * Holds only the most recently inflated row; getView reads its root right after inflating and
     * otherwise works on convertView.
     */
    private MenuItemBinding mBinding;

    public MenuAdapter(Context context, String[] menu) {
        mContext = context;
        mMenu = menu;
    }

    @Override
    public int getCount() {
        return mMenu.length;
    }


    @Override
    public Object getItem(int position) {
        return mMenu[ position ];
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; the cast below requires the root of menu_item to
        // be a TextView.
        if ( convertView == null) {
            mBinding = MenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = mBinding.getRoot();
        }
        String text = mMenu[position];
        TextView textView = (TextView) convertView;
        // For example, "RED-Exit" shows "Exit" in the highlight color.
        if (text.startsWith("RED-")) {
            textView.setTextColor(mContext.getColor(R.color.app_theme2));
            textView.setText(text.substring(4));
        } else {
            textView.setTextColor(mContext.getColor(R.color.gray_dark));
            textView.setText(text);
        }

        return convertView;
    }

}
