package com.lorlezo.android.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import cn.melsator.android.R;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.MyPassagersListAdapter;
import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.otto.ModifyMyPassagerSuccessEvent;
import com.lorlezo.android.otto.UpdateChoosePeopleEvent;
import com.lorlezo.android.parsers.FavoritecontactsParser;
import com.lorlezo.android.request.FavoritecontactsRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.views.NoDataView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 常用旅客
 * Lists the member's frequent guests. Opened from an order screen (selectMode), a tap picks the
 * guest for the order; otherwise guests are added, edited and deleted here.
 */
public class MyPassagersListActivity extends PodinnActivity {

	HeadView headView;
	ListView passagerList;
	NoDataView noDataView;

	MyPassagersListAdapter adapter;

	/**
	 * MCU_ID of the guest already chosen on the order screen.
	 */
	String contactFilter = "";
	boolean selectMode;

	private ArrayList<FavoretecontactsBean> passagers = new ArrayList<FavoretecontactsBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Throwable e) {

		}
	}

	/**
	 * A guest was added or edited: the list is loaded again.
	 */
	public void onEventMainThread(ModifyMyPassagerSuccessEvent event) {
		loadPassagers();
	}

	void setupViews() {
		headView.setTitle("常用旅客");
		headView.showAdd();
		passagerList.setAdapter(adapter);
		loadPassagers();
	}

	private void loadPassagers() {
		showLoadingDialog();
		WebServiceUtil service = WebServiceUtil.getInstance();
		service.setRequest(new FavoritecontactsRequest(this, "1"));
		service.execute((Void) null);
	}

	@Override
	public void onDataResult(Object result) {
		super.onDataResult(result);
		dismissLoadingDialog();
		if (result instanceof FavoritecontactsParser) {
			passagers = ((FavoritecontactsParser) result).getFavoriteContactSavelist();
			adapter.setPassagers(passagers, selectMode, contactFilter);
			if (passagers.isEmpty()) {
				ViewUtils.setGone(passagerList, true);
				ViewUtils.setGone(noDataView, false);
				noDataView.setNoDataText("您还没有添加常用旅客哦～！");
				noDataView.setNoDataImage(R.drawable.icon_happy);
			} else {
				ViewUtils.setGone(passagerList, false);
				ViewUtils.setGone(noDataView, true);
			}
		} else if (result instanceof String) {
			// the reply to a row's delete request
			if ("OK".equalsIgnoreCase((String) result)) {
				loadPassagers();
			} else {
				Toast.makeText(this, (String) result, Toast.LENGTH_SHORT).show();
			}
		}
	}

	void openModifyPage() {
		ModifyMypassagerActivity_.intent(this).isAdd(true).passengerBeans(passagers).start();
	}

	/**
	 * In select mode the tapped guest goes back to the order screen.
	 */
	void selectPassager(FavoretecontactsBean passager) {
		if (selectMode) {
			EventBus.getDefault().post(new UpdateChoosePeopleEvent(passager.getMCU_ID(),
					passager.getMCU_USERNAME(), passager.getMCU_MOBILE()));
			finish();
		}
	}
}
