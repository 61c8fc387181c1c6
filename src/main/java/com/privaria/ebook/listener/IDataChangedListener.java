/*
 * Callback receiving a changed list and a flag saying whether data changed.
 */
package com.privaria.ebook.listener;

import java.util.List;

public interface IDataChangedListener {
    void onListDataChanged(List<?> arrayList, boolean dataChanged);
}
