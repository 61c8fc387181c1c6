/*
 * Integer ids of data-binding variables, passed to setVariable on a binding.
 */
package com.privaria.ebook;

public class BR {
    public static final int _all = 0;
    public static final int listType = 1;
    public static final int viewModel = 2;
}
