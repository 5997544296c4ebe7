/*
 * Lets the user choose the membership card that points are merged into, then submits the merge.
 * initView removes cards of certain types and either shows the empty state or selects the first
 * remaining card. selectCard changes the selection, and confirmMerge asks for confirmation before
 * submitMerge sends the request. onDataResult handles both the card list and the merge result. On
 * an "ok" result it posts AddFenSuccessEvent and closes the activity.
 */
package com.lorlezo.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.ChooseCardListAdapter;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.otto.AddFenSuccessEvent;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.parsers.UnionFenParser;
import com.lorlezo.android.request.UnionFenRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

public class AddFenActivity extends PodinnActivity {

    ListView listView;
    HeadView headView;
    View emptyView;
    NoDataView noDataView;
    ChooseCardListAdapter adapter;

    ArrayList<CardsBean> cards;

    private String cardNo = "";
    private String cardTypeId = "";

    void confirmMerge()
    {
        // Nothing is selected only when no card remained, so a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(cardNo))
        {
            Toaster.showShort(this, "请选择您要积分并入的会员卡");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示：");
        builder.setMessage("是否确定合并积分");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                submitMerge();
            }
        });
        // A null listener makes "否" simply dismiss the dialog.
        builder.setNegativeButton("否", null);
        builder.show();
    }

    void selectCard(CardsBean bean)
    {
        cardNo = bean.getMC_NO();
        cardTypeId = bean.getCardTypeID();
        // Passes the new card number so the adapter can mark the chosen row.
        adapter.setCards(cards, cardNo);
    }


    private void submitMerge()
    {
        WebServiceUtil webServiceUtil = WebServiceUtil.getInstance();
        showLoadingDialog();
        // The key joins number and type with an underscore. For example, card "A1" of type "T2"
        // sends "A1_T2".
        webServiceUtil.setRequest(new UnionFenRequest(this, cardNo + "_" + cardTypeId));
        webServiceUtil.execute(new Void[]{null});
    }

    void initView()
    {
        headView.setTitle("积分合并");
        listView.setAdapter(adapter);

        // The explicit iterator is needed because removing inside a for-each loop would throw
        // ConcurrentModificationException.
        Iterator<CardsBean> iterator = cards.iterator();
        while (iterator.hasNext())
        {
            CardsBean card = iterator.next();
            String cardTypeID = card.getCardTypeID();
            if (cardTypeID.equals("100177") || cardTypeID.equals("100209") || cardTypeID.equals("100176")
                    || cardTypeID.equals("100199") || cardTypeID.equals("100385") || cardTypeID.equals("100386"))
            {
                iterator.remove();
            }
        }
        // The check runs after filtering, so a list holding only excluded types also shows the
        // empty state.
        if (cards.size() == 0)
        {
            ViewUtils.setGone(noDataView, false);
            noDataView.setNoDataText("您没有可以进行积分并入的会员卡哦，赶紧办理一张吧~!");
            noDataView.setNoDataImage(R.drawable.icon_happy);
            // ViewUtils.setGone(view, true) hides the view, so the no-data view appears and
            // emptyView disappears.
            ViewUtils.setGone(emptyView, true);
        }
        else
        {
            // The first remaining card is chosen by default.
            cardNo = cards.get(0).getMC_NO();
            cardTypeId = cards.get(0).getCardTypeID();
        }

        // Runs in both branches. With no cards, cardNo keeps its earlier value, which is "" at
        // first.
        adapter.setCards(cards, cardNo);

    }

    @Override
    public void onDataResult(Object event)
    {
        super.onDataResult(event);
        if (event instanceof CardsParser)
        {
            dismissLoadingDialog();
            CardsParser task = (CardsParser) event;
            // The list is stored as returned, and the current cardNo is passed on to mark a row.
            cards = task.getCards();
            if (task.getCards().size() == 0)
            {
                ViewUtils.setGone(listView, true);
                ViewUtils.setGone(noDataView, false);
            }
            else
            {
                ViewUtils.setGone(listView, false);
                ViewUtils.setGone(noDataView, true);
                adapter.setCards(cards, cardNo);
            }
        }
        else if (event instanceof UnionFenParser)
        {
            dismissLoadingDialog();
            // Success is the parser's toString equal to "ok" in any case. Any other result only
            // dismisses the loading dialog.
            if ("ok".equalsIgnoreCase(event.toString()))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示：");
                // Without cancelling, the user must press the button, so the event is always
                // posted before the activity closes.
                builder.setCancelable(false);
                builder.setMessage("积分合并成功");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener()
                        {

                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Subscribers are notified before this activity finishes.
                                EventBus.getDefault().post(new AddFenSuccessEvent());
                                AddFenActivity.this.finish();
                            }
                        });
                builder.show();
            }
        }
    }

}
