/*
 * Inflates the contact row layout into this view, looks up its child views and wires the edit and
 * delete icons to the parent's actions. create builds an instance from code and calls
 * onFinishInflate by hand. The constructor first registers the instance on its own notifier, so
 * inflation then calls onViewChanged, which fills the inherited fields.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyPassagerListItemView_ extends MyPassagerListItemView
        implements HasViews, OnViewChangedListener {

  /**
   * Set on first inflation so a second onFinishInflate call skips inflating and looking up again.
   */
  private boolean inflated = false;
  private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

  public MyPassagerListItemView_(Context context) {
    super(context);
    init();
  }

  public static MyPassagerListItemView create(Context context) {
    MyPassagerListItemView_ builder = new MyPassagerListItemView_(context);
    // A view built in code gets no onFinishInflate from the framework, so this call inflates the
    // layout and binds the fields.
    builder.onFinishInflate();
    return builder;
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.my_passager_list_item, this);
      notifier.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  private void init() {
    // Swaps in this view's notifier just long enough to register this as its listener, then
    // restores the previous one, so other views' registration is untouched.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public void onViewChanged(HasViews finder) {
    chooseLayout = finder.findViewById(R.id.chooseLayout);
    editDeleteLayout = finder.findViewById(R.id.editDeleteLayout);
    phoneText = (TextView) finder.findViewById(R.id.passagerPhoneText);
    checkedImage = finder.findViewById(R.id.checkedImage);
    nameText = (TextView) finder.findViewById(R.id.passagerNameText);
    View view_delete = finder.findViewById(R.id.deleteImage);
    // Click handling is attached only when the layout has the icon; otherwise delete cannot be
    // reached from this row.
    if (view_delete != null) {
      view_delete.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MyPassagerListItemView_.this.showDeleteDialog();
        }
      });
    }
    View view_edit = finder.findViewById(R.id.editImage);
    if (view_edit != null) {
      view_edit.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          MyPassagerListItemView_.this.openModifyActivity();
        }
      });
    }
  }

}
