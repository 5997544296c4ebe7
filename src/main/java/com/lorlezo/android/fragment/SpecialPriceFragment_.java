/*
 * Subclass of SpecialPriceFragment that supplies its layout, obtains the location helper and binds
 * its views and click handlers through the AndroidAnnotations view-change notifier. onCreate
 * installs this instance's notifier while initFields registers the listener and fetches the
 * location helper. onCreateView falls back to inflating fragment_special_price when the superclass
 * returns no view. After onViewCreated, onViewChanged looks up each view by id, attaches click
 * handlers, copies the views into the superclass fields and finally calls afterViewsBound.
 */
package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.tools.MyLocationNew_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SpecialPriceFragment_
    extends SpecialPriceFragment
    implements HasViews, OnViewChangedListener {


    /**
     * build passes the builder's argument bundle to a new instance; no argument setters are
     * defined here.
     */
    public static class FragmentBuilder_
        extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, SpecialPriceFragment> {

        @Override
        public SpecialPriceFragment build() {
            SpecialPriceFragment_ fragment_ = new SpecialPriceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Replacing the static notifier around initFields and super.onCreate makes
        // registerOnViewChangedListener attach this instance to its own viewHelper; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        this.initFields(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the stored root, so they return null before onCreateView and after
        // onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A null from the superclass means it supplies no view of its own, so the screen layout is
        // inflated here without being attached, leaving the container to add it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_special_price, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }

    private void initFields(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The location field must be set here, before onStart calls resumeLocation on it.
        this.location = MyLocationNew_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // notifyViewChanged calls onViewChanged on the registered listener, so view binding
        // repeats each time a view is created.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews param) {
        View nightNotYetLayout__ = (View) param.findViewById(R.id.nightNotYetLayout);
        ImageView rightImage_ = (ImageView) param.findViewById(R.id.rightImage);
        TextView nightCurrentCityNameText_ = (TextView) param.findViewById(R.id.nightCurrentCityNameText);
        View topLayout_ = (View) param.findViewById(R.id.topLayout);
        View hourLayout_ = (View) param.findViewById(R.id.hourLayout);
        View hourNotYetViewBottom__ = (View) param.findViewById(R.id.hourNotYetViewBotton);
        TextView titleText_ = (TextView) param.findViewById(R.id.titleText);
        TextView nightCityNameText_ = (TextView) param.findViewById(R.id.nightCityNameText);
        View hourCityLayout_ = (View) param.findViewById(R.id.hourtCityLayout);
        View nightSearchButton_ = (View) param.findViewById(R.id.nightSearchButton);
        TextView hourCurrentCityNameText_ = (TextView) param.findViewById(R.id.houtCurrentCityNameText);
        View nightCityLayout_ = (View) param.findViewById(R.id.nightCityLayout);
        View nightLayout_ = (View) param.findViewById(R.id.nightLayout);
        TextView hourCityNameText_ = (TextView) param.findViewById(R.id.hourCityNameText);
        View hourNotYetViewTop__ = (View) param.findViewById(R.id.hourNotYetViewTop);
        View hourSearchButton_ = (View) param.findViewById(R.id.hourSearchButton);
        // Each handler is attached only when its view exists in the layout. The two search buttons
        // open the hotel list, the two city labels open the city chooser, and the right image
        // toggles between hour and night mode.
        if (hourSearchButton_ != null) {
            hourSearchButton_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialPriceFragment_.this.searchHourRooms();
                }
            });
        }
        if (nightSearchButton_ != null) {
            nightSearchButton_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialPriceFragment_.this.searchNightRooms();
                }
            });
        }
        if (hourCityNameText_ != null) {
            hourCityNameText_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialPriceFragment_.this.openHourCityChooser();
                }
            });
        }
        if (rightImage_ != null) {
            rightImage_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialPriceFragment_.this.toggleMode();
                }
            });
        }
        if (nightCityNameText_ != null) {
            nightCityNameText_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SpecialPriceFragment_.this.openNightCityChooser();
                }
            });
        }
        // Fields are assigned only after every lookup, and afterViewsBound runs last so it sees
        // all bound views; an id missing from the layout leaves the matching field null.
        this.nightNotYetLayout = nightNotYetLayout__;
        this.rightImage = rightImage_;
        this.nightCurrentCityNameText = nightCurrentCityNameText_;
        this.topLayout = topLayout_;
        this.hourLayout = hourLayout_;
        this.hourNotYetViewBottom = hourNotYetViewBottom__;
        this.titleText = titleText_;
        this.nightCityNameText = nightCityNameText_;
        this.hourCityLayout = hourCityLayout_;
        this.nightSearchButton = nightSearchButton_;
        this.hourCurrentCityNameText = hourCurrentCityNameText_;
        this.nightCityLayout = nightCityLayout_;
        this.nightLayout = nightLayout_;
        this.hourCityNameText = hourCityNameText_;
        this.hourNotYetViewTop = hourNotYetViewTop__;
        this.hourSearchButton = hourSearchButton_;
        afterViewsBound();
    }

}
