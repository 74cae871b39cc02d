package com.lormelia.scarryicescreammcpe.api

import com.lormelia.scarryicescreammcpe.api.response.ApiResponse
import com.lormelia.scarryicescreammcpe.api.response.BaseResponse
import com.lormelia.scarryicescreammcpe.api.response.PagingResponseWrapper
import com.lormelia.scarryicescreammcpe.model.Resource

/**
 * Kotlin sees ApiService's methods (the continuation comes last) as suspend functions, but passes
 * no named arguments to Java methods: this form takes the page as pageNumber.
 */
suspend fun ApiService.getResourcesByType(
    type: String,
    pageNumber: Int
): ApiResponse<BaseResponse<PagingResponseWrapper<Resource>>> = getResourcesByType(type, pageNumber)
