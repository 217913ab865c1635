/*
 * Serves a fixed number of fragment pages, where mSize is the count set in the constructor or by
 * setSize. Only the current fragment is resumed. getItemPosition keeps existing fragments in place
 * after notifyDataSetChanged. Subclasses supply the fragments.
 */
package com.vector.tol.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class CustomFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Returned by getCount; changing it takes effect only once the pager is notified.
   */
  private int mSize;

  public CustomFragmentStatePagerAdapter(int size, FragmentManager fm) {
    super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    mSize = size;
  }

  public int getSize() {
    return mSize;
  }

  public void setSize(int size) {
    mSize = size;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    super.destroyItem(container, position, object);
  }

  @Override
  public int getCount() {
    return mSize;
  }

  @Override
  public int getItemPosition(Object object) {
    // Tells the pager that no existing page moved or was removed, so pages already built are kept
    // rather than rebuilt.
    return POSITION_UNCHANGED;
  }
}
