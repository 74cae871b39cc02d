package com.lormelia.scarryicescreammcpe.api;

import androidx.appcompat.e;

import com.bumptech.glide.load.model.c;

public final class ImageUrlBuilder {
    public final String baseUrl;

    public ImageUrlBuilder(String baseUrl) {
        c.j(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    /**
     * baseUrl, the fixed images path and imageName go in that order, with no separator added
     * around baseUrl.
     */
    public final String buildImageUrl(String imageName) {
        c.j(imageName, "imageName");
        return e.a(new StringBuilder(), baseUrl, "storage/upload/images/", imageName);
    }
}
