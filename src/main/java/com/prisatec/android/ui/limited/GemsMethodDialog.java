/*
 * Shows the payment methods in a list dialog and broadcasts the one the user taps. The product
 * list travels through the fragment arguments as a Serializable under the key "list". It is read
 * back in onViewCreated and handed to LimitedAdapter. A tap marks that item selected, posts a
 * PaymentSelectedEvent over EventBus and redraws the list. Create the dialog with newInstance so
 * the fragment manager is set before showDialog passes it to safeShow.
 */
package com.prisatec.android.ui.limited;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prisatec.android.R;
import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.BaseBindingDialog;
import com.prisatec.android.binding.ImageRecyclerBinding;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.ui.limited.adapter.LimitedAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GemsMethodDialog extends BaseBindingDialog<ImageRecyclerBinding> {

  private LimitedAdapter adapter;

  /**
   * The manager is kept for showDialog, and the list goes into the arguments Bundle so the dialog
   * can rebuild it when the fragment is recreated.
   */
  public static GemsMethodDialog newInstance(FragmentManager fm, ArrayList<GemListResponse.ProductItem> products) {
    GemsMethodDialog dialog = new GemsMethodDialog();
    dialog.setFragmentManager(fm);
    Bundle args = new Bundle();
    args.putSerializable("list", products);
    dialog.setArguments(args);
    return dialog;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.dialog_limited_gems;
  }

  public GemsMethodDialog showDialog() {
    safeShow(fragmentManager);
    return this;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Unchecked cast: the value is whatever newInstance stored under "list".
      ArrayList<GemListResponse.ProductItem> products = (ArrayList<GemListResponse.ProductItem>) args.getSerializable("list");
      adapter = new LimitedAdapter();
      binding.recycler.setLayoutManager(new LinearLayoutManager(SocialApplication.getAppContext()));
      adapter.a(binding.recycler);
      adapter.a(products);
      adapter.a((com.d.a.a.a.b_2.b_3) (adapter, view1, position) -> onItemClick(adapter, view1, position));
    }
    // The image in the layout acts as the close control and dismisses with state loss allowed.
    binding.image.setOnClickListener(view1 -> onCancelClick(view1));
  }

  private void onItemClick(com.d.a.a.a.b_2 adapter, View view, int position) {
    selectItem(position);
  }

  private void onCancelClick(View view) {
    dismissAllowingStateLoss();
  }

  /**
   * Clears every flag, then sets the one at position, so exactly one item ends up selected. For
   * example, tapping index 2 of four items leaves only item 2 selected.
   */
  private void selectItem(int position) {
    List<GemListResponse.ProductItem> products = adapter.h();
    if (products.size() == 0) {
      return;
    }
    for (int i = 0; i < products.size(); i++) {
      products.get(i).setSelected(false);
      if (position == i) {
        products.get(i).setSelected(true);
      }
    }
    // The event carries the item's type and name, which LimitedGemsActivity stores as its pay type
    // and web page title.
    EventBus.getDefault().post(new PaymentSelectedEvent(products.get(position).getType(), products.get(position).getName()));
    adapter.notifyDataSetChanged();
  }
}
