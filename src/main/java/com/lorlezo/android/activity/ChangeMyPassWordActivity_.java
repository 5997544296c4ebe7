package com.lorlezo.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.b.a.d.a_2;
import org.b.a.d.b_2;
import org.b.a.d.c;
import org.b.a.e;

public final class ChangeMyPassWordActivity_ extends ChangeMyPassWordActivity
    implements a_2, b_2
{

    private final c holder = new c();

    public void onCreate(Bundle savedInstanceState)
    {
        c previousHolder = c.a(holder);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        c.a(previousHolder);
        setContentView(R.layout.change_my_password_layout);
    }

    private void init(Bundle savedInstanceState)
    {
        c.a((b_2) this);
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        holder.a((a_2) this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        holder.a((a_2) this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        holder.a((a_2) this);
    }

    public static ChangeMyPassWordActivity_$IntentBuilder_ intent(Fragment fragment)
    {
        return new ChangeMyPassWordActivity_$IntentBuilder_(fragment);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(e.a() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }

    public void a(a_2 container)
    {
        newPassWordEditText = (EditText)container.findViewById(R.id.newPassWordEditText);
        headView = (HeadView)container.findViewById(R.id.headView);
        confirmPassWordEditText = (EditText)container.findViewById(R.id.secondNewPassWordEditText);
        phoneEditText = (EditText)container.findViewById(R.id.phoneEditText);
        View view = container.findViewById(R.id.sureButton);
        if(view != null)
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view)
                {
                    readInputs();
                }

            });
        setupViews();
    }

}
