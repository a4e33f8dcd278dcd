/*
 * Loads the payment configuration and fills the product caches in two stages. The product list
 * from the first response is saved whole into ProductCache and GemPackageCache. Then, for each
 * item, two further requests fetch subscription plans and in-app products for that item's payment
 * type, and store them tagged with that type. Every request runs on the IO scheduler and delivers
 * on the main thread. Failures of the per-type requests are dropped silently.
 */
package com.prisatec.android.gift;

import com.prisatec.android.base.common.utils.ObjectUtils;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;
import com.prisatec.android.network.model.GemListResponse;
import com.prisatec.android.prefs.GemPackageCache;
import com.prisatec.android.prefs.ProductCache;
import com.prisatec.android.prefs.entity.InBuyProductList;
import com.prisatec.android.prefs.entry.ProductEntry;
import com.prisatec.android.util.Logger;
import com.prisatec.android.util.RxUtils;

import java.util.ArrayList;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProductCacheHelper {
    private static final ProductCacheHelper instance = new ProductCacheHelper();

    public static ProductCacheHelper getInstance() {
        return instance;
    }

    private Disposable disposable;

    private ProductCacheHelper() {

    }

    public void loadPaymentConfig() {
        // Each call replaces disposable with the new subscription, which either handler disposes
        // once the response or error arrives.
        disposable = ApiClient.getApi()
                .paymentConfig(UUID.randomUUID().toString(),
                        System.currentTimeMillis(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> onPaymentConfigLoaded(t),
                        e -> onPaymentConfigError(e));
    }

    private void onPaymentConfigLoaded(ApiResponse<GemListResponse> response) throws Exception {
        RxUtils.dispose(disposable);
        cacheProducts(response);
    }

    private void onPaymentConfigError(Throwable e) throws Exception {
        RxUtils.dispose(disposable);
    }

    private void cacheProducts(ApiResponse<GemListResponse> response) {
        // A null response, null data, or a null or empty list returns before any cache write, so
        // existing cache contents stay untouched.
        if (response == null) return;
        GemListResponse data = response.getData();
        if (data == null) return;
        ArrayList<GemListResponse.ProductItem> goods = data.getProductItems();
        if (goods == null || goods.size() <= 0) return;
        ProductCache.getInstance().saveProducts(goods);
        GemPackageCache.getInstance().saveProducts(goods);
        GemListResponse.ProductItem item;
        // Two requests go out per item with no deduplication, so three items sharing one payment
        // type send six requests for that type.
        for (int i = 0; i < goods.size(); i++) {
            item = goods.get(i);
            loadSubscriptionProducts(item.getPaymentType());
            loadInBuyProducts(item.getPaymentType());
            Logger.logErrorTag("DataCacheHelper", item.toString());
        }
    }

    private void loadInBuyProducts(int paymentType) {
        ApiClient.getApi()
                .getInBuyProduct(UUID.randomUUID().toString(),
                        System.currentTimeMillis(), paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> cacheInBuyProduct(paymentType, t),
                        e -> ignoreInBuyError(e));
    }

    /**
     * Errors are swallowed, so a failed fetch leaves that type's in-app entry unchanged and does
     * not affect other types.
     */
    private static void ignoreInBuyError(Throwable t) throws Exception {
    }

    private static void cacheInBuyProduct(int paymentType, ApiResponse response)
            throws Exception {
        // ObjectUtils.isValid decides whether the response is usable. The raw data is then cast
        // unchecked to ArrayList and stored with the payment type it was requested for.
        if (ObjectUtils.isValid(response)) {
            InBuyProductList productList = new InBuyProductList();
            productList.setProducts((ArrayList) response.getData());
            productList.setPaymentType(paymentType);
            GemPackageCache.getInstance().putInBuyProducts(productList);
            Logger.logErrorTag("DataCacheHelper", productList.toString());
        }
    }

    private void loadSubscriptionProducts(int paymentType) {
        ApiClient.getApi()
                .getSubscriptionProduct(UUID.randomUUID().toString(),
                        System.currentTimeMillis(), paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> cacheSubscriptionProduct(paymentType, t),
                        e -> ignoreSubscriptionError(e));
    }

    private static void ignoreSubscriptionError(Throwable t) throws Exception {
    }

    /**
     * Mirrors cacheInBuyProduct, but stores the plans as a ProductEntry whose from-type is the
     * payment type, saved into ProductCache.
     */
    private static void cacheSubscriptionProduct(int paymentType, ApiResponse response)
            throws Exception {
        if (ObjectUtils.isValid(response)) {
            ProductEntry productList = new ProductEntry();
            productList.setPlans((ArrayList) response.getData());
            productList.setFromType(paymentType);
            ProductCache.getInstance().saveProducts(productList);
            Logger.logErrorTag("DataCacheHelper", productList.toString());
        }
    }
}
