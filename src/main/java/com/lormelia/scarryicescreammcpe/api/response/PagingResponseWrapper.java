/*
 * Immutable once built: Gson writes the two JSON keys straight into the final fields, and the
 * getters only return them.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged list: the page number the server answered and its items.
 */
public final class PagingResponseWrapper<T> {
    @SerializedName("current_page")
    private final int currentPage;

    @SerializedName("data")
    private final List<T> data;

    public PagingResponseWrapper(int currentPage, List<T> data) {
        this.currentPage = currentPage;
        this.data = data;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final List<T> getData() {
        return data;
    }
}
