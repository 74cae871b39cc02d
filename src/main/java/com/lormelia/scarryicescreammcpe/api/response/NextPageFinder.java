/*
 * Reads the response's links map, matches the "next" entry against
 * ApiSuccessResponse.PAGE_PATTERN, and parses the first capture group. Every failure becomes null
 * instead of an exception.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import java.util.regex.Matcher;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of ApiSuccessResponse.pageLazy: the page number in the "next" link, or null when
 * there is no such link or it names no page.
 */
final class NextPageFinder implements Function0<Integer> {
    private final ApiSuccessResponse<?> response;

    NextPageFinder(ApiSuccessResponse<?> response) {
        this.response = response;
    }

    @Override
    public Integer invoke() {
        String next = response.links.get("next");
        if (next == null) {
            return null;
        }
        Matcher matcher = ApiSuccessResponse.PAGE_PATTERN.matcher(next);
        if (!matcher.find()) {
            return null;
        }
        try {
            // PAGE_PATTERN must have a group 1. A captured "3" gives 3, while a value above
            // 2147483647 throws NumberFormatException and the catch turns it into null.
            return Integer.parseInt(matcher.group(1));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
