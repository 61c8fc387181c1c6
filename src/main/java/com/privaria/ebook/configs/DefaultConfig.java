/*
 * Holds mutable static defaults: a grid list layout labelled "Gridview" and a "Light" background.
 */
package com.privaria.ebook.configs;

import com.privaria.ebook.model.ListType;

public class DefaultConfig {
    public static ListType listType = new ListType(ListType.GRID, "Gridview");
    public static String backgroundDefault = "Light";
}
