/*
 * Lets the user pick a room-time price: onViewCreated starts an asynchronous price request and
 * fills in the balance and titles, and the response fills a three-column grid with the first item
 * preselected. Each tap moves the single selection and reports the tapped item to the listener.
 * The request's Disposable is kept so that both an error and dismissing the dialog dispose of it.
 */
package com.prisatec.android.ui.audio.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.RoomTimeBinding;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.PriceListResponse;
import com.prisatec.android.prefs.AppPrefs;
import com.prisatec.android.ui.audio.adapter.PriceAdapter;
import com.prisatec.android.util.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import androidx.fragment.app.FragmentManager;

public class RoomTimeDialog extends BaseBindingDialog<RoomTimeBinding> {

    /**
     * Subscription of the price request; disposed on error and in onDismiss so that a late
     * response does not reach the views of a dismissed dialog.
     */
    private Disposable disposable;
    private RoomTimePriceListener listener;

    public static RoomTimeDialog newInstance(FragmentManager fragmentManager) {
        RoomTimeDialog dialog = new RoomTimeDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public RoomTimeDialog showDialog() {
        showOn(fragmentManager);
        return this;
    }

    public void setOnPriceSelectedListener(RoomTimePriceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPriceList();
        binding.tvBalance.setText(String.valueOf(AppPrefs.getInstance().getUserInfo().getBalance()));
        binding.tvTitle.setText(R.string.tv_add_room_time);
        binding.tvSubtitle.setText(R.string.tv_add_room_time_to_have_more_fun_there);
    }

    /**
     * 加載房間時間列表
     */
    private void loadPriceList() {
        // Each call sends a fresh random UUID and the current time in milliseconds; the request
        // runs on the io scheduler and results arrive on the main thread, where touching the
        // binding is allowed.
        disposable = ApiClient.getApi().getPrice(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onPriceListLoaded, this::onLoadError);
    }

    /**
     * 数据加载出错
     *
     * @param throwable
     * @throws Exception
     */
    private void onLoadError(Throwable throwable) throws Exception {

        // On failure the grid stays empty and the subscription is released.
        RxUtils.dispose(disposable);
    }

    /**
     * 房间时间数据加载完成后
     *
     * @param priceListResponse
     */
    private void onPriceListLoaded(ApiResponse<PriceListResponse> priceListResponse) {
        PriceListResponse responseData = priceListResponse.getData();
        // A missing data object or an empty list leaves the grid without an adapter.
        if (responseData != null) {
            ArrayList<PriceListResponse.PriceItem> list = responseData.getPriceList();
            if (list != null && list.size() > 0) {
                // Preselection only sets the flag used for drawing; the listener hears nothing
                // until a tap.
                list.get(0).setSelected(true);
                PriceAdapter adapter = new PriceAdapter();
                binding.recyclerView.setLayoutManager(new GridLayoutManager(SocialApplication.getAppContext(), 3));
                adapter.a(binding.recyclerView);
                adapter.a(list);
                adapter.a((com.d.a.a.a.b_2.b_3) this::onPriceItemClick);

            }
        }
    }

    /**
     * 严格选中房间时间单价
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onPriceItemClick(com.d.a.a.a.b_2 adapter, View view, int position) {
        // Walks every item, clearing each flag and setting only the one at position, so exactly
        // one stays selected: tapping position 2 of three items leaves 0 and 1 false and 2 true,
        // and reports item 2. A position outside the list clears them all and reports nothing.
        List<PriceListResponse.PriceItem> datas = adapter.h();
        PriceListResponse.PriceItem selectedItem = null;
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setSelected(false);
                if (i == position) {
                    selectedItem = datas.get(i);
                    selectedItem.setSelected(true);
                }
            }
        }
        // Redraws every cell so both the old and the new highlight update.
        adapter.notifyDataSetChanged();
        if (listener != null && selectedItem != null) {
            listener.onPriceInfoSelected(selectedItem);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops a request that is still running when the dialog closes.
        RxUtils.dispose(disposable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_time;
    }

    public interface RoomTimePriceListener {
        void onPriceInfoSelected(PriceListResponse.PriceItem priceItem);
    }
}
