/*
 * Lets the user pick a voucher. setupViews requests special vouchers, and that result triggers a
 * second request for regular ones. onDataResult merges both results into selectItems and passes
 * the filtered list to the adapter. Tapping a voucher either posts an UpdateVouchEvent and closes
 * the screen, or clears the choice if the voucher was already chosen. Leaving through the back
 * view or any key posts CancelVouchEvent only when a choice was cleared.
 */
package com.lorlezo.android.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.Toaster;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.adapter.ChooseVoucherListAdapter;
import com.lorlezo.android.beans.SelectListItem;
import com.lorlezo.android.otto.CancelVouchEvent;
import com.lorlezo.android.otto.UpdateVouchEvent;
import com.lorlezo.android.parsers.LoadSelfPrice2Parser;
import com.lorlezo.android.parsers.LoadVoucherWithMoneyParser;
import com.lorlezo.android.request.ChooseVouchRequest;
import com.lorlezo.android.request.ChoosesepicvouchRequest;
import com.lorlezo.android.views.HeadView;
import com.lorlezo.android.webservice.WebServiceUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

public class ChooseVouchListActivity extends PodinnActivity
{

    public ChooseVouchListActivity()
    {
        selectItems = new ArrayList<SelectListItem>();
    }

    void setupViews()
    {
        headView.setTitle("\u9009\u62E9\u4F18\u60E0\u5238/\u7279\u6743\u5238");
        loadSpecVouchers();
        vouchList.setAdapter(adapter);
    }

    private void loadSpecVouchers()
    {
        // This dialog stays up through both requests and is dismissed only when the
        // regular-voucher result arrives.
        showLoadingDialog();
        WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        webserviceutil.setRequest(new ChoosesepicvouchRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    private void loadVouchers()
    {
        WebServiceUtil webserviceutil = WebServiceUtil.getInstance();
        webserviceutil.setRequest(new ChooseVouchRequest(this));
        webserviceutil.execute(new Void[] {
            null
        });
    }

    public void onDataResult(Object obj)
    {
        super.onDataResult(obj);
        // Special vouchers arrive first, then the regular vouchers are requested
        if(obj instanceof LoadSelfPrice2Parser)
        {
            LoadSelfPrice2Parser loadselfprice2parser = (LoadSelfPrice2Parser)obj;
            if(loadselfprice2parser.getItems().size() == 0)
            {
                noSpecVouchers = true;
            } else
            {
                SelectListItem selectlistitem;
                // The update clause runs after each assignment, so every special item gets
                // setSpec(true) before it is merged; selectVoucher branches on that flag.
                for(Iterator iterator = loadselfprice2parser.getItems().iterator(); iterator.hasNext(); selectlistitem.setSpec(true))
                    selectlistitem = (SelectListItem)iterator.next();

                selectItems.addAll(loadselfprice2parser.getItems());
            }
            // Regular vouchers are fetched after the special ones, whether or not any special ones
            // were found.
            loadVouchers();
        } else
        if(obj instanceof LoadVoucherWithMoneyParser)
        {
            dismissLoadingDialog();
            LoadVoucherWithMoneyParser loadvoucherwithmoneyparser = (LoadVoucherWithMoneyParser)obj;
            if(loadvoucherwithmoneyparser.getItems().size() == 0)
            {
                // The list is hidden only when both requests have returned no items.
                if(noSpecVouchers)
                    ViewUtils.setGone(vouchList, true);
                noMoneyVouchers = true;
            } else
            {
                ViewUtils.setGone(vouchList, false);
                ViewUtils.setGone(noDataCue, true);
                selectItems.addAll(loadvoucherwithmoneyparser.getItems());
            }
        }
        // After the first result noMoneyVouchers is still false, so the list is refreshed once
        // with the special items and again after the regular ones; the empty cue appears only when
        // both results are empty.
        if(noMoneyVouchers && noSpecVouchers)
            ViewUtils.setGone(noDataCue, false);
        else
            refreshList(selectItems);
    }

    /**
     * Filters the list in place, which also trims selectItems itself, then hands it to the adapter
     * along with both current selections.
     */
    private void refreshList(ArrayList<SelectListItem> arraylist)
    {
        // Walk backwards so removing an item does not skip the next one
        for(int i = arraylist.size() - 1; i >= 0; i--)
        {
            SelectListItem selectlistitem = (SelectListItem)arraylist.get(i);
            // Removes items whose value is empty or exactly "_"; "_" would otherwise give
            // selectVoucher an empty voucher number.
            if(TextUtils.isEmpty(selectlistitem.getValue()) || "_".equals(selectlistitem.getValue()))
                arraylist.remove(selectlistitem);
        }

        adapter.setData(arraylist, voucherNo, vouchersepicNo);
    }

    void selectVoucher(SelectListItem selectlistitem)
    {
        boolean flag = selectlistitem.isSpec();
        String s = selectlistitem.getValue();
        // A limit of -1 keeps trailing empty parts. "V1_20" gives "V1" and "20", and "V1_" gives
        // "V1" and "". "V1" alone gives a one-element array, so s2 falls back to "".
        String[] parts = s.split("_", -1);
        String s1 = parts[0];
        String s2 = parts.length > 1 ? parts[1] : "";
        String s3 = selectlistitem.getText();
        if(flag)
            if(roomCount != 1)
                Toaster.showShort(this, "\u4F7F\u7528\u7279\u6743\u5238\u53EA\u80FD\u9009\u4E00\u95F4\u623F!");
            else
            if(s1.equals(vouchersepicNo))
            {
                selectionCleared = true;
                vouchersepicNo = null;
                adapter.clearSpecSelection();
            } else
            {
                // The event carries the voucher number, the second value part, the item text and
                // the special flag, and it is posted before the screen closes.
                EventBus.getDefault().post(new UpdateVouchEvent(s1, s2, s3, flag));
                finish();
            }
        else
        if(s1.equals(voucherNo))
        {
            selectionCleared = true;
            voucherNo = null;
            adapter.clearVoucherSelection();
        } else
        {
            EventBus.getDefault().post(new UpdateVouchEvent(s1, s2, s3, flag));
            finish();
        }
    }

    private void cancelAndFinish()
    {
        // When no selection was cleared, the screen closes without posting any event.
        if(selectionCleared)
            EventBus.getDefault().post(new CancelVouchEvent());
        finish();
    }

    void goBack()
    {
        cancelAndFinish();
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        cancelAndFinish();
        // Every key, not only back, closes the screen, and returning true marks the key event as
        // handled.
        return true;
    }

    View noDataCue;
    ListView vouchList;
    String vouchersepicNo;
    int roomCount;
    HeadView headView;
    ChooseVoucherListAdapter adapter;
    String voucherNo;
    /**
     * Each of these two flags is set when its request returns no items; together they decide
     * whether the empty cue or the list is shown.
     */
    private boolean noSpecVouchers;
    private boolean noMoneyVouchers;
    /**
     * Set only when the user turns off an existing selection; read by cancelAndFinish.
     */
    private boolean selectionCleared;
    private ArrayList<SelectListItem> selectItems;
}
