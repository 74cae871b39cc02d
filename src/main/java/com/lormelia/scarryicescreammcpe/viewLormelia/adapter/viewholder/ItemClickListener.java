package com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder;

import android.view.View;

import com.lormelia.scarryicescreammcpe.model.RawResourceDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the clicked row's resource to the list's click callback. */
public final class ItemClickListener implements View.OnClickListener {
    public final Function1<RawResourceDto, Unit> callback;
    public final RawResourceDto dto;

    public ItemClickListener(Function1<RawResourceDto, Unit> callback, RawResourceDto dto) {
        this.callback = callback;
        this.dto = dto;
    }

    @Override
    public void onClick(View view) {
        callback.invoke(dto);
    }
}
