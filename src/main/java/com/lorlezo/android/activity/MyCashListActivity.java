/*
 * Shows the cash-back balance for one membership card, with a tab for its history and a tab for
 * its withdrawal applications, loaded from the web service. Loading runs in a chain: the card list
 * comes first, then the history for the first card returned. After that, the radio group and any
 * UpdateCardEvent on the EventBus reload whichever tab is checked. cardId, cardTypeId and
 * cardTypeName are shared state read by every request and by the screens opened from here. All
 * responses come back through onDataResult, which tells them apart by parser class.
 */
package com.lorlezo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyCashApplicationListAdapter;
import com.lorlezo.android.adapter.MyCashHistoryListAdapter;
import com.lorlezo.android.beans.CardsBean;
import com.lorlezo.android.beans.MyCashApplicationFullBean;
import com.lorlezo.android.beans.MyCashHistoryBean;
import com.lorlezo.android.otto.UpdateCardEvent;
import com.lorlezo.android.parsers.CardsParser;
import com.lorlezo.android.parsers.MyCashApplicationListParser;
import com.lorlezo.android.parsers.MyCashHistoryListParser;
import com.lorlezo.android.request.LoadCardsRequest;
import com.lorlezo.android.request.MyCashApplicationListRequest;
import com.lorlezo.android.request.MyCashHistoryListRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The view and adapter fields are not set here; they must be assigned before setupViews runs, as
 * MyCashListActivity_ does.
 */
