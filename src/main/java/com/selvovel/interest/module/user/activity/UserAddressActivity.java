/*
 * Address book screen built on BaseListActivity. getObservable pages through addressListGet using
 * the base class's pageNo and pageSize, getData unwraps the list, and UserAddressAdapter shows it.
 * Adding and editing share one dialog, edit, which writes into the UserAddress object and calls
 * save. delete runs only after a confirm dialog, and a successful save or delete reloads from page
 * 1. When the screen was opened with startActivityForResult, tapping a row returns that address
 * and closes the screen.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.adapter.UserAddressAdapter;
import com.selvovel.interest.module.user.entity.UserAddress;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ToastUtil;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 收货地址: add, edit, delete and set the default address. Started for a result, a tapped
 * address goes back as "address".
 */
public class UserAddressActivity extends BaseListActivity<Result<List<UserAddress>>> {

    /**
     * Tapping an address returns it only when the screen is started this way; a plain
     * startActivity leaves getCallingActivity null.
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UserAddressActivity.class), requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_address_activity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("收货地址");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        // A fresh UserAddress has no id, and edit uses that to title the dialog as a new address.
        findViewById(R.id.right_tv).setOnClickListener(v -> edit(new UserAddress()));
        super.initView();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserAddressAdapter();
    }

    @Override
    protected Observable<Result<List<UserAddress>>> getObservable() {
        return UserApiService.instance.addressListGet(pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<UserAddress>> result) {
        return result.getData();
    }

    /**
     * pageNo goes back to 1 so loadData fetches the list from the first page again, which shows
     * the saved or deleted change.
     */
    private void reload() {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // With no caller waiting for a result, the tap does nothing beyond the base class's
        // handling.
        if (getCallingActivity() == null) return;
        Intent intent = new Intent();
        // The tapped item is cast from the adapter's raw list, and the caller reads it under the
        // "address" key.
        intent.putExtra("address", (UserAddress) adapter.getData().get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // The item is read before checking which child was tapped, so edit and remove both act on
        // the row at position.
        UserAddress address = (UserAddress) adapter.getData().get(position);
        if (view.getId() == R.id.edit_tv) {
            edit(address);
        } else if (view.getId() == R.id.remove_tv) {
            // The delete request is sent only from the positive button; cancel just closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setMessage("确认删除该地址吗")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", (dialog, which) -> delete(address))
                    .show();
        }
    }

    /**
     * The form for a new (no id) or an existing address; "默认地址" saves it with status 1.
     */
    private void edit(UserAddress address) {
        // The form fields are prefilled from address, so a new UserAddress shows whatever its
        // getters return for unset fields.
        View view = getLayoutInflater().inflate(R.layout.user_address_edit_dialog, null);
        EditText name_edit = view.findViewById(R.id.name_edit);
        EditText phone_edit = view.findViewById(R.id.phone_edit);
        EditText province_edit = view.findViewById(R.id.province_edit);
        EditText city_edit = view.findViewById(R.id.city_edit);
        EditText area_edit = view.findViewById(R.id.area_edit);
        EditText detail_edit = view.findViewById(R.id.detail_edit);
        CheckBox default_cb = view.findViewById(R.id.default_cb);
        name_edit.setText(address.getName());
        phone_edit.setText(address.getPhone());
        province_edit.setText(address.getProvince());
        city_edit.setText(address.getCity());
        area_edit.setText(address.getArea());
        detail_edit.setText(address.getDetail());
        // Only status 1 ticks the box; any other value leaves it unticked.
        default_cb.setChecked(address.getStatus() == 1);
        new AlertDialog.Builder(this)
                .setTitle(address.getId() == null ? "新增地址" : "编辑地址")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", (dialog, which) -> {
                    // For an existing row, the object taken from the adapter's list is changed in
                    // place before the request is sent; the list is fetched again only after a
                    // successful save.
                    address.setName(name_edit.getText().toString().trim());
                    address.setPhone(phone_edit.getText().toString().trim());
                    address.setProvince(province_edit.getText().toString().trim());
                    address.setCity(city_edit.getText().toString().trim());
                    address.setArea(area_edit.getText().toString().trim());
                    address.setDetail(detail_edit.getText().toString().trim());
                    // Ticked saves status 1 and unticked saves 0, the same mapping used when the
                    // box was prefilled.
                    address.setStatus(default_cb.isChecked() ? 1 : 0);
                    save(address);
                })
                .show();
    }

    /**
     * The whole address goes out in one call, for new and existing entries alike.
     */
    private void save(UserAddress address) {
        UserApiService.instance.addressSave(address).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
                // On success the list reloads; on error the server's text is shown and the list
                // stays as it was.
                ToastUtil.showToast("保存成功");
                reload();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }
        });
    }

    private void delete(UserAddress address) {
        // The address is deleted by its id alone.
        UserApiService.instance.addressDelete(address.getId()).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result result) {
                super.success(result);
                ToastUtil.showToast("删除成功");
                reload();
            }

            @Override
            protected void error(String text) {
                super.error(text);
                ToastUtil.showToast(text);
            }
        });
    }
}
