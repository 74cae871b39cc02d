/*
 * Builds image URLs by plain string joining: the base URL, then the fixed "storage/upload/images/"
 * segment, then the image name. No slash is inserted, so a base "base/" with "a.png" gives
 * "base/storage/upload/images/a.png", while a base "base" without a trailing slash gives
 * "basestorage/upload/images/a.png".
 */
package com.lormelia.scarryicescreammcpe.api;

import kotlin.jvm.internal.Intrinsics;

public final class ImageUrlBuilder {
    public final String baseUrl;

    public ImageUrlBuilder(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public final String buildImageUrl(String imageName) {
        Intrinsics.checkNotNullParameter(imageName, "imageName");
        return new StringBuilder().append(baseUrl).append("storage/upload/images/").append(imageName).toString();
    }
}
