package com.lorlezo.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;
import org.b.a.e;

/**
 * Binds no views and reads no extras. After the layout is set, its only work is adding the
 * fragment.
 */
public final class MyMelsatorActivity_ extends MyMelsatorActivity
  implements a_2, b_2
{

  public MyMelsatorActivity_()
  {
    injector = new c();
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // Install this activity's notifier while the superclass is created, then restore the previous one
    c previousNotifier = c.a(injector);
    // Runs before super.onCreate; unlike the list screens, there is no adapter to create.
    initInjector(savedInstanceState);
    super.onCreate(savedInstanceState);
    c.a(previousNotifier);
    // This layout must contain hotelListFragmentLayout, the container that addFragment targets.
    setContentView(cn.melsator.android.R.layout.pod_hotel_list_layout_new);
  }

  private void initInjector(Bundle savedInstanceState)
  {
    c.a((b_2) this);
  }

  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    injector.a((a_2) this);
  }

  public void setContentView(View view, android.view.ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    injector.a((a_2) this);
  }

  public void setContentView(View view)
  {
    super.setContentView(view);
    injector.a((a_2) this);
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Below API level 5 the back key is routed to onBackPressed here
    if(e.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
      onBackPressed();
    // The event is always passed on to super.onKeyDown.
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Each call runs addFragment, so each call adds one more fragment under the same tag.
   */
  public void a(a_2 finder)
  {
    addFragment();
  }

  private final c injector;
}
