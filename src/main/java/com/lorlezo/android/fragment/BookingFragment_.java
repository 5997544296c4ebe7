/*
 * Concrete subclass that makes BookingFragment work. In onCreate it creates the weather client,
 * fetches the error handler, time tools and location instances and runs initServices, all before
 * the parent's onCreate. Once the view exists it binds the widget fields and click listeners. It
 * also moves loadWeather onto a background executor and showWeather onto the main thread, so the
 * parent's loadWeather, running in the background task, updates the UI through the posting
 * showWeather below. FragmentBuilder_ creates instances with arguments set.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.WeatherBean;
import com.lorlezo.android.rest.WeatherClientErrorHandler_;
import com.lorlezo.android.rest.WeatherClient_;
import com.lorlezo.android.tools.MyLocationNew_;
import com.lorlezo.android.tools.TimeToolsNew_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BookingFragment_
    extends BookingFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView;
    /**
     * Collects the view-change listener registered during onCreate; onViewCreated uses it to
     * trigger binding.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
     * them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around initFields and the parent's onCreate, so the
        // registration inside initFields lands on this fragment's viewHelper; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before super.onCreate, so the services exist by the time the parent registers on
        // EventBus and events can arrive.
        this.initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    /**
     * Returns null before onCreateView and after onDestroyView.
     */
    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The parent returns its cached view, so this fallback inflation runs only if the parent
        // returns null.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_booking, container, false);
        }
        return contentView;
    }

    public void onDestroyView() {
        // Cleared so findViewById returns null while no view exists, though the parent keeps its
        // own cached rootView.
        contentView = null;
        super.onDestroyView();
    }

    private void initFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        weatherClient = new WeatherClient_(getActivity());
        weatherErrorHandler = WeatherClientErrorHandler_.getInstance_(getActivity());
        timeTools = TimeToolsNew_.getInstance_(getActivity());
        myLocation = MyLocationNew_.getInstance_(getActivity());
        // Runs last because it uses weatherClient, weatherErrorHandler and timeTools.
        initServices();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the views here, after onCreateView and before onActivityCreated, so the parent's
        // setup finds its fields assigned.
        this.viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Fields take whatever the layout holds, possibly null; a click listener is attached only
        // when its view exists.
        this.pm25LogView = ((View) finder.findViewById(R.id.pm25Log));
        this.checkOutTimeView = ((TextView) finder.findViewById(R.id.checkOutTime));
        this.cityNameText = ((TextView) finder.findViewById(R.id.cityName));
        this.timeLayout = ((View) finder.findViewById(R.id.timeLayout));
        this.weatherText = ((TextView) finder.findViewById(R.id.weather));
        this.weatherLayout = ((View) finder.findViewById(R.id.weatherLayout));
        this.checkInTimeView = ((TextView) finder.findViewById(R.id.checkInTime));
        this.weatherImage = ((ImageView) finder.findViewById(R.id.weatherImage));
        this.currentCityNameText = ((TextView) finder.findViewById(R.id.currentCityName));
        View view_search = finder.findViewById(R.id.search);
        if (view_search!= null) {
            view_search.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    openHotelList();
                }
            });
        }
        if (timeLayout!= null) {
            timeLayout.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    stopTimeTools();
                }
            });
        }
        View view_backBt = finder.findViewById(R.id.backBt);
        if (view_backBt!= null) {
            view_backBt.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    closeActivity();
                }
            });
        }
        if (cityNameText!= null) {
            cityNameText.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    openCityList();
                }
            });
        }
        onViewsBound();
    }

    /**
     * Posts the parent's showWeather to the main thread, so it is safe to call from loadWeather's
     * background task.
     */
    public void showWeather(final WeatherBean weatherBean) {
        handler.post(new Runnable() {
            public void run() {
                BookingFragment_.super.showWeather(weatherBean);
            }

        });
    }

    public void loadWeather(final String cityCode, final String date) {
        // Runs the parent's loadWeather with no delay; any Throwable is handed to the default
        // uncaught-exception handler for this thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    BookingFragment_.super.loadWeather(cityCode, date);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * build() returns a BookingFragment_ carrying the builder's arguments, so the fields are
     * injected when it is created.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BookingFragment>
    {

        @Override
        public BookingFragment build() {
            BookingFragment_ fragment_ = new BookingFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
