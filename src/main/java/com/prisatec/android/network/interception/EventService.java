package com.prisatec.android.network.interception;

import com.prisatec.android.network.model.ApiResponse;

import d.c.o;

import io.b.f_2;

import okhttp3.RequestBody;

public interface EventService {

    @o(a = "/api/v1/report")
    f_2<ApiResponse<Object>> sendEvent(@d.c.a_2 RequestBody body);
}
