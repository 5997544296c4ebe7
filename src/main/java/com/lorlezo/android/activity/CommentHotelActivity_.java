/*
 * Subclass of CommentHotelActivity that binds its fields. During onCreate it reads the launching
 * intent's extras into fields and fetches the input method service, then sets the comment layout,
 * which triggers onViewChanged to look up the views, attach the three click listeners and call
 * setupViews. Every setContentView variant notifies the injector, so views are rebound whenever
 * content is replaced. setIntent re-reads the extras, and onKeyDown routes the back key to
 * onBackPressed on old platforms.
 */
package com.lorlezo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.melsator.android.R;

import com.lorlezo.android.views.HeadView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentHotelActivity_
  extends CommentHotelActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Makes this activity's injector the current notifier so the registration inside injectFields
    // lands on it; the previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.injector);
    injectFields(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Runs after the notifier is restored; the override below still notifies this injector, which
    // calls onViewChanged and so setupViews, with the extras loaded above already in place.
    setContentView(R.layout.comment_hotel_layout);
  }

  private void injectFields(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // "input_method" is the standard input method service name; the result is stored in the
    // inherited field.
    this.inputMethodManager = ((InputMethodManager)getSystemService("input_method"));
    loadCodeTable();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  public static CommentHotelActivity_$IntentBuilder_ newIntentBuilder(Context context)
  {
    return new CommentHotelActivity_$IntentBuilder_(context);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Key code 4 is the back key; on platform levels below 5 a first, non-repeated press is sent
    // to onBackPressed, and the event is still passed on to super.
    if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.checkInTimeView = ((TextView)hasViews.findViewById(R.id.checkinTimeText));
    this.serviceRatingBar = ((RatingBar)hasViews.findViewById(R.id.serviceRatingBar));
    this.headView = ((HeadView)hasViews.findViewById(R.id.headView));
    this.commentEdit = ((EditText)hasViews.findViewById(R.id.commentEditText));
    this.ratingLabelView = ((TextView)hasViews.findViewById(R.id.goodText));
    this.hotelNameView = ((TextView)hasViews.findViewById(R.id.hotelNameText));
    this.waterRatingBar = ((RatingBar)hasViews.findViewById(R.id.waterRatingBar));
    this.sleepRatingBar = ((RatingBar)hasViews.findViewById(R.id.sleepRatingBar));
    this.cleanRatingBar = ((RatingBar)hasViews.findViewById(R.id.cleanRatingBar));
    this.destinationView = ((TextView)hasViews.findViewById(R.id.ourPurposeText));
    this.roomTypeView = ((TextView)hasViews.findViewById(R.id.roomTypeText));
    // The three clickable views are optional in the layout: a missing one simply gets no listener,
    // while the text and rating fields above would be left null.
    View view = hasViews.findViewById(R.id.sureButton);
    if (view != null) {
      view.setOnClickListener(new CommentHotelActivity_$1(this));
    }
    view = hasViews.findViewById(R.id.outPurposeLayout);
    if (view != null) {
      view.setOnClickListener(new CommentHotelActivity_$2(this));
    }
    view = hasViews.findViewById(R.id.goodLayout);
    if (view != null) {
      view.setOnClickListener(new CommentHotelActivity_$3(this));
    }
    // Called last so that setupViews sees every field bound above.
    setupViews();
  }

  private void loadCodeTable()
  {
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      // Each extra is copied only when its key is present, so an absent key leaves the field's
      // earlier value; a null extras bundle changes nothing.
      if (extras.containsKey("roomTypeName")) {
        this.roomType = extras.getString("roomTypeName");
      }
      if (extras.containsKey("orderID")) {
        this.orderId = extras.getString("orderID");
      }
      if (extras.containsKey("checkInTime")) {
        this.checkInTime = extras.getString("checkInTime");
      }
      if (extras.containsKey("hotelID")) {
        this.hotelId = extras.getString("hotelID");
      }
      if (extras.containsKey("hotelName")) {
        this.hotelName = extras.getString("hotelName");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent)
  {
    super.setIntent(newIntent);
    // Only the fields are refreshed from the new intent; the views set up earlier are not touched
    // here.
    loadCodeTable();
  }
}
