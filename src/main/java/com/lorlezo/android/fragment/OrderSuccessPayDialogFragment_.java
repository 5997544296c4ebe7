/*
 * Adds argument reading, view lookup, click handlers and main-thread message posting to the pay
 * dialog. onCreate copies the argument bundle into the fields and registers this fragment on its
 * own notifier. onCreateView inflates the dialog layout when the superclass supplies no view.
 * onViewCreated then fires onViewChanged, which finds the three text views, binds the pay,
 * choose-way and cancel buttons, and fills in the price and pay way. The static builder() starts a
 * chain that sets those arguments.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.beans.PayWayItemBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSuccessPayDialogFragment_
    extends OrderSuccessPayDialogFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so showMessage can hand its work to the UI thread from any thread.
     */
    private Handler handler;

    public OrderSuccessPayDialogFragment_()
    {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // install this fragment's notifier while initializing, then restore the previous one
        OnViewChangedNotifier previousK = OnViewChangedNotifier.replaceNotifier(delegate);
        // Arguments are read before super.onCreate, so the fields already hold their values when
        // the base class registers on EventBus.
        initFromBundle(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousK);
    }

    @Override
    public View findViewById(int id)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the dialog layout is inflated here so findViewById
        // has a tree to search.
        if(rootView == null)
            rootView = inflater.inflate(R.layout.order_success_pay_dialog, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // After this, findViewById returns null until a new view is created.
        rootView = null;
        super.onDestroyView();
    }

    private void initFromBundle(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        delegate.notifyViewChanged((HasViews) this);
    }

    public static OrderSuccessPayDialogFragment_$FragmentBuilder_ builder()
    {
        return new OrderSuccessPayDialogFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews _deviceFragment)
    {
        // refreshPayInfo at the end dereferences all three, so the layout must contain each of
        // these ids.
        payPriceView = (TextView)_deviceFragment.findViewById(R.id.payPrice);
        payWayNameView = (TextView)_deviceFragment.findViewById(R.id.payWayName);
        payWayTimeView = (TextView)_deviceFragment.findViewById(R.id.payWayTime);
        Object view = _deviceFragment.findViewById(R.id.pay);
        if(view != null)
            ((View) (view)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    pay();
                }

            });
        view = _deviceFragment.findViewById(R.id.choosePayWay);
        if(view != null)
            ((View) (view)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    choosePayWay();
                }

            });
        view = _deviceFragment.findViewById(R.id.cancel);
        if(view != null)
            ((View) (view)).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    cancel();
                }

            });
        // Fills the views from the argument values once they are bound.
        refreshPayInfo();
    }

    private void readArguments()
    {
        Bundle args = getArguments();
        // Each key is read only when present, so a missing key leaves its field at the default:
        // false, 0 or null.
        if(args != null)
        {
            if(args.containsKey("isMoneyCard"))
                moneyCard = args.getBoolean("isMoneyCard");
            if(args.containsKey("payWayItemBean"))
                payWayItem = (PayWayItemBean)args.getSerializable("payWayItemBean");
            if(args.containsKey("needPayPrice"))
                needPayPrice = args.getString("needPayPrice");
            if(args.containsKey("isEarly"))
                early = args.getBoolean("isEarly");
            if(args.containsKey("totalNight"))
                totalNight = args.getInt("totalNight");
        }
    }

    @Override
    public void showMessage(final String message)
    {
        // The base method builds and shows an AlertDialog; posting it to the main-looper handler
        // makes that work run on the UI thread whoever calls it.
        handler.post(new Runnable() {

            @Override
            public void run()
            {
                OrderSuccessPayDialogFragment_.super.showMessage(message);
            }
        });
    }
}
