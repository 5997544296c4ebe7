package com.lorlezo.android.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.melsator.android.R;

import com.lorlezo.android.adapter.MyCardListAdapter_;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.views.HeadView;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;
import org.b.a.e;

/**
 * Binds the views and creates the adapter for the card list screen.
 */
public final class MyMemberCardListActivity_ extends MyMemberCardListActivity
        implements a_2, b_2 {

    private final c viewBinder = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned by the first c.a call is restored after super.onCreate. Keep the pair
        // around it.
        c previousBinder = c.a(viewBinder);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousBinder);
        // This binding ends in initView, which loads the cards and sets the adapter.
        setContentView(R.layout.activity_choose_card);
    }

    private void initInjection(Bundle savedInstanceState) {
        c.a((b_2) this);
        // The adapter is created before super.onCreate and before binding, so it exists by the
        // time initView attaches it to the list.
        cardAdapter = MyCardListAdapter_.getInstance(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewBinder.a((a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewBinder.a((a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.a((a_2) this);
    }

    /**
     * Only a Fragment-based builder is offered here, although IntentBuilder_ also accepts a
     * Context.
     */
    public static MyMemberCardListActivity_.IntentBuilder_ builder(
            Fragment fragment) {
        return new MyMemberCardListActivity_.IntentBuilder_(
                fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // before Eclair the back key is routed to onBackPressed by hand
        if ((e.a() < Build.VERSION_CODES.ECLAIR)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void a(a_2 hasViews) {
        cardList = ((ListView) hasViews.findViewById(R.id.cardList));
        headView = ((HeadView) hasViews.findViewById(R.id.headView));
        noDataView = hasViews.findViewById(R.id.noDataCue);
        View addFenView = hasViews.findViewById(R.id.addFen);
        if (addFenView != null) {
            addFenView.setOnClickListener(
                    new View.OnClickListener() {

                        public void onClick(View view) {
                            openAddFen();
                        }

                    });
        }
        if (cardList != null) {
            cardList
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView<?> parent,
                                                View view, int position, long id) {
                            // Every adapter item must be a CardsBean, or this cast throws.
                            openCardDetail(((CardsBean) (((AdapterView<?>) parent)
                                    .getAdapter().getItem(position))));
                        }

                    });
        }
        // Must stay last: initView uses the views looked up above.
        initView();
    }

    public static class IntentBuilder_ extends
            org.b.a.a.a_2<MyMemberCardListActivity_.IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, MyMemberCardListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), MyMemberCardListActivity_.class);
            this.fragment = fragment;
        }

    }

}
