/*
 * Extends HomeFragment with lifecycle hooks that fill its service fields and bind its views.
 * onCreate installs this fragment's own notifier, assigns the adapters and the location and time
 * helpers, then runs the base onCreate. onCreateView keeps the root view, and onViewCreated fires
 * onViewChanged. onViewChanged looks up each widget in that view, wires click handlers to
 * base-class actions and finally calls onHidden and setupViews. Weather updates are moved onto the
 * main thread, while place changes are handed to a background executor.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorlezo.android.adapter.HomeMenuAdapter_;
import com.lorlezo.android.adapter.HomeRoomAdapter_;
import com.lorlezo.android.beans.SearchHotelsByMapListBean;
import com.lorlezo.android.beans.WeatherInfoBean;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.tools.TimeToolsNew_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
  extends HomeFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Root view held between onCreateView and onDestroyView; findViewById searches only inside it.
   */
  private View contentView;
  /**
   * Collects the listener registered during onCreate and later tells it that the views exist.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this fragment's notifier makes the registration inside initServices land on it,
    // and the previous notifier is put back afterwards. initServices runs before the base onCreate
    // so the fields it sets are ready there.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    initServices(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View findViewById(int viewId)
  {
    // Returns null before the view exists or after it is destroyed, which is why onViewChanged
    // checks each lookup before wiring it.
    return this.contentView == null ? null : this.contentView.findViewById(viewId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view returned by the base class wins; the home page layout is inflated only when the base
    // returns null.
    this.contentView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView == null)
      this.contentView = inflater.inflate(cn.melsator.android.R.layout.melsator_home_page, container, false);
    return this.contentView;
  }

  @Override
  public void onDestroyView()
  {
    // Dropping the reference releases the old view hierarchy and makes later lookups return null.
    this.contentView = null;
    super.onDestroyView();
  }

  private void initServices(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.menuAdapter = HomeMenuAdapter_.create(getActivity());
    this.location = MyLocationNew_.getInstance_(getActivity());
    this.timeTool = TimeToolsNew_.getInstance_(getActivity());
    this.roomAdapter = HomeRoomAdapter_.create(getActivity());
    // Runs last, after all four fields above are assigned.
    registerTimeNotify();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged on the listener registered in initServices, so binding happens only
    // once the view exists.
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.temperatureText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.weatherNum));
    this.weatherText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.weatherDes));
    this.weatherLayout = ((RelativeLayout)hasViews.findViewById(cn.melsator.android.R.id.weatherLayout));
    this.weatherIcon = ((ImageView)hasViews.findViewById(cn.melsator.android.R.id.weatherImage));
    this.viewFlipper = ((ViewFlipper)hasViews.findViewById(cn.melsator.android.R.id.flipper));
    this.roomGrid = ((GridView)hasViews.findViewById(cn.melsator.android.R.id.gridRoom));
    this.inTimeText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.inTime));
    this.leaveTimeText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.outTime));
    this.cityText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.destinEdit));
    this.menuGrid = ((GridView)hasViews.findViewById(cn.melsator.android.R.id.gridviewMenu));
    this.dateText = ((TextView)hasViews.findViewById(cn.melsator.android.R.id.bookButton));
    // Each listener is attached only if its view was found, so a layout missing an id skips that
    // action instead of failing.
    if (this.cityText != null)
      this.cityText.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HomeFragment_.this.openCityPicker();
        }
      });
    if (this.dateText != null)
      this.dateText.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HomeFragment_.this.openHotelList();
        }
      });
    View timeLayout = hasViews.findViewById(cn.melsator.android.R.id.timeLayout);
    if (timeLayout != null)
      timeLayout.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HomeFragment_.this.startTimeTool();
        }
      });
    View searchView = hasViews.findViewById(cn.melsator.android.R.id.search);
    if (searchView != null)
      searchView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HomeFragment_.this.onRefresh();
        }
      });
    View scanButton = hasViews.findViewById(cn.melsator.android.R.id.saomiaoBt);
    if (scanButton != null)
      scanButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view)
        {
          HomeFragment_.this.openScanner();
        }
      });
    if (this.menuGrid != null)
      this.menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          HomeFragment_.this.onMenuClicked(position);
        }
      });
    if (this.roomGrid != null)
      this.roomGrid.setOnItemClickListener(new AdapterView.OnItemClickListener()
      {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
          // The adapter item at the tapped position is cast to SearchHotelsByMapListBean; the room
          // adapter must hold that type or the cast throws ClassCastException.
          HomeFragment_.this.openHotelDetail((SearchHotelsByMapListBean)parent.getAdapter().getItem(position));
        }
      });
    // Both calls come after every field and listener is bound, so they can use the widgets.
    onHidden();
    setupViews();
  }

  @Override
  public void onWeatherUpdated(final WeatherInfoBean weather)
  {
    // Posting defers the base update to the main thread, where widgets may be touched; this method
    // returns before the update runs.
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        HomeFragment_.super.onWeatherUpdated(weather);
      }
    });
  }

  @Override
  public void onPlaceChanged(final String first, final String second)
  {
    // Runs the base handler off the caller's thread; this method returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        try
        {
          HomeFragment_.super.onPlaceChanged(first, second);
          return;
        }
        catch (Throwable throwable)
        {
          // Any failure is passed to the default uncaught-exception handler rather than being lost
          // inside the executor.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
        }
      }
    });
  }
}
