/*
 * Declares the Retrofit HTTP endpoints as Kotlin suspend functions; the trailing Continuation
 * parameter marks each one as a suspend function. Each path is relative and is resolved against
 * the Retrofit base URL. Every result is wrapped as ApiResponse<BaseResponse<...>>, the
 * Call<ApiResponse<Foo>> shape that ApiResponseCallAdapterFactory accepts, so errors arrive as
 * values rather than thrown exceptions.
 */
package com.lormelia.scarryicescreammcpe.api;

import com.lormelia.scarryicescreammcpe.api.response.ApiResponse;
import com.lormelia.scarryicescreammcpe.api.response.BaseResponse;
import com.lormelia.scarryicescreammcpe.api.response.PagingResponseWrapper;
import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;
import com.lormelia.scarryicescreammcpe.model.AdRule;
import com.lormelia.scarryicescreammcpe.model.ApkModel;
import com.lormelia.scarryicescreammcpe.model.Resource;
import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("config")
    public Object getConfig(kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<TabConfigLormelia>>> continuation);

    @GET("ads")
    public Object getAds(kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<List<AdModelLormelia>>>> continuation);

    @GET("boom")
    public Object getApk(kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<ApkModel>>> continuation);

    @GET("rules")
    public Object getRules(kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<AdRule>>> continuation);


    /**
     * The type is put into the path and the page goes into the query string, so type "maps" with
     * page 2 requests reslist/maps?page=2; the reply is a paging wrapper rather than a plain list.
     */
    @GET("reslist/{type}")
    Object getResourcesByType(
            @Path("type") String type,
            @Query("page") int page, kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<PagingResponseWrapper<Resource>>>> continuation
    );


    /**
     * The keyword fills the path segment and page is sent as a query parameter; unlike
     * getResourcesByType, the reply body is a plain list of resources.
     */
    @GET("reslist/search/{keyword}")
    Object searchResources(
            @Path("keyword") String keyword,
            @Query("page") int page, kotlin.coroutines.Continuation<? super ApiResponse<BaseResponse<List<Resource>>>> continuation
    );

}
