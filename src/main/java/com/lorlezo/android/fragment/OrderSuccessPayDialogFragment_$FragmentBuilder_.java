package com.lorlezo.android.fragment;

import com.lorlezo.android.beans.PayWayItemBean;

import org.b.a.a.c;

public class OrderSuccessPayDialogFragment_$FragmentBuilder_ extends c<OrderSuccessPayDialogFragment_$FragmentBuilder_, OrderSuccessPayDialogFragment>
{

    public OrderSuccessPayDialogFragment build()
    {
        // Builds the subclass, not the base class, so argument reading and view binding take
        // place.
        OrderSuccessPayDialogFragment_ fragment_ = new OrderSuccessPayDialogFragment_();
        // a is the argument bundle filled by the methods below
        fragment_.setArguments(a);
        return fragment_;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withMoneyCard(boolean moneyCard)
    {
        // Key names here must match those read in readArguments, or the value is never picked up.
        a.putBoolean("isMoneyCard", moneyCard);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withPayWayItem(PayWayItemBean payWayItem)
    {
        a.putSerializable("payWayItemBean", payWayItem);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withNeedPayPrice(String needPayPrice)
    {
        a.putString("needPayPrice", needPayPrice);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withEarly(boolean early)
    {
        a.putBoolean("isEarly", early);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withTotalNight(int totalNight)
    {
        a.putInt("totalNight", totalNight);
        return this;
    }
}
