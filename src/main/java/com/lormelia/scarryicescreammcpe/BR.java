/*
 * Variable ids that setVariable implementations match on; _all, zero, stands for every variable at
 * once.
 */
package com.lormelia.scarryicescreammcpe;

/** Ids of the data-binding variables, as the data binding compiler numbers them (alphabetically, from 1). */
public class BR {
    public static final int _all = 0;
    public static final int resource = 1;
    public static final int viewModel = 2;
}
