/*
 * Shows the user's cards so one can be picked. setupViews requests the list, and the CardsParser
 * reply in onDataResult switches between the list and an empty-state view. Tapping a card posts an
 * UpdateCardEvent and closes the screen; the card number passed in is handed to the adapter along
 * with the list.
 */
package com.lorlezo.android.activity;

import android.view.View;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.ChooseCardListAdapter;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.otto.UpdateCardEvent;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.request.LoadCardsRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 选择使用会员卡
 * 
 */
public class ChooseCardListActivity extends PodinnActivity{

	HeadView headView;
	View noDataView;
	ListView cardListView;

	ChooseCardListAdapter adapter;

	private void requestCards(){
		showLoadingDialog();
		WebServiceUtil mWebServiceUtil = WebServiceUtil.getInstance();
		LoadCardsRequest mLoadCardsRequest = new LoadCardsRequest( this );
		mWebServiceUtil.setRequest( mLoadCardsRequest );
		mWebServiceUtil.execute((Void) null);
	}
	
	void setupViews() {

		headView.setTitle("选择会员卡");
		requestCards();
		// The adapter is attached right after the request starts and stays empty until the reply
		// fills it.
		cardListView.setAdapter(adapter);
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		if ( result instanceof CardsParser) {
			dismissLoadingDialog();
			CardsParser mCardsParser = (CardsParser) result;
			/**当前暂无会员卡，控制显示*/
			if (mCardsParser.getCards().size()==0) {
				ViewUtils.setGone(cardListView, true);
				ViewUtils.setGone(noDataView, false);
			} else {
				ViewUtils.setGone(cardListView, false);
				ViewUtils.setGone(noDataView, true);
				//更新列表
				adapter.setCards( mCardsParser.getCards(), cardNo );
			}
		}
	}
	
	/**读取Intent中传递的CARD NO*/
	String cardNo;
	
	void selectCard( CardsBean mCardsBean ){
		String cardNo = mCardsBean.getMC_NO();
		String cardName = mCardsBean.getCardPriceName();
		String cardTypeID = mCardsBean.getCardTypeID();
		String cardPriceCode = mCardsBean.getCardPriceCode();
		String cardTypeName = mCardsBean.getCardTypeName();
		
		// Subscribers on the default EventBus receive the chosen card's number, name, type id,
		// price code and type name.
		EventBus.getDefault().post(new UpdateCardEvent(cardNo, cardName,
		cardTypeID, cardPriceCode,cardTypeName));
		finish();
	}
	
	private ArrayList<CardsBean> cards = new ArrayList<CardsBean>();
}
