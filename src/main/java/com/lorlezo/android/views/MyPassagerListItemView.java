/*
 * Renders one saved contact row with its name and phone number. In edit mode it shows a choose
 * area, with a check mark on the chosen contact; otherwise it shows an edit/delete area. bind
 * stores the contact and the whole list. The edit action opens the modify screen with the
 * contact's fields and that list. The delete action asks for confirmation, then sends a delete
 * request by id while the host activity shows its loading dialog. The view fields are null until a
 * subclass fills them, so bind, edit and delete must run only after that.
 */
package com.lorlezo.android.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.activity.ModifyMypassagerActivity_;
import com.lorlezo.android.activity.PodinnActivity;
import com.lorlezo.android.beans.FavoretecontactsBean;
import com.lorlezo.android.request.DeleteFavoritecontactRequest;
import com.lorlezo.android.webservice.WebServiceUtil;

import java.util.ArrayList;

public class MyPassagerListItemView extends LinearLayout {
  View chooseLayout;
  View editDeleteLayout;
  View checkedImage;
  TextView phoneText;
  TextView nameText;

  private Context context;
  private PodinnActivity activity;
  private FavoretecontactsBean passager;
  private ArrayList<FavoretecontactsBean> passagers;

  public MyPassagerListItemView(Context context) {
    super(context);
    this.context = context;
    // The cast requires the context to be a PodinnActivity; any other context throws
    // ClassCastException when the view is built.
    activity = (PodinnActivity) context;
  }

  /**
   * When isEditMode is true, the edit/delete area is hidden and the choose area is shown; when
   * false, the reverse.
   */
  public void bind(FavoretecontactsBean passager, ArrayList<FavoretecontactsBean> passagers, boolean isEditMode, String chosedPassageId) {
    this.passager = passager;
    this.passagers = passagers;
    nameText.setText(passager.getMCU_USERNAME());
    phoneText.setText(passager.getMCU_MOBILE());
    if (isEditMode) {
      ViewUtils.setGone(editDeleteLayout, true);
      ViewUtils.setGone(chooseLayout, false);
      // chosedPassageId must be non-null in edit mode or equals throws; INVISIBLE, unlike GONE,
      // keeps the check mark's space in the layout.
      if (chosedPassageId.equals(passager.getMCU_ID())) {
        ViewUtils.setInvisible(checkedImage, false);
      } else {
        ViewUtils.setInvisible(checkedImage, true);
      }
    } else {
      ViewUtils.setGone(editDeleteLayout, false);
      ViewUtils.setGone(chooseLayout, true);
    }
  }

  void openModifyActivity() {
    // The whole list goes with the contact's id, name, email and mobile to the modify screen.
    ModifyMypassagerActivity_.intent(context)
            .contactId(passager.getMCU_ID()).userName(passager.getMCU_USERNAME()).email(passager.getMCU_EMAIL()).mobile(passager.getMCU_MOBILE()).passengerBeans(passagers).start();
  }

  void showDeleteDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("温馨提示：");
    builder.setMessage("是否删除该联系人");
    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Deletion starts only from the positive button; the negative button has no listener and
        // just closes the dialog.
        deletePassager();
      }
    });
    builder.setNegativeButton("否", null);
    builder.show();

  }

  private void deletePassager() {
    WebServiceUtil service = WebServiceUtil.getInstance();
    // The loading dialog is shown first, so it is up before the request is started.
    activity.showLoadingDialog();
    service.setRequest(new DeleteFavoritecontactRequest(activity, passager.getMCU_ID()));
    service.execute((Void) null);
  }
}
