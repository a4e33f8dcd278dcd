/*
 * Retrofit endpoint that posts a prebuilt body to the report path and emits the wrapped server
 * reply as an RxJava Observable.
 */
package com.prisatec.android.network.interception;

import com.prisatec.android.network.model.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface EventService {

    @POST("/api/v1/report")
    Observable<ApiResponse<Object>> sendEvent(@Body RequestBody body);
}
