/*
 * Holds a successful reply body, together with the relations from an HTTP Link header parsed into
 * a relation-to-URL map. The constructor parses the header straight away. A lazily computed value,
 * built by NextPageFinder from this instance, is set up only on first access. Equality, hashing
 * and toString cover the body and links but not the lazy value.
 */
package com.lormelia.scarryicescreammcpe.api.response;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.MapsKt;

public final class ApiSuccessResponse<T> extends ApiResponse<T> {
    /**
     * Captures the text inside angle brackets and the rel name, with optional spaces around the
     * semicolon; rel names are limited to letters and digits.
     */
    public static final Pattern LINK_PATTERN = Pattern.compile("<([^>]*)>[\\s]*;[\\s]*rel=\"([a-zA-Z0-9]+)\"");
    /**
     * Captures the digits after a whole-word "page=", so "items?page=3" yields "3".
     */
    public static final Pattern PAGE_PATTERN = Pattern.compile("\\bpage=(\\d+)");

    public final kotlin.Lazy pageLazy;
    public final T body;
    public final Map<String, String> links;

    public ApiSuccessResponse(T body, String linkHeader) {
        super(null);
        Map map;
        if (linkHeader != null) {
            map = new LinkedHashMap();
            Matcher matcher = LINK_PATTERN.matcher(linkHeader);
            // Each match adds one entry keyed by rel, so <items?page=3>; rel="next" gives next ->
            // items?page=3; a repeated rel keeps its last URL.
            while (matcher.find()) {
                if (matcher.groupCount() == 2) {
                    String group = matcher.group(2);
                    Intrinsics.checkNotNull(group);
                    String group2 = matcher.group(1);
                    Intrinsics.checkNotNull(group2);
                    map.put(group, group2);
                }
            }
        } else {
            // A missing header gives an empty map rather than null, so links is never null after
            // construction.
            map = MapsKt.emptyMap();
        }
        this.body = body;
        this.links = map;
        // NONE mode means no locking, so the value is computed on first access and is not guarded
        // against concurrent first access from several threads.
        this.pageLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new NextPageFinder(this));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiSuccessResponse)) {
            return false;
        }
        ApiSuccessResponse apiSuccessResponse = (ApiSuccessResponse) obj;
        return Intrinsics.areEqual(this.body, apiSuccessResponse.body) && Intrinsics.areEqual(this.links, apiSuccessResponse.links);
    }

    @Override
    public int hashCode() {
        T t = this.body;
        int i = 0;
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        Map<String, String> map = this.links;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApiSuccessResponse(body=");
        builder.append(this.body);
        builder.append(", links=");
        builder.append(this.links);
        builder.append(")");
        return builder.toString();
    }
}
