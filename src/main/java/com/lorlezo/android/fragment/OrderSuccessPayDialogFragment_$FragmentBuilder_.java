/*
 * Collects the pay dialog's inputs into the argument bundle under fixed keys and builds an
 * OrderSuccessPayDialogFragment_ that carries them. Each with-method returns the builder so calls
 * can be chained before build().
 */
package com.lorlezo.android.fragment;

import com.lorlezo.android.beans.PayWayItemBean;

import org.androidannotations.api.builder.FragmentBuilder;

public class OrderSuccessPayDialogFragment_$FragmentBuilder_ extends FragmentBuilder<OrderSuccessPayDialogFragment_$FragmentBuilder_, OrderSuccessPayDialogFragment>
{

    @Override
    public OrderSuccessPayDialogFragment build()
    {
        OrderSuccessPayDialogFragment_ fragment_ = new OrderSuccessPayDialogFragment_();
        // args is the argument bundle filled by the methods below
        fragment_.setArguments(args);
        return fragment_;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withMoneyCard(boolean moneyCard)
    {
        // These keys must match the ones readArguments looks up; with a mismatched key the field
        // keeps its default.
        args.putBoolean("isMoneyCard", moneyCard);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withPayWayItem(PayWayItemBean payWayItem)
    {
        // Stored as a Serializable, so PayWayItemBean goes into the bundle in serialized form.
        args.putSerializable("payWayItemBean", payWayItem);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withNeedPayPrice(String needPayPrice)
    {
        args.putString("needPayPrice", needPayPrice);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withEarly(boolean early)
    {
        args.putBoolean("isEarly", early);
        return this;
    }

    public OrderSuccessPayDialogFragment_$FragmentBuilder_ withTotalNight(int totalNight)
    {
        args.putInt("totalNight", totalNight);
        return this;
    }
}
