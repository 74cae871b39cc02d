/*
 * Keeps the IronSource ad model in a public mutable field that callers read and write directly.
 */
package com.lormelia.scarryicescreammcpe.ads;

import com.lormelia.scarryicescreammcpe.model.AdModelLormelia;

/**
 * Holds the IronSource ad model; adModel starts null and is set with the other ad models.
 */
public final class IronSourceBannerProvider {
    public AdModelLormelia adModel;
}
