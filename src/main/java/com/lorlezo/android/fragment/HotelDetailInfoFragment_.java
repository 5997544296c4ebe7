package com.lorlezo.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;

public final class HotelDetailInfoFragment_
    extends HotelDetailInfoFragment
    implements a_2, b_2
{

    private View rootView;
    private final c injector = new c();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // injectFragment runs before super.onCreate, so its work is done before the base class
        // registers with EventBus. The value saved here is passed back afterwards.
        org.b.a.d.c previousSaved = org.b.a.d.c.a(injector);
        injectFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.b.a.d.c.a(previousSaved);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView.
        return (rootView == null)?null:rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_hotel_detail_info, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById stops finding views once the view is gone.
        rootView = null;
        super.onDestroyView();
    }

    private void injectFragment(Bundle savedInstanceState) {
        org.b.a.d.c.a((b_2) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.a((a_2) this);
    }

    @Override
    public void a(a_2 views) {
        serviceInfoView = ((TextView) views.findViewById(R.id.serviceInfo));
        roomInfoView = ((TextView) views.findViewById(R.id.roomInfo));
        hotelIntroduceView = ((TextView) views.findViewById(R.id.hotelIntroduce));
        refresh();
    }

}
