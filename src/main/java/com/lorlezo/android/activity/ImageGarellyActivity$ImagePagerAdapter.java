/*
 * Supplies the image pager with one page fragment per URL, built on demand from
 * imageUrls[position]. A null array reports zero pages, so the pager has nothing to build.
 */
package com.lorlezo.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lorlezo.android.fragment.ImageGarellyFragment_;

class ImageGarellyActivity$ImagePagerAdapter
  extends FragmentStatePagerAdapter
{
  public String[] imageUrls;
  final ImageGarellyActivity activity;
  
  public ImageGarellyActivity$ImagePagerAdapter(ImageGarellyActivity activity1, FragmentManager fm, String[] images)
  {
    super(fm);
    this.activity = activity1;
    imageUrls = images;
  }
  
  public int getCount()
  {
    return this.imageUrls == null ? 0 : this.imageUrls.length;
  }
  
  public Fragment getItem(int position)
  {
    // position has to be below imageUrls.length; the pager keeps to the count getCount reports.
    String url = this.imageUrls[position];
    return ImageGarellyFragment_.builder().imageUrl(url).build();
  }
}
