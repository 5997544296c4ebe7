/*
 * Binds PodHotelSearchActivity to its layout and intent. onCreate makes this instance's notifier
 * the current one while initialize registers this class as the view-changed listener, creates the
 * adapter and reads the "keyWords" extra; after super.onCreate it restores the previous notifier.
 * Each setContentView overload then triggers onViewChanged, which looks up the views by id, wires
 * the reset, search, clear and list-item handlers and finally calls initViews. Because keyWords is
 * read in initialize, it is already set when initViews copies it into the text box.
 */
package com.lorlezo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.SearchListAdapter_;
import com.lorlezo.android.beans.AreaInterface;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodHotelSearchActivity_
    extends PodHotelSearchActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration inside initialize goes to whichever notifier is current, so injectionHelper
        // is swapped in first to make this instance receive its own view notifications; the old
        // notifier is put back afterwards.
        OnViewChangedNotifier previousContext = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousContext);
        // Setting the content after super.onCreate means onViewChanged, and with it initViews and
        // the area request, run at the end of creation.
        setContentView(R.layout.pod_hotel_seach);
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        adapter = SearchListAdapter_.getInstance_(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows the content change, so findViewById in onViewChanged sees the new
        // views.
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(this);
    }

    public static PodHotelSearchActivity_$IntentBuilder_ intent(Fragment supportFragment) {
        return new PodHotelSearchActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 is the first back press mapped to onBackPressed here; repeated
        // presses are ignored, and the key still goes to the base class.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    this.onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; unlike the click targets below, these fields are not
        // null-checked, so initViews needs all of them in the layout.
        noDataCue = ((NoDataView) hasViews.findViewById(R.id.noDataCue));
        radioGroup = ((RadioGroup) hasViews.findViewById(R.id.radioGroup));
        regionCheckBox = ((RadioButton) hasViews.findViewById(R.id.regionCheckBox));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        searchList = ((ListView) hasViews.findViewById(R.id.searchList));
        filterList = ((ListView) hasViews.findViewById(R.id.filterList));
        keyWordSearch = ((EditText) hasViews.findViewById(R.id.keyWordSearch));
        areaCheckBox = ((RadioButton) hasViews.findViewById(R.id.areaCheckBox));
        {
            // Each click target is optional: a layout without that view simply gets no handler.
            View view = hasViews.findViewById(R.id.defaul);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        resetSearch();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.doSearch);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        submitSearch();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.clearEditText);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        clearSearchText();
                    }

                }
                );
            }
        }
        // Only searchList gets item clicks; filterList shares the adapter, but clicks on it are
        // not handled.
        if (searchList!= null) {
            searchList.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items are fetched through the adapter and must implement AreaInterface, or
                    // the cast fails.
                    AreaInterface ai = ((AreaInterface) parent.getAdapter().getItem(position));
                    selectArea(ai);
                }

            }
            );
        }
        // Runs last so that every view field and handler is in place before initViews uses them.
        initViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // An absent extra leaves keyWords unchanged, which is null on first creation.
            if (extras_.containsKey("keyWords")) {
                keyWords = extras_.getString("keyWords");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent is read again, but only the field changes; the text box already
        // filled by initViews keeps its old text.
        super.setIntent(newIntent);
        readIntentExtras();
    }

}
