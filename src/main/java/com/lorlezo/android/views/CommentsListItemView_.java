/*
 * Builds a comment row. Construction registers the row on its own notifier, onFinishInflate
 * inflates comments_list_item once and fires the notifier, and onViewChanged stores the seven
 * views that bind writes to. create performs the inflation step, so rows from it are ready for
 * bind.
 */
package com.lorlezo.android.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melsator.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommentsListItemView_
    extends CommentsListItemView
    implements HasViews, OnViewChangedListener
{

    /**
     * Prevents a second inflation if onFinishInflate runs again.
     */
    private boolean inflated = false;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    public CommentsListItemView_(Context context) {
        super(context);
        init();
    }

    public static CommentsListItemView create(Context context) {
        CommentsListItemView_ instance = (new CommentsListItemView_(context));
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            this.inflated = true;
            inflate(getContext(), R.layout.comments_list_item, this);
            // Must follow inflate, because the lookups in onViewChanged need the inflated
            // children.
            binder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to whichever notifier is current, so binder is made current just for
        // this call and the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews view) {
        checkedImage = ((ImageView) view.findViewById(R.id.checkedImage));
        cardIdText = ((TextView) view.findViewById(R.id.cardId));
        checkInTimeText = ((TextView) view.findViewById(R.id.checkInTime));
        commentText = ((TextView) view.findViewById(R.id.comment));
        roomTypeText = ((TextView) view.findViewById(R.id.roomType));
        replyText = ((TextView) view.findViewById(R.id.commentReply));
        purposeText = ((TextView) view.findViewById(R.id.purpose));
    }

}
