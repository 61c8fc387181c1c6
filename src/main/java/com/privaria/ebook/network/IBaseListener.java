/*
 * Empty package-private interface that ListenerLoading extends.
 */
package com.privaria.ebook.network;

interface IBaseListener {

}
