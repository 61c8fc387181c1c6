/*
 * Callback that hands an untyped object to the implementer to store.
 */
package com.privaria.ebook.listener;

public interface ISetDataListener {
    void setData(Object mObject);

}
