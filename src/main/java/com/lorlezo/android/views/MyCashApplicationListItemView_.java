/*
 * Builds a cash application row ready for bind. The constructor registers the view with its own
 * notifier, and onFinishInflate inflates R.layout.my_cash_application_list_item once and notifies
 * that notifier. onViewChanged then stores the text views and the status layout in the inherited
 * fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCashApplicationListItemView_ extends MyCashApplicationListItemView
  implements HasViews, OnViewChangedListener
{
  private boolean inflated = false;
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

  public static MyCashApplicationListItemView build(Context context)
  {
    MyCashApplicationListItemView_ view = new MyCashApplicationListItemView_(context);
    // Triggers inflation and binding right away, since views built in code get no onFinishInflate
    // from an XML inflater.
    view.onFinishInflate();
    return view;
  }

  public MyCashApplicationListItemView_(Context context) {
    super(context);
    init();
  }

  @Override
  public void onFinishInflate()
  {
    // Only the first call inflates; a repeat call would otherwise attach a second copy of the
    // layout.
    if (!this.inflated) {
      this.inflated = true;
      inflate(getContext(), R.layout.my_cash_application_list_item, this);
      this.helper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Register with this view's notifier, then restore the previous one
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    // Putting the previous notifier back keeps views built later from registering here.
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  // Binds the child views once the layout has been inflated
  @Override
  public void onViewChanged(HasViews view) {
    this.timeText = ((TextView)view.findViewById(R.id.timeTextView));
    this.idText = ((TextView)view.findViewById(R.id.IdTextView));
    this.accountNameText = ((TextView)view.findViewById(R.id.accountNameTextView));
    this.accountText = ((TextView)view.findViewById(R.id.accountTextView));
    this.moneyText = ((TextView)view.findViewById(R.id.moneyTextView));
    // Kept as a plain View because bind only changes its background.
    this.statusLayout = view.findViewById(R.id.cashInfoLayout);
  }
}
