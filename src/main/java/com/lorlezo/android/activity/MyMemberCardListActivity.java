/*
 * Lists the user's member cards fetched from the server, and fetches them again whenever a card
 * upgrade, recharge or points event is posted on EventBus. initView sets the title, starts the
 * load, attaches the adapter and registers for those events. The reply arrives in onDataResult as
 * a CardsParser. Tapping a card opens the detail screen with the card's fields as extras; a
 * successful upgrade there posts CardUpdateSuccessEvent back here.
 */
package com.lorlezo.android.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyCardListAdapter;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.otto.AddFenSuccessEvent;
import com.lorlezo.android.otto.CardReChargSuccessEvent;
import com.lorlezo.android.otto.CardUpdateSuccessEvent;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.request.LoadCardsRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyMemberCardListActivity extends PodinnActivity {
    ListView cardList;

    HeadView headView;

    View noDataView;

    MyCardListAdapter cardAdapter;

    /**
     * Replaced by each load reply; openAddFen passes whatever list it holds at that moment.
     */
    private ArrayList<CardsBean> cards = new ArrayList<CardsBean>();

    /**
     * EventBus calls onEventMainThread methods on the main thread, so reloadCards can show its
     * dialog from here.
     */
    public void onEventMainThread(CardUpdateSuccessEvent event) {
        Log.e("sam", "CardUpdateSuccessEvent");
        reloadCards();
    }

    public void onEventMainThread(CardReChargSuccessEvent event) {
        Log.e("sam", "CardReChargSuccessEvent");
        reloadCards();
    }

    public void onEventMainThread(AddFenSuccessEvent event) {
        Log.e("sam", "AddFenSuccessEvent");
        reloadCards();
    }

    private void reloadCards() {
        showLoadingDialog();

        WebServiceUtil webUtil = WebServiceUtil.getInstance();
        webUtil.setRequest(new LoadCardsRequest(this));
        webUtil.execute((Void) null);
    }

    void initView() {
        headView.setTitle("我的会员卡");

        headView.showAddFen();
        reloadCards();
        // The load only starts above; its reply comes later through onDataResult, so the adapter
        // is attached before any cards arrive.
        cardList.setAdapter(cardAdapter);

        // Registered at the end of initView; onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDataResult(Object result) {
        super.onDataResult(result);

        if (result instanceof CardsParser) {
            dismissLoadingDialog();

            // cards is replaced before the size check, so after an empty reply openAddFen gets the
            // empty list.
            cards = ((CardsParser) result).getCards();

            // An empty result calls setGone with the opposite flags from a non-empty one. It also
            // leaves the adapter holding the previous cards.
            if (cards.size() == 0) {
                ViewUtils.setGone(cardList, true);
                ViewUtils.setGone(noDataView, false);

            } else {
                ViewUtils.setGone(cardList, false);
                ViewUtils.setGone(noDataView, true);

                cardAdapter.setCards(cards, "");
            }
        }
    }

    /**
     * Each card field becomes an extra that readExtras in MyMemberCardDetailActivity_ reads back.
     */
    void openCardDetail(CardsBean card) {
        MyMemberCardDetailActivity_.builder(this)
                .withCardNo(card.getMC_NO())
                .withCardType(card.getCardTypeID())
                .withCardPriceName(card.getCardPriceName())
                .withCardTypeName(card.getCardTypeName())
                .withPriceShort(card.getPriceShort())
                .withCardDesc(card.getCardDesc())
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Any Throwable from unregister is ignored, so onDestroy always completes.
            EventBus.getDefault().unregister(this);
        } catch (Throwable e) {

        }

    }

    void openAddFen() {
        AddFenActivity_.intentBuilder(this).setCardsBeans(cards).start();
    }
}
