/*
 * Empty marker interface, extended by the item click listener.
 */
package com.privaria.ebook.listener;

public interface IBaseListener {
}
