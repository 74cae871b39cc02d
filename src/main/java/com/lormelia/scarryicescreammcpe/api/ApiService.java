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

import retrofit2.http.f;
import retrofit2.http.s;
import retrofit2.http.t;

/**
 * Every call suspends through the continuation and returns an ApiResponse wrapper, never the raw
 * body.
 */
public interface ApiService {
    @f("config")
    public Object getConfig(kotlin.coroutines.d<? super ApiResponse<BaseResponse<TabConfigLormelia>>> continuation);

    @f("ads")
    public Object getAds(kotlin.coroutines.d<? super ApiResponse<BaseResponse<List<AdModelLormelia>>>> continuation);

    @f("boom")
    public Object getApk(kotlin.coroutines.d<? super ApiResponse<BaseResponse<ApkModel>>> continuation);

    @f("rules")
    public Object getRules(kotlin.coroutines.d<? super ApiResponse<BaseResponse<AdRule>>> continuation);


    /**
     * type fills {type} in the path, so type "maps" with page 2 requests reslist/maps for page 2.
     */
    @f("reslist/{type}")
    Object getResourcesByType(
            @s("type") String type,
            @t("page") int page, kotlin.coroutines.d<? super ApiResponse<BaseResponse<PagingResponseWrapper<Resource>>>> continuation
    );


    /**
     * Search results come as a plain list, not the paging wrapper used by getResourcesByType.
     */
    @f("reslist/search/{keyword}")
    Object searchResources(
            @s("keyword") String keyword,
            @t("page") int page, kotlin.coroutines.d<? super ApiResponse<BaseResponse<List<Resource>>>> continuation
    );

}
