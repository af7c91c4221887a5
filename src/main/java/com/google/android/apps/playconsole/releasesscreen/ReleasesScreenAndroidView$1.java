package com.google.android.apps.playconsole.releasesscreen;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;

public final class ReleasesScreenAndroidView$1 implements ViewPager.OnPageChangeListener {
  private Bundle savedOutState;

  public ReleasesScreenAndroidView$1(ReleasesScreenAndroidView screen,
      Bundle outState) {
    savedOutState = outState;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public final void onPageSelected(int position) {
    // Each call overwrites "releasesTab" in the bundle given at construction with the latest
    // position. The other two callbacks do nothing.
    savedOutState.putInt("releasesTab", position);
  }

  @Override
  public final void onPageScrollStateChanged(int state) {

  }
}