public class MyCashListActivity extends PodinnActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering lets onEventMainThread receive UpdateCardEvent; onDestroy unregisters so the
		// bus no longer holds this activity.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	HeadView headView;
	RadioGroup radioGroup;
	RadioButton historyRadio;
	RadioButton applicationRadio;

	TextView cardNameText;

	TextView cardIdText;

	TextView totalFenText;
	TextView frozenFenText;

	ListView listView;

	NoDataView noDataView;

	View allApplicationButton;

	/**
	 * Runs on the main thread because it writes to views. It replaces the current card, then
	 * reloads only the checked tab, so the list always matches the radio selection.
	 */
	public void onEventMainThread(UpdateCardEvent event) {
		Log.e("debug", "UpdateCardEvent");
		cardId = event.getCardId();
		cardTypeId = event.getCardTypeID();
		cardTypeName = event.getCardTypeName();
		cardNameText.setText(cardTypeName);
		cardIdText.setText("卡号：" + cardId);
		if (historyRadio.isChecked()) {
			loadCashHistory();
		} else {
			loadCashApplications();

		}
	}

	void setupViews() {
		headView.setTitle("我的返现金");
		headView.showCash();
		loadCards();
		listView.setAdapter(historyAdapter);
		// The tab is checked before the listener below is attached, so this does not start a
		// history load; the first history load waits until loadCards has supplied a card.
		historyRadio.setChecked(true);

		// The all-applications button belongs only to the application tab, so it starts hidden
		// while history is shown.
		ViewUtils.setGone(allApplicationButton, true);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each tab switch changes the adapter and starts a fresh load for the current
				// card.
				if (checkedId == historyRadio.getId()){
					loadCashHistory();
					ViewUtils.setGone(allApplicationButton, true);
					listView.setAdapter(historyAdapter);
				} else if (checkedId == applicationRadio.getId()) {
					loadCashApplications();
					ViewUtils.setGone(allApplicationButton, false);
					listView.setAdapter(applicationAdapter);
				}
			}
		});
	}


	private String cardId;
	private String cardTypeName;
	private String cardTypeId;

	/**
	 * First step of the chain: the CardsParser response chooses a card and then starts the history
	 * load.
	 */
	private void loadCards() {
		showLoadingDialog();
		WebServiceUtil instance = WebServiceUtil.getInstance();
		instance.setRequest(new LoadCardsRequest(this));
		instance.execute((Void) null);
	}

	/**
	 * Sends the current cardId and cardTypeId, which are still null if no card response has set
	 * them.
	 */
	final void loadCashHistory() {
		showLoadingDialog();
		WebServiceUtil instance = WebServiceUtil.getInstance();
		instance.setRequest(new MyCashHistoryListRequest(this, cardId, cardTypeId));
		instance.execute((Void) null);
	}

	/**
	 * A fixed value sent unchanged with every application-list request.
	 */
	private String listType = "1";

	final void loadCashApplications() {
		showLoadingDialog();
		WebServiceUtil instance = WebServiceUtil.getInstance();
		instance.setRequest(new MyCashApplicationListRequest(this, listType, cardId, cardTypeId));
		instance.execute((Void) null);
	}

	MyCashHistoryListAdapter historyAdapter;
	MyCashApplicationListAdapter applicationAdapter;
	/**
	 * Set by each history response and passed on to the withdrawal screen; it is null until a
	 * history load finishes.
	 */
	private String remainCash;
	private MyCashApplicationFullBean applicationBean;
	private ArrayList<MyCashHistoryBean> historyBeans = new ArrayList<MyCashHistoryBean>();

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		if (result instanceof CardsParser) {
			CardsParser parser = (CardsParser) result;
			// With no cards, only the dialog is closed and no further load starts, so the card
			// fields keep their previous values.
			if (parser.getCards().isEmpty()) {
				dismissLoadingDialog();
				return;
			}
			// The first card is the default; a different card arrives later through
			// UpdateCardEvent.
			cardId = ((CardsBean) parser.getCards().get(0)).getMC_NO();
			cardTypeId = ((CardsBean) parser.getCards().get(0)).getCardTypeID();
			cardTypeName = ((CardsBean) parser.getCards().get(0)).getCardTypeName();
			cardNameText.setText(cardTypeName);
			cardIdText.setText("卡号：" + cardId);
			// The dialog is not dismissed on this branch; the history response that follows
			// dismisses it.
			loadCashHistory();
		} else if (result instanceof MyCashHistoryListParser) {
			dismissLoadingDialog();
			MyCashHistoryListParser parser = (MyCashHistoryListParser) result;
			historyBeans = parser.getCashHistoryBeans();
			// Only the history response carries the balance, so the application tab leaves the
			// last value shown.
			remainCash = parser.getRemainCash();
			totalFenText.setText(remainCash);
			// An empty history hides the list and shows the placeholder; a non-empty one does the
			// reverse.
			if (historyBeans.isEmpty()) {
				ViewUtils.setGone(listView, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您没有返现金历史详情哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			} else {
				ViewUtils.setGone(listView, false);
				ViewUtils.setGone(noDataView, true);
				historyAdapter.setCashHistories(historyBeans);
			}
		} else if (result instanceof MyCashApplicationListParser) {
			dismissLoadingDialog();
			MyCashApplicationListParser parser = (MyCashApplicationListParser) result;
			applicationBean = parser.getMyCashApplicationBeans();

			// Same empty-or-list switch as for history, using the application data list.
			if (applicationBean.getDatas().isEmpty()) {
				ViewUtils.setGone(listView, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您没有提现申请记录哦～！");
				noDataView.setNoDataImage(R.drawable.icon_embarrassed);
			} else {
				ViewUtils.setGone(listView, false);
				ViewUtils.setGone(noDataView, true);
				applicationAdapter.setApplications(applicationBean.getDatas());
			}


		}
	}


	void openCashApplication() {
		// Passes the current card and balance to the withdrawal screen; any value not yet loaded
		// is passed as null.
		CashApplicationActivity_.intent(this).setCardNo(cardId).setCardType(cardTypeId).setCardName(cardTypeName).setRemainCash(remainCash).start();
	}

	void openChooseCard() {
		// Opens the card chooser with the current card number.
		ChooseCardListActivity_.intent(this).setCardNo(cardId).start();
	}
	void openAllApplications() {
		MyAllCashApplicationListActivity_.intent(this).start();
	}

}
