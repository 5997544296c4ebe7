/*
 * Loads a price list for one hotel from a web service and shows it in a ListView with
 * pull-to-refresh. The generated subclass injects the adapter, binds the list and refresh views,
 * and then calls init(). init() reads the hotel id and order bean from the host
 * PodHotelDetailActivity and starts the first load. Each load sends a LoadHotelSelfPriceRequest,
 * and onResult hides the progress indicators and fills the adapter. The inflated view is cached
 * across view recreation, and dataLoaded stops init() from loading again.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.activity.PodHotelDetailActivity;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.adapter.HotelDeatilNightOrderListAdapter;
import com.lorlezo.android.beans.ConfirOrderBean;
import com.lorlezo.android.otto.UpdateLogInEvent;
import com.lorlezo.android.parsers.LoadHotelSelfPriceParser;
import com.lorlezo.android.request.LoadHotelSelfPriceRequest;
import com.lorlezo.android.tools.PodinnDefault;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

/**
 * This fragment is used to display the night order information of the hotel.
 */
public class HotelDetailNightOrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    ListView listView;
    HotelDeatilNightOrderListAdapter listAdapter;
    SwipeRefreshLayout swipeRefreshView;
    /**
     * Set once init() has run and never reset, so the first load and the listener setup happen
     * once per fragment instance.
     */
    private boolean dataLoaded;
    /**
     * This cached layout is returned by every onCreateView, so the list contents and the swipe
     * listener survive view recreation.
     */
    private View rootView;
    String hotelId;
    /**
     * Replaced by the activity's bean in init() and handed to the adapter on each result.
     */
    private ConfirOrderBean orderBean = new ConfirOrderBean();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            Log.e("dev", "onCreateView");
            // Inflated with no parent; the code below detaches it from any old parent before it is
            // returned.
            rootView = inflater.inflate(R.layout.fragment_hotel_detail_night_order, null);
        }
        // The cached view may still be attached to a previous parent; detach it before reuse
        ViewGroup p = (ViewGroup) rootView.getParent();
        if (p != null) {
            p.removeView(rootView);
        }

        return rootView;
    }

    void init() {
        if (!dataLoaded) {
            // The host must be a PodHotelDetailActivity; any other activity causes a
            // ClassCastException here.
            hotelId = ((PodHotelDetailActivity) getActivity()).getHotelID();
            orderBean = ((PodHotelDetailActivity) getActivity()).getOrderBean();
            loadSelfPrices(true);

            // Attaching the listener once is enough, because the same cached view and swipe widget
            // are reused.
            swipeRefreshView.setOnRefreshListener(this);
            swipeRefreshView.setColorScheme(R.color.color1, R.color.color2, R.color.color3, R.color.color4);

            dataLoaded = true;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Throwable t) {
        }
    }

    /**
     * 登录的事件
     */
    public void onEventMainThread(UpdateLogInEvent event) {
        Log.e("dev", "UpdateLogInEvent");
        // Logout events are ignored; only a login triggers a reload, with the dialog shown.
        if (event.isLoggedIn()) {
            loadSelfPrices(true);
        }
    }

    private void loadSelfPrices(boolean showProgressDialog) {
        if (showProgressDialog) {
            showProgressDialog();
        }
        // The request must be set on the shared WebServiceUtil before execute(). The check-in and
        // leave times are read from PodinnDefault at this moment, so each reload uses the current
        // dates.
        WebServiceUtil wu = WebServiceUtil.getInstance();
        wu.setRequest(new LoadHotelSelfPriceRequest(hotelId, PodinnDefault.getInTime(), PodinnDefault.getLeaveTime(), "1", (PodinnActivity) getActivity(), this));
        wu.execute(new Void[]{null});
    }

    @Override
    public void onResult(Object parser) {
        // Both indicators are cleared for any result, including one of another parser type, so no
        // spinner is left running.
        dismissProgressDialog();
        swipeRefreshView.setRefreshing(false);
        if (parser instanceof LoadHotelSelfPriceParser) {
            LoadHotelSelfPriceParser p = (LoadHotelSelfPriceParser) parser;
            listAdapter.setList(p.getSelfPriceList());
            listAdapter.setOrderBean(orderBean);
            listAdapter.setHotelPhone(((PodHotelDetailActivity) getActivity()).getHotelPhone());
            // The adapter is reattached after each result so the list redraws from the new data.
            listView.setAdapter(listAdapter);
        }
    }


    @Override
    public void onRefresh() {
        // Passes false because the swipe widget already shows its own spinner, which onResult
        // stops.
        loadSelfPrices(false);
    }


}
